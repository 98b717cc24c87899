/*
 * Shows the logged-in user's watch list on the downloads screen and lets the user remove entries.
 * initializeBehavior fetches the list through WatchListApi. Results arrive through the listener
 * methods this class implements. On success, a new adapter is attached over the returned list.
 * Tapping an item opens the player, and tapping delete sends a removal request through
 * DeleteFavouritesApi. When removal succeeds, the list is cleared and the list is fetched again,
 * so the rows match the server's current list.
 */
package com.pelviza.digimovieplex.ui.main.downloads

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseFragment
import com.pelviza.digimovieplex.databinding.FragmentDownloadsBinding
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.api.get.WatchListApi
import com.pelviza.digimovieplex.web.api.post.DeleteFavouritesApi
import com.pelviza.digimovieplex.web.model.DeleteFavourites.DeleteFavouritesModel
import com.pelviza.digimovieplex.web.model.Watchlist.WatchItems
import com.pelviza.digimovieplex.web.model.Watchlist.WatchListModel
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadsFragment : BaseFragment(), WatchListApi.WatchListListener, DeleteFavouritesApi.DeleteFavouritesListener {

    /**
     * Each successful load replaces this with the response list. The adapter holds the same
     * instance, so clearing this list empties the rows on screen.
     */
    var list : ArrayList<WatchItems> = ArrayList()
    private lateinit var binding : FragmentDownloadsBinding
    private var downloadTracker: DownloadTracker? = null
    private var globalMediaItem: MediaItem? = null

    override fun defineLayoutResource(): Int {
        return R.layout.fragment_downloads
    }

    override fun initializeComponent(view: View) {

    }

    override fun initializeBinding(
        container: ViewGroup?,
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownloadsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initializeBehavior() {
        getWatchList()
    }

    /**
     * Login is checked first, then the network. If either check fails, a toast is shown and no
     * request is sent.
     */
    private fun getWatchList() {

        if (Sharedpref.isUserLoggedIn(mActivity)) {

            if (isNetworkConnected()) {

                val watchListApi = WatchListApi(mActivity, this)

                val token = Sharedpref.getUserToken(mActivity)!!
                // The request is launched on the main dispatcher, and its outcome comes back
                // through onWatchListSuccess or onWatchListFailure.
                CoroutineScope(Dispatchers.Main).launch {
                    watchListApi.watchListInfo(token)
                }

            } else {
                CommonUtils.showToast(mActivity, getString(R.string.msg_no_internet))
            }

        } else {
            CommonUtils.showToast(mActivity, "Please login first")
        }

    }

    override fun onWatchListSuccess(data: WatchListModel) {

        // When success is false, the earlier list and adapter stay as they were.
        if (data.success) {

            Log.d("vbb", data.data.size.toString())
            // For example, a response with 3 items makes list those 3 items, and the new adapter
            // shows 3 rows.
            list = data.data
            downloadTracker = DemoUtil.getDownloadTracker(mActivity)
            binding.fragmentDownloadsRvList.layoutManager = LinearLayoutManager(mActivity)
            binding.fragmentDownloadsRvList.adapter = DownloadedContentAdapter(mActivity,list, object : DownloadedContentAdapter.OnDownloadedItemClickListener{
                override fun onDownloadedItemClick(data: WatchItems) {
                    // Only the item's trimmed id and its parental rating vary here; the other
                    // arguments are fixed values.
                    VideoPlayerSimpleExoActivity.start(
                            mActivity, data.id.toString().trim(),data.parental_rating,false,"","","","","0"
                    )
                }

                override fun onDeleteClick(data: WatchItems) {
                    deleteItem(data.id)
                }

            })
        }
    }

    /**
     * Builds the form fields for removal. For id 42 the map is video_id "42" and delete_flag "1".
     * A token is added only when the user is logged in.
     */
    private fun deleteItem(id: Int) {
        if (isNetworkConnected()) {
            val deleteFavouritesApi = DeleteFavouritesApi(mActivity, this)
            val map: HashMap<String, String> = HashMap()
            map["video_id"] = id.toString()
            map["delete_flag"] = "1"

            if (Sharedpref.isUserLoggedIn(mActivity)) {
                map["token"] = Sharedpref.getUserToken(mActivity)!!
            }
            CoroutineScope(Dispatchers.Main).launch {
                deleteFavouritesApi.deleteFavourites(map)
            }
        } else {
            CommonUtils.showToast(mActivity, getString(R.string.msg_no_internet))
        }
    }

    override fun onDeleteFavouritesSuccess(data: DeleteFavouritesModel) {
        Toast.makeText(mActivity, "Removed from favourites", Toast.LENGTH_SHORT).show()
        // Clearing before the reload empties the rows at once. onWatchListSuccess then attaches a
        // new adapter with the fresh list.
        list.clear()
        binding.fragmentDownloadsRvList.adapter?.notifyDataSetChanged()
        // initializeBehavior only calls getWatchList, so this line fetches the list again.
        initializeBehavior()
    }

    override fun onDeleteFavouritesFailure(msg: String) {
        CommonUtils.showToast(mActivity, msg)
    }

    /**
     * When loading fails, the screen stays unchanged and no message is shown.
     */
    override fun onWatchListFailure(msg: String?) {

    }

}
