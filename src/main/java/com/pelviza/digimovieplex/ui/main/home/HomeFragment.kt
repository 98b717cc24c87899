/*
 * Shows the home feed and a promo video from the top banner, but only after a minimum app version
 * check passes. On start the fragment calls the version API. When the installed version code is at
 * least the server minimum, it sets up the RecyclerView, shows the cached feed, and then requests
 * the home feed. A successful feed for a user with a stored ID first loads continue-watching
 * entries from Firestore and then rebuilds the adapter. The adapter's callbacks share one player
 * and the poster views last reported, and pausing, stopping, detaching or scrolling past the first
 * row stops that player and marks the promo as played.
 */
package com.pelviza.digimovieplex.ui.main.home

import android.app.AppOpsManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseFragment
import com.pelviza.digimovieplex.databinding.FragmentHomeBinding
import com.pelviza.digimovieplex.ui.main.movie.movies.MovieDetailsActivity
import com.pelviza.digimovieplex.ui.main.movie.originals.OriginalDetailsActivity
import com.pelviza.digimovieplex.ui.main.sports.FeedAdapter
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayer
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import com.pelviza.digimovieplex.ui.settings.subscriptionPlans.SubscriptionPlansActivity
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.api.get.HomeFeedApi
import com.pelviza.digimovieplex.web.api.get.PlayVideoApi
import com.pelviza.digimovieplex.web.api.get.VersionFeedApi
import com.pelviza.digimovieplex.web.model.main.home.ContinueWatchingModel
import com.pelviza.digimovieplex.web.model.main.sports.FeedDataItem
import com.pelviza.digimovieplex.web.model.main.sports.FeedItem
import com.pelviza.digimovieplex.web.model.main.sports.FeedResponse
import com.pelviza.digimovieplex.web.model.main.sports.GenresItem
import com.pelviza.digimovieplex.web.model.main.sports.TopBanner
import com.pelviza.digimovieplex.web.model.playVideo.PlayVideoResponseModel
import com.pelviza.digimovieplex.web.model.versionCode.VersionCodeResponseModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the results of both the version feed and the home feed requests through the two
 * listener interfaces it implements.
 */
class HomeFragment : BaseFragment(), HomeFeedApi.HomeFeedListener, VersionFeedApi.VersionDetailsListener {
    private lateinit var binding: FragmentHomeBinding
    /**
     * Looked up in initializeComponent and may be null, so the scroll listener checks it before
     * changing visibility.
     */
    private var llTopBar: LinearLayout? = null
    private lateinit var rvHomeLayoutManager: LinearLayoutManager
    private lateinit var feedAdapter: FeedAdapter
    /**
     * Feed sections handed to the adapter, replaced by the cached data or by each successful feed
     * response.
     */
    private var mList: ArrayList<FeedDataItem> = ArrayList()
    /**
     * Continue-watching entries shared with the adapter: filled by getListItems, persisted in
     * setFeedData and checked in onResume to decide whether to reload.
     */
    private var arrModelContinueWatchList: ArrayList<ContinueWatchingModel> = ArrayList()
    /**
     * Last successful feed response; it stays null until onHomeFeedSuccess, and setFeedData falls
     * back to the cache while it is null.
     */
    private var feedResponse: FeedResponse? = null
    /**
     * These poster views and videoUrl come from the last onPosterVisible call, so setVideo and
     * stopPlayer act on whichever poster reported last.
     */
    private var simpleExoPlayerView: PlayerView? = null
    private var llAudioPoster: LinearLayout? = null
    /**
     * Installed version code kept as text and parsed back with toInt for the minimum-version
     * comparison.
     */
    var versionCode = ""
    private var llReplayPoster: LinearLayout? = null
    /**
     * Obtained once in initializePlayer and reused afterwards; it is null until the first promo
     * play, so stopPlayer does nothing before then.
     */
    private var player: SimpleExoPlayer? = null
    private var mainHandler: Handler? = null
    private var videoUrl: String = ""
    var versionCodes: Int = 0
    /**
     * Built in initializeBehavior before the version request starts, so onVersionDetailsSuccess
     * can fill and show it.
     */
    lateinit var dialog: Dialog
    private var currentvolume: Int = 0
    private var playerListener: Player.Listener? = null
    override fun defineLayoutResource(): Int {
        return R.layout.fragment_home
    }

