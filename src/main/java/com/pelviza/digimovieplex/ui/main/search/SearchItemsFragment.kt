/*
 * Runs a keyword search with a delay and keeps a stored list of recent keywords. Text typed into
 * the search box restarts a one-second timer. When the timer fires on a background thread, it
 * hands the work back to the UI thread. There it either starts a search and records the keyword,
 * or it returns to the recent-search panel. Search results come back through the
 * SearchDataListener callbacks, since the fragment registers itself as the listener. A success
 * with videos fills a three-column grid and swaps the recent panel for the result panel. The
 * recent list and a capped search counter live in Sharedpref and are read and written throughout.
 */
package com.pelviza.digimovieplex.ui.main.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseFragment
import com.pelviza.digimovieplex.databinding.FragmentSearchItemsBinding
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.ExtensionUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.api.get.SearchDataApi
import com.pelviza.digimovieplex.web.model.search.SearchDataResponse
import com.pelviza.digimovieplex.web.model.search.VideosItem
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchItemsFragment : BaseFragment(), View.OnClickListener , SearchDataApi.SearchDataListener{


    private lateinit var binding: FragmentSearchItemsBinding
    private var llTopBar: LinearLayout? = null
    private lateinit var recentAdapter: RecentSearchAdapter

    /**
     * The same list object is handed to RecentSearchAdapter, so clearing or appending to it
     * changes what the adapter shows.
     */
    private var recentArrayList: ArrayList<String> = arrayListOf()
    private var searchArrayList: ArrayList<VideosItem> = arrayListOf()
    private lateinit var searchItemsAdapter: SearchItemsAdapter

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Replaced on every text change, because a cancelled Timer cannot schedule new tasks.
     */
    private var timer = Timer()


    override fun initializeBinding(
        container: ViewGroup?,
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSearchItemsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initializeComponent(view: View) {
        llTopBar = view.findViewById(R.id.activity_main_llTopBar)
    }

    override fun initializeBehavior() {
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = Firebase.analytics

        // When storage has saved keywords, they replace the empty in-memory list; otherwise the
        // empty list is still passed on, so initRecent hides the clear button.
        if(Sharedpref.getRecent(mActivity).size > 0){
            binding.clearText.visibility=View.VISIBLE
            recentArrayList= Sharedpref.getRecent(mActivity)
            initRecent(recentArrayList)
        }else{
            binding.clearText.visibility=View.GONE
            initRecent(recentArrayList)
        }

        binding.llSearch.setOnClickListener(this)
        binding.clearText.setOnClickListener(this)

        binding.edSearch.addTextChangedListener(object : TextWatcher {
            private val DELAY = 1000L // Delay in milliseconds
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Cancelling the pending task on each change means only the last edit within one
                // second triggers any work.
                timer.cancel()
                timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                       // Only a trimmed length of three or more searches. For example, "ab" does
                       // nothing, while "abc" searches for "abc". Lengths 1 and 2 match neither
                       // branch and leave the panels unchanged.
                       if (binding.edSearch.text.toString().trim().length >= 3){
                           mActivity.runOnUiThread(Runnable {
                               // The timer can fire after the fragment's view is gone, so the task
                               // exits rather than touch the binding.
                               if (view == null) return@Runnable
                               val keyword = s.toString().trim()
                               callToSearchData(keyword)
                               changeListValues(keyword)

                              // The counter rises by one per qualifying search and stops once it
                              // reaches 4.
                              if(Sharedpref.getSearchCount(mActivity) < 4){
                                  Sharedpref.setSearchCount(Sharedpref.getSearchCount(mActivity)+1,
                                      mActivity)
                              }


                           })
                       }else if(binding.edSearch.text.toString().trim().length == 0){
                           // Clearing the box returns to the recent panel. checkForCount may then
                           // hide it again if too few searches have been made.
                           mActivity.runOnUiThread(Runnable {
                               if (view == null) return@Runnable
                               binding.llRecentSearch.visibility=View.VISIBLE
                               binding.llSearchResult.visibility=View.GONE
                               checkForCount()
                           })

                       }
                    }
                }, DELAY)
            }
        })

    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Cancelling here stops a pending task from firing after the view is destroyed.
     */
    override fun onDestroyView() {
        timer.cancel()
        super.onDestroyView()
    }

    /**
     * Recent searches show only after more than two counted searches. For example, a count of 2
     * hides the panel and a count of 3 shows it.
     */
    fun checkForCount(){
        var count = Sharedpref.getSearchCount(mActivity)
        if(count > 2){
            binding.llRecentSearch.visibility=View.VISIBLE
        }else{
            binding.llRecentSearch.visibility=View.GONE
        }
    }

    /**
     * A non-empty list gets a fresh adapter and layout manager each call; an empty list only hides
     * the clear button and leaves any existing adapter attached.
     */
    private fun initRecent(recentArrayList: ArrayList<String>) {
        if (recentArrayList.size > 0) {
            binding.clearText.visibility = View.VISIBLE
            recentAdapter = RecentSearchAdapter(mActivity, recentArrayList)
            binding.rvRecent.layoutManager = LinearLayoutManager(mActivity)
            binding.rvRecent.adapter = recentAdapter
        } else {
            binding.clearText.visibility = View.GONE

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_search -> {
            }
            R.id.clear_text -> {
                // The in-memory list is emptied first and the adapter notified, because the
                // adapter shares that list. The empty list is then saved and read back. Since the
                // reloaded list is empty, initRecent hides the clear button.
                if (Sharedpref.getRecent(mActivity).size > 0) {
                    binding.clearText.visibility = View.VISIBLE
                    recentArrayList.clear()
                    if (::recentAdapter.isInitialized) recentAdapter.notifyDataSetChanged()
                    Sharedpref.setRecent(recentArrayList, mActivity)
                    recentArrayList = Sharedpref.getRecent(mActivity)
                   initRecent(recentArrayList)
                }
            }
        }

    }

    override fun defineLayoutResource(): Int {
        return R.layout.fragment_search_items
    }

    private fun getSearchedData() {

    }

    /**
     * The search runs in a coroutine on the main dispatcher. Its outcome arrives later through
     * onSearchDataSuccess or onSearchDataFailure.
     */
    fun callToSearchData(key : String){
        if (isNetworkConnected()) {
            val searchDataApi = SearchDataApi(mActivity, this)
            CoroutineScope(Dispatchers.Main).launch {
                searchDataApi.getSearchedData(key)
            }
        } else {
            CommonUtils.showToast(
                mActivity, getString(R.string.msg_no_internet)
            )
        }
    }
    /**
     * Adds the keyword only when no stored entry equals it exactly, so "Avatar" and "avatar" are
     * kept as two entries. New keywords go to the end, are saved, and the adapter is rebuilt.
     */
    fun changeListValues(key : String){
        var isExist = false
        for(i in recentArrayList){
            if(key == i){
                isExist = true
            }
        }
        if(!isExist){
            for(i in 0 until recentArrayList.size){
                recentArrayList.set(i, recentArrayList.get(i))
            }
            recentArrayList.add(key)
            Sharedpref.setRecent(recentArrayList, mActivity)
            initRecent(recentArrayList)
        }

    }

    override fun onSearchDataSuccess(data: SearchDataResponse,key : String) {
        // A response marked unsuccessful, or one with null videos, changes nothing on screen.
        if(data.success){
            if (data.videos != null) {
                if(data.videos.size > 0){

                    // The same search term is reported twice: once to Firebase Analytics and once
                    // through ExtensionUtils.logEvent.
                    val params = ParametersBuilder()
                    params.param("search_term", key)
                    firebaseAnalytics.logEvent("SearchAndroid", params.bundle)

                    ExtensionUtils.logEvent(
                        requireActivity(),
                        "SearchAndroid",
                        bundleOf("search_term" to key)
                    )

                    // For example, 7 videos show "7 results".
                    binding.searchSizeTxt.text=data.videos.size.toString()+" results"
                    binding.llRecentSearch.visibility=View.GONE
                    binding.llSearchResult.visibility=View.VISIBLE
                    searchArrayList= data.videos
                    // A new adapter and grid are built for every successful search instead of
                    // updating the existing ones.
                    searchItemsAdapter= SearchItemsAdapter(mActivity,searchArrayList)
                    binding.rvSearch.layoutManager= GridLayoutManager(mActivity,3)
                    binding.rvSearch.adapter=searchItemsAdapter
                }else{
                    // With zero videos, the recent panel returns and results are hidden.
                    binding.llRecentSearch.visibility=View.VISIBLE
                    binding.llSearchResult.visibility=View.GONE
                }
            }
        }
    }

    /**
     * The failure message is shown as a toast as-is, and the panels are left as they were.
     */
    override fun onSearchDataFailure(msg: String) {
        CommonUtils.showToast(mActivity,msg)
    }

}
