/*
 * Shows the sports feed in a RecyclerView through FeedAdapter. The feed cached in Sharedpref is
 * used first, and a network request is made only when nothing is cached or the cached list is
 * empty. A successful response replaces the list, is written back to the cache and is pushed into
 * the adapter. Taps on feed items or top banners of type 2 open MovieDetailsActivity. Vertical
 * scrolling hides or reveals the host activity's top bar.
 */
package com.pelviza.digimovieplex.ui.main.sports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseFragment
import com.pelviza.digimovieplex.databinding.FragmentSportsBinding
import com.pelviza.digimovieplex.ui.main.movie.movies.MovieDetailsActivity
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.api.get.SportsFeedApi
import com.pelviza.digimovieplex.web.model.main.sports.FeedDataItem
import com.pelviza.digimovieplex.web.model.main.sports.FeedItem
import com.pelviza.digimovieplex.web.model.main.sports.FeedResponse
import com.pelviza.digimovieplex.web.model.main.sports.TopBanner
import com.google.android.exoplayer2.ui.PlayerView
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SportsFragment : BaseFragment(), SportsFeedApi.SportsFeedListener {

    /**
     * This bar belongs to the host activity rather than this fragment's binding. It stays
     * nullable, and the scroll listener skips it when it was not found.
     */
    private var llTopBar: LinearLayout? = null
    private lateinit var binding: FragmentSportsBinding
    private lateinit var feedAdapter: FeedAdapter
    /**
     * Replaced with a new list on each update rather than mutated in place, so the adapter only
     * sees new data through updateList.
     */
    private var mList: ArrayList<FeedDataItem> = arrayListOf()

    /**
     * Assigned only on a successful response, so it must not be read before onSportsFeedSuccess
     * has run.
     */
    private lateinit var feedResponse: FeedResponse

    override fun initializeBinding(
        container: ViewGroup?,
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSportsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun defineLayoutResource(): Int = R.layout.fragment_sports

    override fun initializeComponent(view: View) {
        llTopBar = baseActivity.findViewById(R.id.activity_main_llTopBar)
    }

    override fun initializeBehavior() {
        // initList must run first: setList calls updateList on the lateinit feedAdapter, which
        // would throw if it were not yet created.
        initList()
        setList()
    }

    private fun setList() {
        val data = Sharedpref.getSportsFeed(baseActivity)
        if (data != null) {
            // A cached feed with no sections counts as missing and triggers a fresh request. An
            // empty response cached earlier is therefore refetched on the next visit.
            if (data.data.size == 0) {
                callToSportsFeed()
            } else {
                mList = data.data
                // Indexing data.data[0] is safe here because the list was checked to be non-empty.
                // The flag tells the adapter whether the first section carries a top banner.
                feedAdapter.updateList(
                    mList, null, data.data[0].topBanner != null
                )
            }
        } else {
            callToSportsFeed()
        }
    }

    private fun initList() {
        binding.fragmentSportsRvFeed.layoutManager = LinearLayoutManager(baseActivity)
        // Only onFeedClick is acted on; the other FeedClickListener callbacks are left empty.
        feedAdapter = FeedAdapter(
            baseActivity, false, mList, null, object : FeedAdapter.FeedClickListener {
                override fun onFeedClick(obj: Any?) {
                    if (obj != null) {
                        // Clicks are dispatched by runtime type, and any object other than
                        // FeedItem or TopBanner is ignored.
                        if (obj is FeedItem) onFeed(obj) else if (obj is TopBanner) onTopBanner(obj)
                    }
                }

                override fun onAllFeed(type: Int, id: Int, title: String, language: String) {
                }

                override fun onPlayer(type: String) {
                }

                override fun onPosterVisible(
                    obj: TopBanner,
                    exoPlayerView: PlayerView,
                    llAudio: LinearLayout,
                    llReplay: LinearLayout
                ) {
                }

            }
        )
        binding.fragmentSportsRvFeed.adapter = feedAdapter
        binding.fragmentSportsRvFeed.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                llTopBar?.let {
                    // Positive dy (the list moving up) hides the bar only if it is currently
                    // shown. Negative dy shows it again, and dy of 0 leaves it as it is.
                    if (dy > 0 && it.isShown) {
                        it.visibility = View.GONE
                    } else if (dy < 0) it.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun callToSportsFeed() {
        if (isNetworkConnected()) {
            val call = SportsFeedApi(baseActivity, this)
            // The loader wraps the call on the main dispatcher: hideLoader runs once getSportsFeed
            // returns. The result arrives through this fragment's SportsFeedListener callbacks.
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                call.getSportsFeed()
                hideLoader()
            }
        } else {
            // When offline, only a toast is shown; no request is made and the list stays as it
            // was.
            CommonUtils.showToast(baseActivity, getString(R.string.msg_no_internet))
        }
    }

    /**
     * A response with success false, or with null data, is ignored without any message. Otherwise
     * the list is cached for the next setList and pushed to the adapter. firstOrNull is used
     * because an empty list can arrive here.
     */
    override fun onSportsFeedSuccess(data: FeedResponse) {
        if (data.success) {
            feedResponse = data
            feedResponse.data?.let {
                mList = it
                Sharedpref.setSportsFeed(baseActivity, feedResponse)
                feedAdapter.updateList(
                    mList, null, it.firstOrNull()?.topBanner != null
                )
            }
        }
    }

    private fun onFeed(data: FeedItem) {
        // Only type 2 opens the details screen by id; every other type is ignored. The same rule
        // applies to top banners in onTopBanner.
        if (data.type == 2) {
            MovieDetailsActivity.start(baseActivity, data.id)
        }
    }

    private fun onTopBanner(data: TopBanner) {
        if (data.type == 2) {
            MovieDetailsActivity.start(baseActivity, data.id)
        }
    }

    /**
     * The message from SportsFeedApi is shown as a toast, and any list already displayed is left
     * unchanged.
     */
    override fun onSportsFeedFailure(msg: String) {
        CommonUtils.showToast(baseActivity, msg)
    }

    companion object {
        private const val TAG = "SportsFragment"
    }

}