    override fun initializeComponent(view: View) {
        llTopBar = view.findViewById(R.id.activity_main_llTopBar)
    }

    override fun initializeBinding(container: ViewGroup?, inflater: LayoutInflater, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Without a connection nothing more is built, because initList and setList only run from
     * onVersionDetailsSuccess, so the feed stays empty offline.
     */
    override fun initializeBehavior() {
        dialog = Dialog(mActivity)!!
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // PackageInfo.versionCode is the integer build code, stored here as a string.
        versionCode = mActivity.packageManager.getPackageInfo(mActivity!!.packageName, 0).versionCode.toString()
        if (isNetworkConnected()) {
            val mVersionFeedApi = VersionFeedApi(mActivity, this)
            CoroutineScope(Dispatchers.Main).launch {
                mVersionFeedApi.getVersionFeed("android")
            }
        } else {
            val msg = getString(R.string.msg_no_internet)
            CommonUtils.showToast(mActivity, msg)
        }
        // Runs whether or not the version request was sent, and only writes to the log.
        logPictureInPicturePermission()
    }

    /**
     * On API 26 and above, logs whether the picture-in-picture app op is allowed for this package;
     * the result changes no state.
     */
    private fun logPictureInPicturePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appOps: AppOpsManager = mActivity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            var mode = appOps.checkOpNoThrow("android:picture_in_picture", mActivity.applicationInfo.uid,
                    mActivity.packageName)
            // Any mode other than MODE_ALLOWED, including the default mode, is logged as not
            // granted.
            val granted = mode == AppOpsManager.MODE_ALLOWED
            Log.d(TAG, "hasPermission: $granted")
        }
    }

    /**
     * When the cached feed has sections, shows them at once and then refreshes from the network;
     * with no cache or an empty cached list, it only requests the feed.
     */
    private fun setList() {
        val localFeedData = Sharedpref.getHomeFeed(mActivity)
        if (localFeedData != null) {
            if (localFeedData?.data?.size == 0) {
                callToHomeFeed()
            } else {
                mList = localFeedData!!.data
                // Continue-watching entries also come from the cache here, so that row can show
                // before Firestore answers.
                arrModelContinueWatchList = Sharedpref.getContinueWatch(mActivity)
                // The list is ordered newest first in place before it reaches the adapter.
                arrModelContinueWatchList.sortByDescending { it.timestamp }
                // Builds a fresh adapter with the same callbacks as initList and replaces the one
                // initList set.
                feedAdapter = FeedAdapter(mActivity, false, mList, arrModelContinueWatchList, object : FeedAdapter.FeedClickListener {
                    override fun onFeedClick(obj: Any?) {
                        // Every click stops the promo first, which also marks it as played.
                        stopPlayer()
                        if (obj != null) {
                            // Dispatch goes by runtime type; any other object is ignored once the
                            // player has stopped.
                            if (obj is GenresItem) {
                                onGenre(obj)
                            } else if (obj is FeedItem) {
                                onFeed(obj)
                            } else if (obj is TopBanner) {
                                onTopBanner(obj)
                            } else if (obj is ContinueWatchingModel) {
                                onContinueWatch(obj)
                            }

                        }
                    }

                    override fun onPosterVisible(obj: TopBanner, exoPlayerView: PlayerView, llAudio: LinearLayout, llReplay: LinearLayout) {
                        // A banner without a video URL leaves the stored poster views and URL
                        // unchanged.
                        if (obj.video != null && obj.video != "") {
                            llReplayPoster = llReplay
                            simpleExoPlayerView = exoPlayerView
                            llAudioPoster = llAudio
                            videoUrl = obj.video
                            // The promo autoplays only until it has been played or stopped once;
                            // after that the poster shows the replay control instead.
                            val promoPlayed = Sharedpref.isHomePromoPlayed(mActivity)!!
                            if (!promoPlayed) {
                                setVideo()
                            } else {
                                llReplayPoster?.visibility = View.VISIBLE
                            }
                        }
                    }

                    // currentvolume holds the player volume in hundredths, set in setVideo. For
                    // example, 1.0f is stored as 100 and restored as 1.0f on unmute.
                    override fun onPlayer(type: String) {
                        // Any other type string is ignored.
                        when (type) {
                            "mute" -> {
                                player!!.volume = 0.0f
                            }
                            "unmute" -> {
                                player!!.volume = currentvolume / 100f
                            }
                            "replay" -> {
                                setVideo()
                            }
                        }

                    }

                    override fun onAllFeed(type: Int, id: Int, title: String, language: String) {
                        when (type) {
                            // Type 1 opens a collection, type 2 opens original details with an
                            // empty slug, and any other type does nothing.
                            1 -> CollectionActivity.start(mActivity, title, id)
                            2 -> OriginalDetailsActivity.start(mActivity, "", id, language)
                        }
                    }
                })
                binding.fragmentHomeRvHome.adapter = feedAdapter
                // Element 0 exists here because the empty case was sent to callToHomeFeed above;
                // the flag is true when the first section has a top banner.
                feedAdapter.updateList(mList, arrModelContinueWatchList, localFeedData?.data?.get(0)?.topBanner != null)
                // The network refresh still runs, so the cached list is replaced once the current
                // feed arrives.
                callToHomeFeed()
            }
        } else {
            callToHomeFeed()
        }
    }

    /**
     * Sets the layout manager, a first adapter over the still-empty lists, and the scroll
     * listener; it must run before setList, which replaces only the adapter.
     */
    private fun initList() {
        rvHomeLayoutManager = LinearLayoutManager(mActivity)
        binding.fragmentHomeRvHome.layoutManager = rvHomeLayoutManager
        feedAdapter = FeedAdapter(mActivity, false, mList, arrModelContinueWatchList, object : FeedAdapter.FeedClickListener {
            override fun onFeedClick(obj: Any?) {
                stopPlayer()
                if (obj != null) {
                    if (obj is GenresItem) {
                        onGenre(obj)
                    } else if (obj is FeedItem) {
                        onFeed(obj)
                    } else if (obj is TopBanner) {
                        onTopBanner(obj)
                    } else if (obj is ContinueWatchingModel) {
                        onContinueWatch(obj)
                    }
                }
            }

            override fun onPosterVisible(obj: TopBanner, playerView: PlayerView, llAudio: LinearLayout, llReplay: LinearLayout) {
                if (obj.video != null && obj.video != "") {
                    llReplayPoster = llReplay
                    simpleExoPlayerView = playerView
                    llAudioPoster = llAudio
                    videoUrl = obj.video
                    val promoPlayed = Sharedpref.isHomePromoPlayed(mActivity)!!
                    if (!promoPlayed) {
                        setVideo()
                    } else {
                        llReplayPoster?.visibility = View.VISIBLE
                    }
                }
            }

            override fun onPlayer(type: String) {
                when (type) {
                    "mute" -> {
                        player!!.volume = 0.0f
                    }
                    "unmute" -> {
                        player!!.volume = currentvolume / 100f
                    }
                    "replay" -> {
                        setVideo()
                    }
                }

            }

            override fun onAllFeed(type: Int, id: Int, title: String, language: String) {
                when (type) {
                    1 -> CollectionActivity.start(mActivity, title, id)
                    2 -> OriginalDetailsActivity.start(mActivity, "", id, language)
                }
            }

        })
        binding.fragmentHomeRvHome.adapter = feedAdapter
        binding.fragmentHomeRvHome.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // For example, scrolling until row 1 is the first visible row hides the top bar
                // and stops the promo, and returning to row 0 shows the bar again; with no rows
                // the position is -1 and neither branch runs.
                val fpvp = rvHomeLayoutManager.findFirstVisibleItemPosition()
                if (llTopBar != null) {
                    if (fpvp >= 1) {
                        llTopBar!!.visibility = View.GONE
                        stopPlayer()
                    } else if (fpvp == 0) {
                        llTopBar!!.visibility = View.VISIBLE
                    }
                }
            }
        })

    }

    private fun onGenre(data: GenresItem) {
        GenreActivity.start(mActivity, data.title, data.slug)
    }

    /**
     * Type 2 opens movie details; every other type is treated as a series and needs a language
     * code, otherwise a toast is shown and nothing opens.
     */
    private fun onFeed(data: FeedItem) {
        if (data.type == 2) {
            MovieDetailsActivity.start(mActivity, data.id, data.slug, data.category_slug, data.language_code)
        } else {
            if (data.language_code == null) {
                Toast.makeText(mActivity, "Language not provided for this series", Toast.LENGTH_SHORT).show()
            } else {
                OriginalDetailsActivity.start(mActivity, data.slug, data.id, data.language_code)
            }
        }
    }

    private fun onTopBanner(data: TopBanner) {
        // Banners with an id of 0 or below open nothing, although onFeedClick has already stopped
        // the player.
        if (data.id > 0) {
            if (data.type == 2) {
                MovieDetailsActivity.start(mActivity, data.id, data.slug, data.category_slug, data.language_code)
            } else {
                if (data.language_code == null) {
                    Toast.makeText(mActivity, "Language not provided for this series", Toast.LENGTH_SHORT).show()
                } else {
                    OriginalDetailsActivity.start(mActivity, data.slug, data.id, data.language_code)
                }
            }
        }
    }

    private fun onContinueWatch(data: ContinueWatchingModel) {
        callToCheckSubscriptionStatus(data)
    }

    /**
     * Asks the play-video API whether the stored user may play this entry; a successful response
     * opens the player, while a response with success false opens the subscription plans screen.
     */
    fun callToCheckSubscriptionStatus(data: ContinueWatchingModel) {
        // Without a device token no request is made, and only a generic error toast appears.
        if (Sharedpref.getDeviceLocalToken(requireContext()).isNullOrEmpty()) {
            CommonUtils.showToast(requireContext(), getString(R.string.msg_something_went_wrong))
        } else {
            if (isNetworkConnected()) {
                val playVideoApi = PlayVideoApi(baseActivity, object : PlayVideoApi.PlayVideoApiListener {
                    override fun onPlayVideoCallSuccess(response: PlayVideoResponseModel) {
                        if (response.success) {
                            hideLoader()
                            // An empty parental rating starts the player with an empty rating and
                            // a last argument of "4"; otherwise the stored rating is passed with
                            // "5".
                            if (data.parental_rating == "") {
                                VideoPlayerSimpleExoActivity.start(mActivity, data.id.toString().trim(), "", false, "", "", "", "", "4")
                            } else {
                                VideoPlayerSimpleExoActivity.start(mActivity, data.id.toString().trim(), data.parental_rating, false, "", "", "", "", "5")
                            }
                        } else {
                            hideLoader()
                            val intent = Intent(baseActivity, SubscriptionPlansActivity::class.java)
                            startActivity(intent)
                        }

                    }

                    override fun onPlayVideoCallFailure(msg: String) {
                        hideLoader()
                        CommonUtils.showToast(baseActivity, msg)
                    }
                })
                // The loader is shown while the request runs, and hideLoader is called both in the
                // callbacks and after the call returns.
                CoroutineScope(Dispatchers.Main).launch {
                    showLoader()
                    playVideoApi.getPlayVideoLoggedIn(data.id.toString(), Sharedpref.getUserToken(baseActivity)!!, Sharedpref.getDeviceLocalToken(baseActivity)!!)
                    hideLoader()
                }
            } else {
                val msg = getString(R.string.msg_no_internet)
                CommonUtils.showToast(baseActivity, msg)
            }
        }
    }

    /**
     * Logged-out users request the feed with an empty token, and logged-in users send the stored
     * user token; the result arrives in onHomeFeedSuccess or onHomeFeedFailure.
     */
    private fun callToHomeFeed() {
        if (isNetworkConnected()) {
            val api = HomeFeedApi(mActivity, this)
            CoroutineScope(Dispatchers.Main).launch {
                if (!Sharedpref.isUserLoggedIn(mActivity)) {
                    api.getHomeFeed(true, "")
                } else {
                    api.getHomeFeed(true, Sharedpref.getUserToken(mActivity).toString())
                }
                hideLoader()
            }
        } else {
            val msg = getString(R.string.msg_no_internet)
            CommonUtils.showToast(mActivity, msg)
        }
    }

    /**
     * A response with success false is dropped and the current list stays as it is. With a stored
     * user ID, continue-watching entries are loaded first, and getListItems calls setFeedData
     * itself once Firestore answers.
     */
    override fun onHomeFeedSuccess(data: FeedResponse) {
        if (data.success) {
            feedResponse = data
            if (!TextUtils.isEmpty(Sharedpref.getUserID(mActivity))) {
                getListItems()
            } else {
                setFeedData()
            }
        }
    }

    /**
     * Rebuilds the adapter from feedResponse; when no response is held, it starts another request
     * and meanwhile uses the cached feed.
     */
    private fun setFeedData() {
        if (feedResponse == null) {
            callToHomeFeed()
        }
        if (feedResponse != null) {
            mList = feedResponse!!.data
            // Cached so that setList on the next start can show this feed straight away.
            Sharedpref.setHomeFeed(mActivity, feedResponse!!)
        } else {
            feedResponse = Sharedpref.getHomeFeed(mActivity)
            feedResponse?.let {
                mList = it.data
            }
        }
        if (feedResponse != null) {
            // Continue-watching entries are persisted alongside the feed, so setList can show them
            // before Firestore answers.
            Sharedpref.setContinueWatch(mActivity, arrModelContinueWatchList)
            // A third adapter with the same callbacks; the RecyclerView keeps only the one set
            // last.
            feedAdapter = FeedAdapter(mActivity, false, mList, arrModelContinueWatchList, object : FeedAdapter.FeedClickListener {
                override fun onFeedClick(obj: Any?) {
                    stopPlayer()
                    if (obj != null) {
                        if (obj is GenresItem) {
                            onGenre(obj)
                        } else if (obj is FeedItem) {
                            onFeed(obj)
                        } else if (obj is TopBanner) {
                            onTopBanner(obj)
                        } else if (obj is ContinueWatchingModel) {
                            onContinueWatch(obj)
                        }
                    }
                }

                override fun onPosterVisible(obj: TopBanner, playerView: PlayerView, llAudio: LinearLayout, llReplay: LinearLayout) {
                    if (obj.video != null && obj.video != "") {
                        llReplayPoster = llReplay
                        simpleExoPlayerView = playerView
                        llAudioPoster = llAudio
                        videoUrl = obj.video
                        val promoPlayed = Sharedpref.isHomePromoPlayed(mActivity)!!
                        if (!promoPlayed) {
                            setVideo()
                        } else {
                            llReplayPoster?.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onPlayer(type: String) {
                    when (type) {
                        "mute" -> {
                            player!!.volume = 0.0f
                        }
                        "unmute" -> {
                            player!!.volume = currentvolume / 100f
                        }
                        "replay" -> {
                            setVideo()
                        }
                    }

                }

                override fun onAllFeed(type: Int, id: Int, title: String, language: String) {
                    when (type) {
                        1 -> CollectionActivity.start(mActivity, title, id)
                        2 -> OriginalDetailsActivity.start(mActivity, "", id, language)
                    }
                }

            })
            binding.fragmentHomeRvHome.adapter = feedAdapter
            // Element 0 is read here when the feed holds at least one section.
            // The flag passed is true when that first section carries a top banner.
            feedAdapter.updateList(mList, arrModelContinueWatchList, feedResponse!!.data.getOrNull(0)?.topBanner != null)
        }
    }

    /**
     * The current list stays in place, and only the loader is hidden and a toast shown.
     */
    override fun onHomeFeedFailure(msg: String) {
        hideLoader()
        CommonUtils.showToast(mActivity, msg)
    }

    /**
     * Creates and configures the player only on the first call; later calls just attach the
     * existing player to the given view, so a rebound poster view picks it up.
     */
    private fun initializePlayer(playerView: PlayerView, llAudio: LinearLayout) {
        if (player == null) {
            mainHandler = Handler()
            player = VideoPlayer.getInstance(mActivity)
            player!!.playWhenReady = true
            playerView.useController = false
            // Kept in a field so that onDestroy can remove it from the shared player.
            playerListener = object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    // When the promo ends, its view is hidden, and stopPlayer then shows the
                    // replay control and marks the promo played.
                    if (state == Player.STATE_ENDED) {
                        playerView.visibility = View.GONE
                        stopPlayer()
                    }
                }
            }
            player!!.addListener(playerListener!!)
        }
        playerView.player = player
    }

    /**
     * Starts or restarts the promo from videoUrl as an HLS stream: it shows the audio control,
     * hides the replay control, stops any current playback and prepares the new source.
     */
    fun setVideo() {
        if (simpleExoPlayerView != null && llAudioPoster != null) {
            initializePlayer(simpleExoPlayerView!!, llAudioPoster!!)
        }
        llAudioPoster?.visibility = View.VISIBLE
        llReplayPoster?.visibility = View.GONE
        // The data source factory sends a user agent built from the app name passed here.
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(mActivity, Util.getUserAgent(mActivity, "Digi Movieplex"), null)
        val videoSource: MediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videoUrl))
        player?.apply {
            stop()
            simpleExoPlayerView?.visibility = View.VISIBLE
            prepare(videoSource)
            // Only a volume above zero is saved, so while muted the last audible level is kept for
            // unmute; for example, a volume of 0.75f stores 75.
            if (volume > 0f) currentvolume = Math.round(volume * 100)
            playWhenReady = true
            // Marked as played as soon as playback starts, so later poster callbacks show the
            // replay control rather than autoplay.
            Sharedpref.setHomePromoPlayed(true, mActivity)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Leaving the screen through any of these lifecycle callbacks stops playback and switches the
     * poster to its replay state.
     */
    override fun onDetach() {
        super.onDetach()
        stopPlayer()
    }

    override fun onPause() {
        super.onPause()
        stopPlayer()
    }

    override fun onStop() {
        super.onStop()
        stopPlayer()
    }

    /**
     * Removes only this fragment's listener from the player obtained through
     * VideoPlayer.getInstance; the player itself is not released here.
     */
    override fun onDestroy() {
        super.onDestroy()
        playerListener?.let { player?.removeListener(it) }
    }

    /**
     * Does nothing until a player exists; after that it stops playback, marks the promo played and
     * shows the replay control in place of the video and the audio control.
     */
    fun stopPlayer() {
        if (player != null) {
            Sharedpref.setHomePromoPlayed(true, mActivity)
            player?.stop()
            llAudioPoster?.visibility = View.GONE
            simpleExoPlayerView?.visibility = View.GONE
            llReplayPoster?.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the continue-watching documents for the stored user from Firestore, rebuilds
     * arrModelContinueWatchList from them, and ends in setFeedData whether the result is empty,
     * filled or failed.
     */
    private fun getListItems() {
        val db: FirebaseFirestore
        val docRef: CollectionReference
        db = FirebaseFirestore.getInstance()
        // Get a reference to the user's collection
        docRef = db.collection("continue_watching/" + Sharedpref.getUserID(mActivity)!! + "/videos")
        docRef.get().addOnSuccessListener { querySnapshot: QuerySnapshot ->
            if (querySnapshot.isEmpty) {
                // An empty collection clears stale entries before the adapter is rebuilt.
                arrModelContinueWatchList.clear()
                setFeedData()
            } else {
                var arrModelContinueWatch: ContinueWatchingModel

                if (arrModelContinueWatchList.size > 0) {
                    arrModelContinueWatchList.clear()
                }
                val c = querySnapshot.documents.size
                var time: Double
                var percentage: Double

                for (i in 0 until c) {
                    time =
                        try {
                            // A missing or NaN current time becomes 0.0, and the percentage below
                            // is handled the same way.
                            var tme = (querySnapshot.documents[i]["currentTime"]) as Double? ?: 0.0
                            if (tme.isNaN()) {
                                tme = 0.0
                            }
                            tme
                        } catch (e: NumberFormatException) {
                            0.0
                        }

                    percentage =
                        try {
                            var prc = (querySnapshot.documents[i]["percentage"]) as Double? ?: 0.0
                            if (prc.isNaN()) {
                                prc = 0.0
                            }
                            prc


                        } catch (e: NumberFormatException) {
                            0.0
                        }

                    // Documents lacking a duration, id or image_url are skipped; other missing
                    // string fields become empty strings and a missing timestamp becomes 0.0.
                    if (querySnapshot.documents[i]["duration"] != null
                        && querySnapshot.documents[i]["id"] != null
                        && querySnapshot.documents[i]["image_url"] != null
                    ) {
                        arrModelContinueWatch = ContinueWatchingModel(
                            time,
                            (querySnapshot.documents[i]["duration"]) as Double,
                            (querySnapshot.documents[i]["id"]) as Long? ?: 0L,
                            (querySnapshot.documents[i]["image_url"]) as String? ?: "",
                            try {
                                val tms = (querySnapshot.documents[i]["timestamp"]) as Double? ?: 0.0
                                if (tms.isNaN()) 0.0 else tms
                            } catch (e: NumberFormatException) {
                                0.0
                            }
                            , percentage
                            , (querySnapshot.documents[i]["video_user_id"]) as String? ?: ""
                            , (querySnapshot.documents[i]["video_title"]) as String? ?: ""
                            , (querySnapshot.documents[i]["image_horizontal"]) as String? ?: ""
                            , (querySnapshot.documents[i]["parental_rating"]) as String? ?: ""
                        )
                        // Skip entries without a valid id
                        if (arrModelContinueWatch.id > 0) {
                            arrModelContinueWatchList.add(arrModelContinueWatch)
                        }
                        // Sorting after each add keeps the list newest first; for example,
                        // timestamps 5.0, 9.0 and 7.0 end up as 9.0, 7.0, 5.0.
                        if (arrModelContinueWatchList.size > 1) {
                            arrModelContinueWatchList.sortByDescending { it.timestamp }
                        }

                    }
                }

                setFeedData()
            }
        }.addOnFailureListener { exception: Exception ->
            Log.v("TAG", exception.message!!)
            // On failure the feed is still shown, with whatever continue-watching entries the list
            // already holds.
            setFeedData()
        }


    }

    /**
     * Compares the server minimum version code with the installed one: a minimum of 12 against an
     * installed 10 shows the update dialog and never builds the list, while 10 against 10 builds
     * it.
     */
    override fun onVersionDetailsSuccess(data: VersionCodeResponseModel) {
        Log.d("version code", data.versionObject!!.minVersionCode.toString())
        Sharedpref.setVersion(data.versionObject!!.minVersionCode.toString(), mActivity)
        Log.d("version code", "build version code" + versionCode.toInt())
        if (data.versionObject!!.minVersionCode > versionCode.toInt()) {
            // Back presses and outside touches cannot dismiss the dialog; either button dismisses
            // it, and neither one builds the list afterwards.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.versionlayout)
            val button = dialog.findViewById(R.id.dialog_btnConfirm) as Button
            val cancel = dialog.findViewById(R.id.dialog_btnCancel) as Button
            cancel.setOnClickListener {
                dialog.dismiss()
            }
            button.setOnClickListener {
                try {
                    // Opens the app's store page through an ACTION_VIEW intent; if starting it
                    // throws, a toast is shown and the dialog is still dismissed.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.pelviza.digimovieplex")))
                } catch (ex: Exception) {
                    Toast.makeText(mActivity, "Unable to Connect Try Again...", Toast.LENGTH_LONG).show()
                    ex.printStackTrace()
                }
                dialog.dismiss()

            }

            dialog.show()
        } else {
            // initList must come before setList, because it sets the layout manager and scroll
            // listener that setList does not.
            initList()
            setList()
            Sharedpref.setVersion(data.versionObject!!.minVersionCode.toString(), mActivity)
        }
    }

    /**
     * On failure the list is never built, and only a toast is shown.
     */
    override fun onVersionDetailsFailure(msg: String) {
        CommonUtils.showToast(mActivity, msg)
    }

    /**
     * On return, reloads continue-watching entries only for a logged-in user whose list is already
     * non-empty; that reload ends in setFeedData, which rebuilds the adapter.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (Sharedpref.isUserLoggedIn(mActivity)) {
                if (!arrModelContinueWatchList.isEmpty()) {
                    getListItems()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private val TAG = "HomeFragment"
    }
}
