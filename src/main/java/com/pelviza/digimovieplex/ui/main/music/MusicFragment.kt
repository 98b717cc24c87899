/*
 * Shows a music feed in a RecyclerView, using a feed cached in shared preferences and fetching
 * from the network only when the cache is missing or holds an empty list. The base class drives
 * setup: initializeBinding inflates the layout, initializeComponent finds the top bar, and
 * initializeBehavior builds the adapter before filling it, so initList has to run before setList
 * touches feedAdapter. A network fetch reports back through the MusicFeedListener callbacks, which
 * cache a successful response and push it into the same adapter. Album taps open the album details
 * screen, and vertical scrolling hides or shows the top bar.
 */
package com.pelviza.digimovieplex.ui.main.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseFragment
import com.pelviza.digimovieplex.databinding.FragmentMusicBinding
import com.pelviza.digimovieplex.ui.main.sports.FeedAdapter
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.api.get.MusicFeedApi
import com.pelviza.digimovieplex.web.model.main.sports.AlbumItem
import com.pelviza.digimovieplex.web.model.main.sports.FeedDataItem
import com.pelviza.digimovieplex.web.model.main.sports.FeedResponse
import com.pelviza.digimovieplex.web.model.main.sports.TopBanner
import com.google.android.exoplayer2.ui.PlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicFragment : BaseFragment(), MusicFeedApi.MusicFeedListener {
    companion object {
        private const val TAG = "MusicFragment"
    }

    private lateinit var binding: FragmentMusicBinding
    /**
     * Nullable because findViewById gives null when the view has no such bar; the scroll listener
     * then skips all toggling.
     */
    private var llTopBar: LinearLayout? = null

    /**
     * Replaced wholesale by cached or fetched data rather than edited in place, and each new list
     * reaches the adapter through updateList.
     */
    private var mList: ArrayList<FeedDataItem> = ArrayList()
    private lateinit var feedResponse: FeedResponse
    private lateinit var feedAdapter: FeedAdapter

    override fun initializeBinding(
        container: ViewGroup?,
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMusicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initializeComponent(view: View) {
        llTopBar = view.findViewById(R.id.activity_main_llTopBar)
    }

    override fun initializeBehavior() {
        initList()
        setList()
    }

    /**
     * A cached feed with a non-empty list is shown at once, with the banner flag taken from its
     * first item. A null cache or an empty list falls through to callToMusicFeed.
     */
    private fun setList() {
        val data = Sharedpref.getMusicFeed(baseActivity)
        data?.let {
            if (data.data.isEmpty())
                callToMusicFeed()
            else {
                mList = data.data
                feedAdapter.updateList(mList, null, data.data[0].topBanner != null)
            }
        } ?: callToMusicFeed()
    }

    override fun defineLayoutResource(): Int {
        return R.layout.fragment_music
    }


    private fun initList() {
        binding.fragmentMusicRvFeed.layoutManager = LinearLayoutManager(baseActivity)
        feedAdapter = FeedAdapter(
            baseActivity,
            false,
            mList,
            null,
            object : FeedAdapter.FeedClickListener {
                override fun onFeedClick(obj: Any?) {
                    obj?.let {
                        when (obj) {
                            is AlbumItem -> {
                                onAlbums(obj)
                            }
                        }
                    }
                }

                override fun onPosterVisible(
                    obj: TopBanner,
                    exoPlayerView: PlayerView,
                    llAudio: LinearLayout,
                    llReplay: LinearLayout
                ) {
                }

                override fun onPlayer(type: String) {
                }

                override fun onAllFeed(type: Int, id: Int, title: String, language: String) {
                }
            }
        )
        binding.fragmentMusicRvFeed.adapter = feedAdapter
        // A positive dy hides the bar only if it is still shown, a negative dy shows it again, and
        // a dy of zero leaves it unchanged.
        binding.fragmentMusicRvFeed.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                llTopBar?.let {
                    if (dy > 0 && llTopBar!!.isShown) {
                        llTopBar!!.visibility = View.GONE
                    } else if (dy < 0) {
                        llTopBar!!.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun onAlbums(data: AlbumItem) {
        AlbumDetailsActivity.start(baseActivity, data.albumId)
    }

    private fun callToMusicFeed() {
        if (isNetworkConnected()) {
            val musicFeed = MusicFeedApi(baseActivity, this)
            // The loader wraps the getMusicFeed call and is hidden once it returns; the feed
            // itself arrives through onMusicFeedSuccess or onMusicFeedFailure.
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                musicFeed.getMusicFeed()
                hideLoader()
            }
        } else CommonUtils.showToast(
            baseActivity,
            getString(R.string.msg_no_internet)
        )
    }

    /**
     * A response with success false is ignored without a message, and absent data leaves the
     * current list and cache as they were. The banner flag checks for an empty list first, so an
     * empty feed gives false instead of reading index zero.
     */
    override fun onMusicFeedSuccess(data: FeedResponse) {
        if (data.success) {
            feedResponse = data
            data.data?.let {
                mList = it
                Sharedpref.setMusicFeed(baseActivity, feedResponse)
                feedAdapter.updateList(
                    mList,
                    null,
                    feedResponse.data.isNotEmpty() && feedResponse.data[0].topBanner != null
                )
            }
        }
    }

    /**
     * Only a toast is shown; the list and the cache stay as they were.
     */
    override fun onMusicFeedFailure(msg: String) {
        CommonUtils.showToast(baseActivity, msg)
    }


}
