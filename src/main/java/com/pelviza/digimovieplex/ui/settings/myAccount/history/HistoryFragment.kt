/*
 * Shows the watch history of the user whose id Sharedpref stores, read from the Firestore
 * collection continue_watching/<user id>/videos, in a RecyclerView, with a no-data text when the
 * list is empty. initList must run before getListItems, because the fetch callbacks call setData,
 * which uses the adapter. Each document becomes a ContinueWatchingModel, with missing or NaN
 * fields set to defaults, and is kept only if its id is positive. Tapping a row opens the video
 * player for that id; deleting removes the document and then fetches the whole list again.
 */
package com.pelviza.digimovieplex.ui.settings.myAccount.history

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseFragment
import com.pelviza.digimovieplex.databinding.FragmentHistoryBinding
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.model.main.home.ContinueWatchingModel
import com.google.firebase.firestore.FirebaseFirestore

class HistoryFragment : BaseFragment() {

    /**
     * The adapter is given this same ArrayList object, so clearing or adding here changes the
     * adapter's data in place; setData then notifies it.
     */
    private var historyList = ArrayList<ContinueWatchingModel>()

    private lateinit var historyAdapter: HistoryAdapter

    private val db: FirebaseFirestore = FirebaseFirestore.getInstance()

    private lateinit var binding: FragmentHistoryBinding

    override fun initializeBinding(
        container: ViewGroup?,
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initializeBehavior() {
        initList()
        getListItems()
    }

    override fun initializeComponent(view: View) {
    }

    override fun defineLayoutResource(): Int {
       return R.layout.fragment_history
    }

    private fun initList() {
        binding.fragmentHistoryRvList.layoutManager = LinearLayoutManager(baseActivity)
        historyAdapter = HistoryAdapter(
            baseActivity,
            historyList, object : HistoryAdapter.HistoryListener {
                // Any type other than "delete" or "view" does nothing.
                override fun onHistoryClick(type: String, data: ContinueWatchingModel) {
                    if (type == "delete") {
                        deleteItemHistory(data)
                    } else if (type == "view") {
                        viewItemHistory(data)
                    }
                }
            })
        binding.fragmentHistoryRvList.adapter = historyAdapter

    }


    private fun viewItemHistory(data: ContinueWatchingModel) {
        // Only the item's id, trimmed, varies; every other argument is a fixed value.
        VideoPlayerSimpleExoActivity.start(
            baseActivity,
            data.id.toString().trim(),
            "",
            false,
            "",
            "",
            "",
           "",
            "0"
        )
    }

    private fun deleteItemHistory(data: ContinueWatchingModel) {
        // The document key is the item's video_user_id, which getListItems fills from the
        // document's own video_user_id field and sets to an empty string when that field is
        // missing.
        db.collection("continue_watching/${Sharedpref.getUserID(baseActivity)}/videos")
            .document(data.video_user_id).delete().addOnSuccessListener { documentReference ->
                CommonUtils.showToast(baseActivity, "Deleted")
                // The list is reloaded from Firestore rather than the row being removed locally,
                // so the screen matches the server after the delete.
                getListItems()
            }
    }

    /**
     * The user id is forced non-null here, and the query reads every document in the user's videos
     * collection.
     */
    private fun getListItems() {
        db.collection("continue_watching/${Sharedpref.getUserID(baseActivity)!!}/videos")
            .get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot.isEmpty) {
                    // An empty result clears any earlier entries, so setData shows the no-data
                    // text.
                    historyList.clear()
                    setData()
                    return@addOnSuccessListener
                } else {
                    if (historyList.size > 0) {
                        historyList.clear()
                    }
                    for (i in 0 until documentSnapshot.documents.size) {

                        // Each numeric field becomes 0.0 when it is missing or null, and is also
                        // set to 0.0 when it is NaN; for example, a stored NaN currentTime becomes
                        // 0.0.
                        val currentTime =
                            try {
                                var data = (documentSnapshot.documents[i]["currentTime"] as Double?
                                    ?: 0.0)
                                if (data.isNaN()) {
                                    data = 0.0
                                }
                                data
                            } catch (e: NumberFormatException) {
                                0.0
                            }

                        var percentage =
                            try {
                                var data = (documentSnapshot.documents[i]["percentage"] as Double?
                                    ?: 0.0)
                                if (data.isNaN()) {
                                    data = 0.0
                                }

                                data
                            } catch (e: NumberFormatException) {

                                0.0
                            }

                        val duration = try {
                            var data = (documentSnapshot.documents[i]["duration"]
                                    as Double? ?: 0.0)
                            if (data.isNaN()) {
                                data = 0.0
                            }
                            data


                        } catch (e: NumberFormatException) {
                            0.0
                        }
                        // Whole-number fields are read as Long; a missing id becomes 0, which
                        // drops the entry below.
                        val id = (documentSnapshot.documents[i]["id"] as Long? ?: 0)

                        val image_url =
                            (documentSnapshot.documents[i]["image_url"] as String?) ?: ""

                        val image_horizontal =
                            (documentSnapshot.documents[i]["image_horizontal"] as String?) ?: ""

                        val timestamp =
                            try {
                                var data = (documentSnapshot.documents[i]["timestamp"] as Double?
                                    ?: 0.0)
                                if (data.isNaN()) {
                                    data = 0.0
                                }

                                data
                            } catch (e: NumberFormatException) {

                                0.0
                            }

                        val video_title =
                            (documentSnapshot.documents[i]["video_title"] as String?) ?: ""

                        val video_id = (documentSnapshot.documents[i]["video_id"] as Long?) ?: 0

                        val parental_rating =
                            (documentSnapshot.documents[i]["parental_rating"] as String?) ?: ""
                        val video_user_id =
                            (documentSnapshot.documents[i]["video_user_id"] as String?) ?: ""

                        // The arguments are positional, so their order must match the
                        // ContinueWatchingModel constructor.
                        val item = ContinueWatchingModel(
                           currentTime,
                            0.0,
                            id,
                            image_url,
                            timestamp,
                            duration,
                            video_user_id,
                            video_title,
                            image_horizontal,
                            parental_rating
                        )
                        // Only entries with a positive id are kept, so a document with no id field
                        // (read as 0) is skipped; if every document is skipped, setData shows the
                        // no-data text.
                        if (item.id > 0) {
                            historyList.add(item)
                        }


                    }
                    Log.d(TAG, "size of list" + historyList.size)
                    setData()

                }

            }
            .addOnFailureListener { e ->
                Log.d(TAG, e.message!!)
                // On failure the list keeps whatever it held before, and the screen shows that
                // list or the no-data text.
                setData()
            }

    }

    companion object {

        private const val TAG = "HistoryFragment"
        /**
         * The arguments are an empty Bundle; nothing in this fragment reads them.
         */
        fun newInstance() = HistoryFragment().apply {
            arguments = bundleOf()
        }
    }

    /**
     * Only a non-empty list is passed to the adapter; an empty list just hides the RecyclerView
     * and shows the no-data text.
     */
    private fun setData() {
        if (historyList.size > 0) {
            historyAdapter.updateList(historyList)
            binding.fragmentHistoryTvNoData.visibility = View.GONE
            binding.fragmentHistoryRvList.visibility = View.VISIBLE
        } else {
            binding.fragmentHistoryTvNoData.visibility = View.VISIBLE
            binding.fragmentHistoryRvList.visibility = View.GONE
        }
    }

}
