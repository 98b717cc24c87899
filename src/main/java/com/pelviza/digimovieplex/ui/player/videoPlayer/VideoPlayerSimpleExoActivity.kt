/*
 * Plays one HLS stream through ExoPlayer: either a trailer whose URL arrives in the intent, or a
 * full video whose URL and CloudFront cookies come from PlayVideoApi. onCreate binds the views,
 * makes the window immersive and secure, then initializeComponent picks the trailer or main path.
 * For a full video, onPlayVideoCallSuccess runs setVideo and setControlButtons, which start
 * per-second loops on everySecondHandler that drive the next-episode overlay and the skip-intro
 * button. Firestore holds two records per user: device_binding entries that limit how many devices
 * may play and force other devices out, and continue_watching entries that updateDB writes from
 * onStop (which also finishes the activity) and checkForEntries reads to resume. A Cast session
 * takes the current URL and position to the receiver and pauses local playback; when the session
 * ends, playback resumes locally.
 */
package com.pelviza.digimovieplex.ui.player.videoPlayer

import android.app.AlertDialog
import android.app.PictureInPictureParams
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.Rational
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.os.bundleOf
import androidx.core.view.MenuItemCompat
import androidx.core.view.MotionEventCompat
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.ActivityVideoPlayerSimpleExoBinding
import com.pelviza.digimovieplex.ui.authentication.LoginActivity
import com.pelviza.digimovieplex.ui.dialog.DialogDeviceUnIdentifyFragment
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.main.downloads.DemoUtil
import com.pelviza.digimovieplex.ui.main.downloads.DownloadTracker
import com.pelviza.digimovieplex.ui.main.downloads.IntentUtil
import com.pelviza.digimovieplex.ui.main.downloads.OfflineVideoModel
import com.pelviza.digimovieplex.ui.main.downloads.TrackSelectionDialog
import com.pelviza.digimovieplex.ui.settings.subscriptionPlans.SubscriptionPlansActivity
import com.pelviza.digimovieplex.utils.Analytics
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.Constants
import com.pelviza.digimovieplex.helper.CustomOnScaleGestureListener
import com.pelviza.digimovieplex.utils.ExtensionUtils
import com.pelviza.digimovieplex.utils.NetworkUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.api.get.PlayVideoApi
import com.pelviza.digimovieplex.web.api.post.LocalDeviceTokenApi
import com.pelviza.digimovieplex.web.model.player.Artist
import com.pelviza.digimovieplex.web.model.playVideo.LocalDeviceTokenResponse
import com.pelviza.digimovieplex.web.model.playVideo.PlayVideoResponseModel
import com.pelviza.digimovieplex.web.model.player.BitRateModel
import com.pelviza.digimovieplex.web.model.player.TrackModel
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson

import java.sql.Timestamp
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Receives the play-video response through PlayVideoApiListener. Handles every player control
 * button through a single onClick, which dispatches on the view id.
 */
class VideoPlayerSimpleExoActivity : AppCompatActivity(),
    PlayVideoApi.PlayVideoApiListener, View.OnClickListener {
    private var useExtensionRenderers = false
    /**
     * Built by initializePlayer and handed to downloadTracker when a download is toggled, so it
     * stays null until the first video has been set.
     */
    private var renderersFactory: RenderersFactory? = null;
    /**
     * Taken from DemoUtil in onCreate; onSampleDownloadButtonClicked uses it to start or remove a
     * download.
     */
    private var downloadTracker: DownloadTracker? = null


    private lateinit var mainHandler: Handler

    private lateinit var binding: ActivityVideoPlayerSimpleExoBinding

    private lateinit var ivCastBack: ImageView;
    private lateinit var tvWatchCredit: TextView;
    private lateinit var tvNextEpisode: TextView;
    /**
     * Shows the remaining-seconds number, written by the per-second loop in setControlButtons and
     * by startCountdown's timer.
     */
    lateinit var tvProgressCount: TextView;
    private var simpleExoPlayerView: PlayerView? = null;
    private var defaultTimeBar: DefaultTimeBar? = null;
    private lateinit var tvSkip: TextView;
    /**
     * Null until the first setVideo call builds it, and null again after onDestroy releases it.
     * Many methods dereference it with !!, so they must not run before a video has been set.
     */
    var player: SimpleExoPlayer? = null;
    private lateinit var ibNextEpisode: ImageButton;
    private lateinit var ibPreviousEpisode: ImageButton;
    private lateinit var ibSkipBackward: ImageView;
    private lateinit var tvVideoName: TextView;
    private lateinit var tvParentalName: TextView;
    private lateinit var tvCastInfo: TextView;
    private lateinit var llProgress: LinearLayout;
    private lateinit var llControls: LinearLayout;
    private lateinit var ibSkipForward: ImageView;
    private lateinit var llArtist: LinearLayout;
    private lateinit var ibCast: ImageButton;
    private lateinit var exoPlayerIvSetting: ImageButton;
    private lateinit var rlProgress: RelativeLayout;
    private lateinit var rvArtist: RecyclerView
    private lateinit var artistAdapter: ArtistAdapter
    lateinit var pbProgress: ProgressBar;
    private lateinit var tvAudio: TextView;
    private lateinit var ibCross: ImageButton
    private lateinit var ibBackArtist: ImageButton
    private lateinit var tvVideoQuality: ImageButton;
    private lateinit var ibCastButton: ImageButton;
    private lateinit var rlMain: RelativeLayout;
    /**
     * Taken from the "bool" intent extra. Trailers skip the Cast discovery and session listener
     * registration in onResume.
     */
    private var isTrailer = false;
    private lateinit var sbBrightness: SeekBar;
    private lateinit var audioManger: AudioManager;
    private lateinit var sbVolume: SeekBar;
    private var scaleGestureDetector: ScaleGestureDetector? = null
    /**
     * Milliseconds since midnight, parsed from the skip_start "HH:mm:ss" string in
     * setControlButtons and read by the skipButtons loop. The per-second loop in setControlButtons
     * declares locals of the same name that hold seconds instead.
     */
    private var skipStartLong: Long = 0;
    /**
     * Like skipStartLong, in milliseconds. It is the time where the intro ends, not a length: the
     * skip button hides once the position passes it.
     */
    private var skipDurationLong: Long = 0;
    /**
     * Compared in the end-of-video check of the per-second loop. While it is 0, a position of 0 s
     * does not count as the end, so a player that has not started yet does not trigger the next
     * episode.
     */
    private var videoStartPos: Long = 0;
    private var mFullScreen = false;
    /**
     * Index into arrTrackModel or arrBitRateModel, equal to the id of the radio button picked in a
     * popup. The audio popup passes it to setNewAudio when Done is pressed.
     */
    var selectedLanguageIndex = 0;
    var trackID = 0;
    /**
     * Created in initializePlayer. Reading it before then throws
     * UninitializedPropertyAccessException, which openTrackSelectionDialog catches but
     * setAudioTrack and setNewAudio do not.
     */
    private lateinit var trackSelector: DefaultTrackSelector;
    private var showNextInLong: Long = 0
    /**
     * Set from next_video_id only when the response value is positive. The per-second loop plays
     * the next video on its own only while this is above 0.
     */
    private var nextVideoID: Int = 0;
    private var previousVideoID: Int = 0;
    /**
     * "HH:mm:ss" text from the response. It is read both as seconds through
     * CommonUtils.convertTime2Seconds and as milliseconds through SimpleDateFormat.
     */
    private var skipStart: String = "";
    private var skipDuration: String = "";
    /**
     * Number of seconds, as text, after which the next-episode overlay appears. The loops parse it
     * with toInt or toLong, so text that isn't a number throws inside the handler callback.
     */
    private var showNextIn: String = "";
    /**
     * videoURL, videoTitle and videoBanner are copied from the response so that a Cast session or
     * a download can reuse them.
     */
    private var videoURL = "";

    private var videoTitle = ""
    private var videoBanner = ""
    /**
     * Filled only on the trailer path, where it is the id reported to trailer analytics.
     */
    private var videoid = "";
    /**
     * Cookie header built in onPlayVideoCallSuccess. getDefaultDataSourceFactory reads it when
     * setVideo builds the media source, so it must be set before setVideo. On the trailer path it
     * stays at its initial value.
     */
    private var cookieValue = "";
    private lateinit var ib_settings: ImageButton;
    private var currentvolume = 0;
    private lateinit var uris: Array<String>
    /**
     * The last successful play-video response. updateDB, checkForEntries and deleteFirebaseEntry
     * read its id, and the latter two use !! on it.
     */
    private var videoPlayModelResponse: PlayVideoResponseModel? = null
    /**
     * Created with the activity's thread looper, which is the main thread. Both per-second loops
     * post here, so a single removeCallbacksAndMessages(null) in cancelHandler stops them both.
     */
    private val everySecondHandler = Handler()

    /**
     * Set only by startCountdown and cancelled by cancelTimer.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Continue-watching document. checkForEntries replaces it with the stored fields, and updateDB
     * overwrites its known keys before saving, so any other stored fields are written back
     * unchanged.
     */
    private var parentHashmap = hashMapOf<String, Any>()
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * The last item passed to toggleDownload. DownloadStateListener reads its URI when a download
     * completes.
     */
    private var globalMediaItem: MediaItem? = null


    /**
     * Set by the skipButtons loop once the position passes showNextIn. After that, the loop stops
     * repeating the check.
     */
    var isCountdownStart = false;
    /**
     * Reset to false in onResume and onDestroy. While it is true, leaving the app goes through
     * onBackPressed, and a picture-in-picture change finishes the activity.
     */
    var pipIsMode = false
    private val db = FirebaseFirestore.getInstance()
    /**
     * Snapshot listener created by loggingUserOut and removed in onDestroy so that Firestore stops
     * calling back into a destroyed activity.
     */
    private var forceLogoutRegistration: ListenerRegistration? = null
    /**
     * Read from Sharedpref in onCreate with !!, which throws if no user is stored. The Firestore
     * checks skip the value "0", and deleteMyDevice skips a blank one.
     */
    private var userID = ""
    /**
     * Rebuilt by setAudioTrack on every track change. Radio button ids in the popups are indices
     * into these lists, so they must not change while a popup is open.
     */
    private val arrTrackModel = ArrayList<TrackModel>()
    private val arrBitRateModel = ArrayList<BitRateModel>()
    var parentalRating = "";
    var categorySlug = ""
    var slug = ""
    var language = ""
    var type = ""
    /**
     * Exists only on API 26 and above; pictureInPictureMode checks the same version before
     * touching it.
     */
    private lateinit var pictureInPictureParamsBuilder: PictureInPictureParams.Builder

    private lateinit var analytics: Analytics
    /**
     * Hides the navigation and status bars again whenever the window regains focus, for example
     * after a dialog or popup closes. This replaces the immersive-sticky flags set in
     * initFullScreen with these two flags.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }

    /**
     * Screen brightness on a 0..100 scale, loaded from Sharedpref in initializeComponent and
     * applied to the window by maxDeviceBrightness.
     */
    var brightness = 0
    /**
     * Order matters here: the window feature must be requested before super.onCreate and
     * setContentView, and the views must be bound before initializeComponent starts playback or a
     * network call. The Cast and media router objects are created after that, and onResume and
     * onPause depend on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        firebaseAnalytics = Firebase.analytics
        // With the overlay feature, the transparent action bar set below floats over the video
        // instead of pushing it down.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerSimpleExoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        simpleExoPlayerView = findViewById(R.id.exo_player_view);
        tvWatchCredit = findViewById(R.id.activity_video_player_tvWatchCredit);
        tvNextEpisode = findViewById(R.id.activity_video_player_tvNext);
        tvProgressCount = findViewById(R.id.activity_video_player_tvCountDown);
        tvSkip = findViewById(R.id.activity_video_player_tvskip);
        tvVideoName = findViewById(R.id.exo_player_control_view_tvVideoName);
        tvParentalName = findViewById(R.id.exo_player_control_view_parentalRating);
        llProgress = findViewById(R.id.progress_indicator_llProgress)
        llArtist = findViewById(R.id.activity_video_player_llArtist);
        ibNextEpisode = findViewById(R.id.exoNext);
        ibPreviousEpisode = findViewById(R.id.exoPrev);
        ibSkipBackward = findViewById(R.id.activity_video_player_ivPrevSkip);
        ibSkipForward = findViewById(R.id.activity_video_player_ivNextSkip);
        ibCast = findViewById(R.id.exoplayer_ibCast);
        exoPlayerIvSetting = findViewById(R.id.exo_player_ivSetting)

        rlProgress = findViewById(R.id.activity_video_player_rlProgress);
        pbProgress = findViewById(R.id.activity_video_player_pbProgress);
        ibCross = findViewById(R.id.exo_player_control_view_ibCross)
        ibBackArtist = findViewById(R.id.activity_video_play_ibBack)
        tvAudio = findViewById(R.id.exo_player_ivAudio);
        tvVideoQuality = findViewById(R.id.exo_player_ivSetting);
        rvArtist = findViewById(R.id.activity_video_player_rvArtist);
        tvCastInfo = findViewById(R.id.exo_player_ivActor);
        llControls = findViewById(R.id.activity_bright_cove_rlControls);
        ivCastBack = findViewById(R.id.activity_video_player_ivCastBack);
        rlMain = findViewById(R.id.activity_video_player_rlMain);
        ib_settings = findViewById(R.id.exo_player_control_settings);
        sbVolume = findViewById(R.id.exo_volume_control);
        sbBrightness = findViewById(R.id.exo_brightness_control);
        ibCastButton = findViewById(R.id.exo_player_control_cast);

        // PictureInPictureParams exists only from API 26, so the builder stays uninitialised on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pictureInPictureParamsBuilder = PictureInPictureParams.Builder()
        }

        tvWatchCredit.visibility = View.GONE;
        tvNextEpisode.visibility = View.GONE;
        tvProgressCount.visibility = View.GONE;
        tvSkip.visibility = View.GONE;
        ibNextEpisode.visibility = View.GONE;
        ibPreviousEpisode.visibility = View.GONE;
        rlProgress.visibility = View.GONE;
        pbProgress.visibility = View.GONE;
        userID = Sharedpref.getUserID(this)!!
        // Pinch gestures from onTouchEvent go to CustomOnScaleGestureListener, which works on the
        // player view.
        scaleGestureDetector =
            ScaleGestureDetector(this, CustomOnScaleGestureListener(simpleExoPlayerView!!))
        audioManger = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        artistAdapter = ArtistAdapter(this);
        // The artist grid shows six columns.
        val manager = GridLayoutManager(this, 6);
        rvArtist.setLayoutManager(manager)
        rvArtist.setAdapter(artistAdapter)
        // The window is made fullscreen before initializeComponent, so the first frame of video is
        // already immersive.
        initFullScreen()
        initializeComponent()

        // Without Google Play services there is no CastContext; the session managers then stay null.
        mSessionManager = try { CastContext.getSharedInstance(this).sessionManager } catch (e: RuntimeException) { null }
        // mediaRouter is assigned here and dereferenced with !! in onResume and onPause, so those
        // callbacks rely on onCreate having completed.
        mediaRouter = MediaRouter.getInstance(this)
        castSessionManager = mSessionManager

        // Transparent action bar with title and up navigation
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // An ARGB value with alpha 0 is fully transparent, so the action bar background disappears
        // and only its title and icons show.
        val d = intArrayOf(Color.argb(0, 0, 0, 0))
        supportActionBar!!.setBackgroundDrawable(ColorDrawable(d[0]))

        useExtensionRenderers = DemoUtil.useExtensionRenderers()
        // The download tracker is shared through DemoUtil, not created per activity.
        downloadTracker = DemoUtil.getDownloadTracker( /* context= */this)
    }

    /**
     * To initialize the appropriate components based on the type of video (Trailer or Main video)
     */
    private fun initializeComponent() {
        // Analytics must exist before the trailer branch below reports to it.
        analytics = Analytics(this)

        // "bool" is the trailer flag written by start and startForTrailer. true plays the intent's
        // "id" directly; false fetches the video from the API.
        if (intent.getBooleanExtra("bool", false)) {
            isTrailer = true
            // These !! reads throw if an extra is missing. start and startForTrailer put all of
            // them.
            parentalRating = intent.getStringExtra("parental")!!
            videoid = intent.getStringExtra("videoid")!!
            categorySlug = intent.getStringExtra("category_slug")!!
            slug = intent.getStringExtra("slug")!!
            language = intent.getStringExtra("language_code")!!
            type = intent.getStringExtra("type")!!

            //Play Trailer Video
            intent.getStringExtra("id")?.let {
                playTrailerVideo(
                    it
                )
            }
            analytics.trailerAnalytics(videoid, userID)
            Log.d("parentalRating", parentalRating)
        } else {
            // The main path needs only the rating and the id. The response arrives later in
            // onPlayVideoCallSuccess.
            parentalRating = intent.getStringExtra("parental")!!
            callToPlayVideo(intent.getStringExtra("id")!!)
        }

        // Loaded before initializeBrightness, which shows this value on the bar and applies it to
        // the window.
        brightness = Sharedpref.getVideoBrightness(this)

        //This function will initialize the volume and setup volume bar
        initializeVolume()

        //This function will initialize the brightness and setup brightness bar
        initializeBrightness()

    }

    /**
     * This function will call the local user token to check if it is valid or not
     */
    private fun callToCheckLocalUserToken() {
        // Without a network, a toast is shown and no token check or playback starts.
        if (!isNetworkConnected()) {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        } else {
            //Local user token
            val deviceLocalToken = Sharedpref.getDeviceLocalToken(this);
            // The API is built only when a local device token is stored; otherwise the user sees a
            // generic error.
            if (deviceLocalToken != null && deviceLocalToken.isNotEmpty()) {
                // Instance of LocalDeviceTokenApi
                val localDeviceTokenApi = LocalDeviceTokenApi(
                    this,
                    object : LocalDeviceTokenApi.LocalDeviceTokenListener {
                        override fun onLocalDeviceTokenSuccess(data: LocalDeviceTokenResponse) {
                            // The loading indicator shown before the coroutine launched is hidden
                            // on success. The failure branch below does not hide it.
                            hideProgressLoading();
                            // A successful token check goes on to fetch and play the video. A
                            // rejection shows the device dialog, whose button closes the player.
                            if (data.success) {
                                //Success
                                //Call to Play Video
                                callToPlayVideo(intent.getStringExtra("id")!!)
                            } else {
                                // Falls back to the multiple-device message when the server sends
                                // no text.
                                val msg = data.message ?: getString(R.string.msg_multiple_device)
                                val dialogDeviceUnIdentifyFragment: DialogDeviceUnIdentifyFragment =
                                    DialogDeviceUnIdentifyFragment.newInstance(
                                        msg,
                                        object :
                                            DialogDeviceUnIdentifyFragment.DialogDeviceUnIdentifyListener {
                                            override fun onDialogDeviceUnIdentifyPositiveClick() {
                                                finish()
                                            }
                                        }
                                    )
                                dialogDeviceUnIdentifyFragment.show(
                                    supportFragmentManager,
                                    "dialog"
                                )
                            }
                        }

                        // Any failure also ends in the device dialog and finishes the activity on
                        // confirm.
                        override fun onLocalDeviceTokenFailure(msg: String) {
                            // Error
                            val dialogDeviceUnIdentifyFragment: DialogDeviceUnIdentifyFragment =
                                DialogDeviceUnIdentifyFragment.newInstance(
                                    msg,
                                    object :
                                        DialogDeviceUnIdentifyFragment.DialogDeviceUnIdentifyListener {
                                        override fun onDialogDeviceUnIdentifyPositiveClick() {
                                            finish()
                                        }
                                    }
                                )
                            dialogDeviceUnIdentifyFragment.show(
                                supportFragmentManager,
                                "dialog"
                            )
                        }

                    })
                // The request is sent from a main-thread coroutine and only when both the user
                // token and the device token are present. Otherwise the listener is never called
                // and the indicator stays visible.
                showProgressLoading()
                CoroutineScope(Dispatchers.Main).launch {
                    val userToken = Sharedpref.getUserToken(this@VideoPlayerSimpleExoActivity)
                    userToken?.let { token ->
                        val deviceToken =
                            Sharedpref.getDeviceLocalToken(this@VideoPlayerSimpleExoActivity);
                        if (deviceToken != null && deviceToken.isNotEmpty()) {
                            // The token is read again here, and the elvis default only satisfies
                            // the non-null parameter type, because the check just above has
                            // already confirmed a value.
                            val localToken = Sharedpref.getDeviceLocalToken(
                                this@VideoPlayerSimpleExoActivity
                            ) ?: ""
                            localDeviceTokenApi.getLocalDeviceToken(
                                token,
                                localToken
                            )
                        }
                    }

                }
            } else {
                Log.i(TAG, "callToCheckLocalUserToken: local token is null")
                CommonUtils.showToast(this, getString(R.string.msg_something_went_wrong))
            }

        }
    }

    /**
     * To initialize the brightness bar and setup the listener
     */
    private fun initializeBrightness() {
        // The bar is on a 0..100 scale, the same as the stored brightness; maxDeviceBrightness
        // divides it by 100.
        sbBrightness.max = 100
        sbBrightness.progress = brightness

        // Key presses move the bar one step at a time
        sbBrightness.keyProgressIncrement = 1
        // Every change, whether from the user or from code, launches a main-thread coroutine that
        // passes the new 0..100 value to brightnessProgressChanged.
        sbBrightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                CoroutineScope(Dispatchers.Main).launch {
                    brightnessProgressChanged(this@VideoPlayerSimpleExoActivity, p1)
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })
        // Applies the stored brightness right away, so the window matches the bar before the user
        // touches it.
        maxDeviceBrightness();
    }

    /**
     * Writes the brightness field into the window's layout params. The write happens only when the
     * params are assigned back to window.attributes. Exceptions are logged so that a brightness
     * failure does not stop playback.
     */
    internal fun maxDeviceBrightness() {
        try {
            // Window brightness takes a fraction in 0..1, so the stored 0..100 value is divided by
            // 100: 40 gives 0.4.
            val screenBrightness: Float = (brightness) / (100.0F)
            val lp = window.attributes
            lp.screenBrightness = screenBrightness
            window.attributes = lp
        } catch (ex: Exception) {
            Log.e(TAG, "maxDeviceBrightness: ", ex)
        }

    }

    /**
     * To initialize the volume bar and setup the listener
     */
    private fun initializeVolume() {
        // The bar's maximum equals the music stream's maximum volume index, so progress maps one
        // to one to volume steps: on a device with 15 steps, progress 7 sets volume index 7.
        sbVolume.max = audioManger.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Starts the bar at the current system volume, not at 0.
        checkCurrentVolumeLevel()
        sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                // Flags 0 change the volume without showing the system volume panel or playing a
                // sound.
                audioManger.setStreamVolume(AudioManager.STREAM_MUSIC, p1, 0)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })
    }

    /**
     * To check the Current Volume Level
     */
    private fun checkCurrentVolumeLevel() {
        // Called from onTouchEvent so that the bar follows volume changes made with the hardware
        // keys.
        sbVolume.progress = audioManger.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * To show progress loading
     */
    private fun showProgressLoading() {
        llProgress.visibility = View.VISIBLE
    }

    /**
     * To Hide Progress loading.
     */
    private fun hideProgressLoading() {
        llProgress.visibility = View.GONE
    }

    /**
     * Each touch re-syncs the volume bar, feeds the pinch detector and makes the action bar follow
     * the controller's visibility. Move events also schedule a delayed hide.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event);
        checkCurrentVolumeLevel()
        val actionMasked = MotionEventCompat.getActionMasked(event)
        scaleGestureDetector?.onTouchEvent(event!!)

        if (simpleExoPlayerView!!.isControllerVisible) {
            supportActionBar!!.show()
        } else {
            supportActionBar!!.hide()
        }

        when (actionMasked) {

            // The coroutine checks the action bar once when it starts. If the bar is showing, it
            // hides it 2.5 s later, even if the user touched again in between.
            MotionEvent.ACTION_MOVE -> {
                CoroutineScope(Dispatchers.Main).launch {
                    if (supportActionBar!!.isShowing) {
                        delay(2500)

                        supportActionBar!!.hide()
                    }
                }

                // After the delayed hide is scheduled, the bar is set right away to the opposite
                // of the controller's visibility.
                if (simpleExoPlayerView!!.isControllerVisible) {
                    supportActionBar!!.hide()
                } else {
                    supportActionBar!!.show()
                }
                Log.i(TAG, "onTouchEvent: Action Move")
                // Move events stop here; every other action goes to the superclass.
                return true // Indicate event was handled
            }

            else -> return super.onTouchEvent(event) // Not handled
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * To implement the full screen
     */
    private fun setFullscreen(fullscreen: Boolean) {
        // The attributes are changed on this copy and take effect only when assigned back at the
        // end.
        val attrs: WindowManager.LayoutParams = window.attributes
        // mFullScreen is flipped on every call, whatever the argument.
        mFullScreen = !mFullScreen
        if (fullscreen) {
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
            supportActionBar!!.hide()
        } else {
            supportActionBar!!.show()
        }
        window.attributes = attrs
    }

    /**
     * Sets up the window once from onCreate: fullscreen, screen kept on during playback, and
     * FLAG_SECURE, which blocks screenshots and display on non-secure screens.
     */
    private fun initFullScreen() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Immersive-sticky mode lets a swipe reveal the system bars for a moment without clearing
        // the hide flags.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        val decorView = window.decorView
        // If anything clears the fullscreen bit (the status bar comes back), the same immersive
        // flags are applied again right away.
        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
    }

    /**
     * To initialize the player
     */
    private fun initializePlayer(playerView: PlayerView) {
        // setVideo calls this for every video, so the guard lets only the first call build the
        // player and trackSelector. Later videos reuse them, and the listener below is added once.
        if (player == null) {
            mainHandler = Handler()
            val factory = DemoUtil.buildRenderersFactory( /* context= */this, false)
            renderersFactory = factory
            val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()

            // trackSelector is assigned here and nowhere else; the popups and dialogs use this
            // instance.
            trackSelector = DefaultTrackSelector(this)

            val playerBuilder =
                SimpleExoPlayer.Builder( /* context= */this, factory).setTrackSelector(trackSelector)
            player = playerBuilder.build()
            playerView.player = player
            // Playback starts as soon as a source is prepared, with no extra play call.
            player!!.playWhenReady = true
            player!!.addListener(object : Player.Listener {
                // Only logs the state; buffering needs no extra UI handling.
                override fun onPlaybackStateChanged(state: Int) {
                    Log.e("Playbackstate", "" + state)

                    when (state) {
                        Player.STATE_BUFFERING -> {
                            Log.d("statechange", "BUFFERING")
                        }
                    }
                }

                // Each time ExoPlayer reports new tracks, setAudioTrack rebuilds the audio and
                // video track lists used by the popups.
                override fun onTracksChanged(
                    trackGroups: TrackGroupArray,
                    trackSelections: TrackSelectionArray
                ) {
                    super.onTracksChanged(trackGroups, trackSelections)
                    fetchVideoQualityOptions()
                    setAudioTrack()
                }
            })
        }
    }

    /**
     * On API 26 and above, back enters picture-in-picture instead of leaving. Only older devices
     * take the normal back path. The work is posted through Dispatchers.Main and runs after this
     * callback returns.
     */
    override fun onBackPressed() {
        Log.d(TAG, "onBackPressed: ")
        CoroutineScope(Dispatchers.Main).launch {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                pictureInPictureMode()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * The action bar is hidden first so that it does not appear in the small window.
     */
    private fun pictureInPictureMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            supportActionBar!!.hide();
            // 192:108 reduces to 16:9 (192/12 = 16, 108/12 = 9), the ratio of the
            // picture-in-picture window.
            val ratio = Rational(192, 108)
            pictureInPictureParamsBuilder.setAspectRatio(ratio).build();
            enterPictureInPictureMode(pictureInPictureParamsBuilder.build())
        }
    }

    /**
     * Runs when the user leaves with the home button. The version check is strictly greater than
     * O, so on API 26 itself pressing home does not enter picture-in-picture, although back does.
     */
    override fun onUserLeaveHint() {
        if (!pipIsMode){
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O
                && !this.isInPictureInPictureMode
            ) {
                pictureInPictureMode()
            }
        }else{
            onBackPressed()
        }

    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        // While pipIsMode is true, any picture-in-picture change, entering or leaving, finishes
        // the activity.
        if (pipIsMode) {
            Log.d(TAG, "onPictureInPictureModeChanged: ")
            finish()
        }

    }

    /**
     * Plays a URL: the player is built on first use, then an HLS source is created with the
     * cookie-carrying data source. The stream must be HLS, since HlsMediaSource is used for every
     * URL.
     */
    private fun setVideo(url: String) {
        simpleExoPlayerView?.let { initializePlayer(it) }
        val mediaItem = MediaItem.fromUri(url);
        val mediaSource = HlsMediaSource.Factory(getDefaultDataSourceFactory()).createMediaSource(
            mediaItem
        )

        player?.let {
            // Stopping first drops the previous stream before the new source is prepared, so next
            // and previous reuse the same player.
            it.stop();
            simpleExoPlayerView?.visibility = View.VISIBLE
            it.prepare(mediaSource)
            // ExoPlayer volume is a float from 0 to 1, so toInt gives 0 or 1.
            currentvolume = it.volume.toInt();
            it.playWhenReady = true;
            // FIT keeps the whole frame visible and letterboxes where needed; pinch zoom may
            // change this later.
            simpleExoPlayerView!!.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT

        }
    }

    /**
     * To stop the player
     */
    fun stopPlayer() {
        // Stopping releases the stream but keeps the player, so setVideo can prepare a new one.
        player?.let {
            it.stop();
            simpleExoPlayerView?.visibility = View.GONE
        }
    }

    /**
     * To Pause the player
     */
    private fun pausePlayer() {
        player?.let {
            // Pauses without releasing resources, so resumePlayer can continue from the same
            // position.
            it.playWhenReady = false
        }
    }

    /**
     * To resume the player
     */
    private fun resumePlayer() {
        player?.let {
            it.playWhenReady = true
        }
    }

    /**
     * To play Trailer Video
     */
    private fun playTrailerVideo(id: String) {
        // The trailer URL plays first, then the reduced trailer control set is applied.
        setVideo(id)
        setControlsForTrailerPlay()
    }

    /**
     * Discovery and session callbacks stop while the activity is not in the foreground. onResume
     * adds them again.
     */
    override fun onPause() {
        super.onPause()
        mediaRouter!!.removeCallback(mediaRouterCallback)
        castSessionManager?.removeSessionManagerListener(
            sessionManagerListener
        )
    }

    /**
     * Local playback continues only when no Cast session is active; otherwise the phone would play
     * alongside the receiver.
     */
    override fun onResume() {
        super.onResume()
        player?.let {
            if (!castSessionEnabled) {
                resumePlayer()
                pipIsMode=false;
            }

        }

        // Only full videos register for Cast discovery. Active scan makes the router probe for
        // devices instead of waiting for announcements.
        if (!isTrailer) {
            mediaRouter!!
                .addCallback(mediaRouteSelector, mediaRouterCallback, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN)
            // Picks up a session that already existed before this screen opened.
            mCastSession = mSessionManager?.currentCastSession
            castSessionManager?.addSessionManagerListener(
                sessionManagerListener
            )
            pipIsMode=false;
        }
    }

    /**
     * Stops the per-second loop, pauses and releases the player, so no callback touches views after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelHandler()
        pipIsMode=false;
        pausePlayer()
        player?.release()
        player = null
        // Removes the force-logout listener so that Firestore stops calling back into this
        // activity.
        forceLogoutRegistration?.remove()
    }


    /**
     * Uses the application context so the check does not hold the activity.
     */
    private fun isNetworkConnected(): Boolean {
        return NetworkUtils.isNetworkConnected(applicationContext)
    }

    /**
     * To Call the Play Video API and check on the required parameters.
     */
    private fun callToPlayVideo(id: String) {
        // Without a network only a toast is shown, and the current video, if any, keeps playing.
        if (isNetworkConnected()) {
            // The activity is its own listener, so the result arrives in onPlayVideoCallSuccess or
            // onPlayVideoCallFailure.
            val playVideoApi =
                PlayVideoApi(this, this)
            // The same event and video_id are logged twice, once through ExtensionUtils and once
            // directly to Firebase Analytics.
            ExtensionUtils.logEvent(
                this,
                "PlayVideoAndroid",
                bundleOf("video_id" to id)
            )
            val params = ParametersBuilder()
            params.param("video_id", id)
            firebaseAnalytics.logEvent("PlayVideoAndroid", params.bundle)
            // The launch is dispatched through Dispatchers.Main, so showProgressLoading below runs
            // before the request starts.
            CoroutineScope(Dispatchers.Main).launch {
                callToPlayVideoCoroutine(
                    playVideoApi = playVideoApi, id = id, context = this@VideoPlayerSimpleExoActivity
                )
            }

            showProgressLoading()
        } else {
            CommonUtils.showToast(
                this,
                getString(R.string.msg_no_internet)
            )
        }
    }

    /**
     * PlayVideo  API call Success
     * Response will received and appropriate further steps will be performed.
     */
    override fun onPlayVideoCallSuccess(data: PlayVideoResponseModel) {
        // The loading indicator is hidden whether the server accepted or refused the request.
        hideProgressLoading()
        if (data.success) {
            videoPlayModelResponse = data;
            Log.d(
                TAG,
                "onPlayVideoCallSuccess: " + data.data.video_url
            )

            // Check the Multi Device
            if (!intent.getBooleanExtra("bool", false))
                checkForCurrentDeviceEntry(
                    getDeviceDetailsString(userID),
                    data.data.max_devices
                )
            // The saved position is read from Firestore asynchronously. Its callback runs after
            // setVideo below has prepared the stream, and it seeks forward from the current
            // position.
            checkForEntries()
            // The CloudFront policy, signature and key-pair id are joined into one Cookie header.
            // It must be built before setVideo, whose data source reads cookieValue when the
            // source is created.
            cookieValue = "CloudFront-Policy=" + data.data.policy.cloudFrontPolicy + ";" + "CloudFront-Signature=" + data.data.policy.cloudFrontSignature + ";" + "CloudFront-Key-Pair-Id=CLOUDFRONT_KEY_PAIR_ID;"
            // Set Video & Controls
            setVideo(data.data.video_url)
            // Sets the title, rating, episode buttons and skip data, and starts the per-second
            // loops.
            setControlButtons(data)
            // adding video banner
            videoBanner = videoPlayModelResponse?.data?.vertical_image ?: ""
            videoTitle = videoPlayModelResponse?.data?.title ?: ""
            videoURL = videoPlayModelResponse?.data?.video_url ?: ""

            // Show the artists of the video
            if (data.data.artists.isEmpty()) {
                artistAdapter.updateData(arrayListOf())
            } else {
                // The cast assumes the response list is an ArrayList; a different list type would
                // throw ClassCastException here.
                artistAdapter.updateData(data.data.artists as ArrayList<Artist>)
            }
        } else {
            val errorCode = data.error_code
            if (errorCode != null) {
                // Error codes 4 and 5 show the device dialog, which closes the player on confirm.
                // Any other code, or a missing code, opens the subscription plans screen on top of
                // this activity.
                when (errorCode) {
                    4, 5 -> {
                        val msg = data.error ?: getString(R.string.msg_multiple_device)
                        val dialogDeviceUnIdentifyFragment: DialogDeviceUnIdentifyFragment =
                            DialogDeviceUnIdentifyFragment.newInstance(
                                msg,
                                object :
                                    DialogDeviceUnIdentifyFragment.DialogDeviceUnIdentifyListener {
                                    override fun onDialogDeviceUnIdentifyPositiveClick() {
                                        finish()
                                    }
                                })
                        dialogDeviceUnIdentifyFragment.show(
                            supportFragmentManager,
                            "dialog"
                        )
                    }
                    else -> SubscriptionPlansActivity.start(this)
                }
            } else {
                SubscriptionPlansActivity.start(this)
            }
        }
    }

    /**
     * A failed request shows the message but leaves the activity, and any current video, as it
     * was.
     */
    override fun onPlayVideoCallFailure(msg: String) {
        hideProgressLoading()
        CommonUtils.showToast(this, msg)
    }

    /**
     * To set the controls for trailer play
     */
    private fun setControlsForTrailerPlay() {
        // Trailers hide the cast button and the artist info, and keep the skip, close and settings
        // controls.
        ibCast.visibility = View.GONE
        llControls.visibility = View.VISIBLE
        tvParentalName.visibility = View.VISIBLE
        exoPlayerIvSetting.visibility = View.VISIBLE
        ibCross.setOnClickListener(this);
        tvCastInfo.visibility = View.GONE
        tvAudio.visibility = View.GONE
        ibSkipBackward.setOnClickListener(this);
        ibSkipForward.setOnClickListener(this);
        exoPlayerIvSetting.setOnClickListener(this)

        // Setting Video Title & Parental
        supportActionBar!!.title = Constants.INTENT_GetTitle
        // Only the rating "A" gets a label; any other rating leaves the text empty.
        if (parentalRating == "A") tvParentalName.text =
            "A - Mature content" else tvParentalName.text = ""

        // After 30 Seconds, Hide Parental Rating
        Handler().postDelayed(
            {
                tvParentalName.visibility = View.GONE
            }, 30000
        )
    }

    /**
     * To Set the all the buttons
     */
    private fun setControlButtons(data: PlayVideoResponseModel) {
        // Both the overlay title and the action bar title come from the response.
        tvVideoName.text = data.data.title

        // Show Parental Rating & Remove after 30 Seconds.
        if (parentalRating == "A") tvParentalName.text =
            "A - Mature content" else tvParentalName.text = ""
        // The rating label disappears after 30 s. Like the trailer case, it uses a separate
        // Handler that cancelHandler does not touch.
        Handler().postDelayed(
            {
                tvParentalName.visibility = View.GONE
            }, 30000
        )

        // Setting Video Title
        supportActionBar!!.title = data.data.title

        // Next Episode
        if (data.data.next_video_id > 0) {
            ibNextEpisode.visibility = View.VISIBLE
            nextVideoID = data.data.next_video_id
        } else {
            ibNextEpisode.visibility = View.GONE
        }
        showNextIn = data.data.show_next_in

        // Previous Episode
        if (data.data.previous_video_id > 0) {
            ibPreviousEpisode.visibility = View.VISIBLE
            previousVideoID = data.data.previous_video_id
        } else {
            ibPreviousEpisode.visibility = View.GONE
        }

        skipStart = data.data.skip_start
        skipDuration = data.data.skip_duration

        // Listeners are attached again on every new video; setting a listener replaces the old
        // one, so clicks are not doubled.
        ibNextEpisode.setOnClickListener(this);
        ibPreviousEpisode.setOnClickListener(this);
        ibSkipBackward.setOnClickListener(this);
        ibSkipForward.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        tvWatchCredit.setOnClickListener(this);
        ibCross.setOnClickListener(this);
        tvNextEpisode.setOnClickListener(this);
        tvAudio.setOnClickListener(this);
        tvVideoQuality.setOnClickListener(this)
        tvCastInfo.setOnClickListener(this);
        ibBackArtist.setOnClickListener(this);
        ibCast.setOnClickListener(this);
        ivCastBack.setOnClickListener(this);

        // Runs once a second with the position and duration in whole seconds. It auto-plays the
        // next episode at the end, shows the next-episode overlay near the end, and toggles the
        // skip button.
        everySecondHandler.postDelayed(object : Runnable {
            override fun run() {
                if (player != null) {
                    // Integer division truncates: 125900 ms becomes 125 s.
                    val pos = player!!.currentPosition / 1000
                    val duration = player!!.duration / 1000
                    if (!TextUtils.isEmpty(showNextIn)) {
                        val showNextInLong = showNextIn.toInt().toLong()
                        // At or past the end, a next video starts through playNextVideo, and the
                        // return stops this loop from posting again. Without a next video the loop
                        // carries on.
                        if ((pos) >= duration && videoStartPos / 1000 != (pos)) {
                            if (nextVideoID > 0) {
                                playNextVideo()
                                return
                            }
                        } else if (showNextInLong <= pos && pos < duration) {
                            pbProgress.visibility = View.VISIBLE

                            val progress: Long = (duration - pos) / 10
                            pbProgress.progress = progress.toInt()
                            tvProgressCount.text = progress.toString()
                        } else {
                            pbProgress.visibility = View.GONE
                            tvWatchCredit.visibility = View.GONE
                            tvProgressCount.visibility = View.GONE
                            rlProgress.visibility = View.GONE
                            tvNextEpisode.visibility = View.GONE
                        }

                    }
                    // These locals hold seconds from convertTime2Seconds and hide the millisecond
                    // fields of the same name inside this loop.
                    val skipStartLong = CommonUtils.convertTime2Seconds(skipStart)

                    val skipDurationLong = CommonUtils.convertTime2Seconds(skipDuration)

                    Log.e(
                        "duration", "" +
                                "skipSt" + skipStartLong +
                                "skipDr" + skipDurationLong +
                                "pos" + pos
                    )

                    // Both values 0 means the video has no intro marker, and the skip button
                    // visibility is left alone.
                    if (!(skipStartLong == 0L && skipDurationLong == 0L)) {
                        Log.e("duration", "if")
                        // until excludes the end: with start 30 and end 90 the button shows from
                        // second 30 through second 89.
                        if (pos in skipStartLong until skipDurationLong) {
                            tvSkip.visibility = View.VISIBLE
                        } else {
                            tvSkip.visibility = View.GONE
                        }
                    }
                    // Posts again only while the player exists, so releasing the player ends this
                    // loop.
                    everySecondHandler.postDelayed(this, 1000)
                }
            }
        }, 1000)


        // Parsing in UTC turns "00:01:30" into 90000 ms. A local time zone would add its offset to
        // both values.
        val df: DateFormat =
            SimpleDateFormat("HH:mm:ss")
        df.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val startDate = df.parse(skipStart)
            val durationDate = df.parse(skipDuration)
            skipStartLong = startDate.time
            skipDurationLong = durationDate.time
            // Starts a second loop on the same handler. If either string fails to parse, the
            // exception is caught and this loop is not started.
            skipButtons()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

    }

    /**
     * Requests the next video, then stops the per-second loops and the countdown. The response
     * arrives later, so the cancel runs before setControlButtons posts new loops.
     */
    internal fun playNextVideo() {
        // The request works with the id set by the last response; the loops are cancelled right
        // after.
        callToPlayVideo(nextVideoID.toString())
        cancelHandler()
        cancelTimer()
    }

    /**
     * To Play Previous Video
     */
    private fun playPreviousVideo() {
        // Same order as playNextVideo: request first, then stop the current loops and timer.
        callToPlayVideo(previousVideoID.toString())
        cancelHandler()
        cancelTimer()
    }

    /**
     * To seek video for 10 seconds
     */
    private fun seekToTenSecs(isForward: Boolean) {
        player?.let {
            if (isForward) {
                // Moves 10000 ms, ten seconds, from the current position in either direction.
                it.seekTo(it.currentPosition + 10000)
            } else {
                it.seekTo(it.currentPosition - 10000)
            }
        }
    }

    /**
     * Jumps to the end of the intro. skip_duration is treated as the end time, so "00:01:30" gives
     * 90 s and a seek to 90000 ms; the start+duration sum is only logged.
     */
    private fun skipVideoIntro() {
        if (skipDuration != null) {

            val startSeconds = CommonUtils.convertTime2Seconds(skipStart)
            val stopSeconds = CommonUtils.convertTime2Seconds(skipDuration)
            Log.e(
                "SKIP",
                "start" + startSeconds + "duration" + stopSeconds + "skipto" + (startSeconds + stopSeconds)
            )
            player!!.seekTo(stopSeconds * 1000)
        }
    }

    /**
     * To remove callbacks and message on every second handler
     */
    private fun cancelHandler() {
        // A null token removes every pending Runnable and message on this handler, so both
        // per-second loops stop together.
        everySecondHandler.removeCallbacksAndMessages(null)
    }

    /**
     * To start the count down for watch credits.
     */
    private fun startCountdown(millis: Long) {
        // Shows the whole next-episode overlay, then counts down in one-second ticks.
        tvWatchCredit.visibility = View.VISIBLE
        rlProgress.visibility = View.VISIBLE
        tvNextEpisode.visibility = View.VISIBLE
        pbProgress.visibility = View.VISIBLE

        countDownTimer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left: 4999 ms displays as 4.
                tvProgressCount.text = (millisUntilFinished / 1000).toString()
            }

            // When the timer runs out, the next video plays through the same path as the next
            // button.
            override fun onFinish() {
                playNextVideo()
            }
        }.start();
    }

    /**
     * This loop runs on everySecondHandler, so cancelHandler stops it. It re-posts every
     * second even while player is null. The values it compares are milliseconds: skipStartLong and
     * skipDurationLong from the parse above, and currentPosition.
     */
    private fun skipButtons() {
        val handler = everySecondHandler
        val runnable: Runnable = object : Runnable {
            override fun run() {
                if (player != null) {
                    // Unlike the other loop, this one compares raw milliseconds and posts again
                    // even while player is null.
                    val mCurrentPosition = player!!.currentPosition
                    val mDuration = player!!.duration
                    Log.v("video11", "iscountdown start" + isCountdownStart)
                    Log.v("video11", "player duration" + player!!.duration)
                    Log.v("video11", "player current" + player!!.currentPosition)
                    Log.v("video11", "show next in" + showNextIn)
                    if (showNextIn != null && !TextUtils.isEmpty(showNextIn)) {
                        // The check waits for a known duration and a positive showNextIn, and
                        // stops once the flag is set.
                        if (player!!.duration > 0 &&
                            showNextIn.toInt() > 0 &&
                            !isCountdownStart
                        ) {
                            Log.v("Count", isCountdownStart.toString())

                            Log.v("video11", "inside ")
                            // Seconds are compared with a strict greater-than: for showNextIn
                            // "1500" the flag is set at 1501 s, not at 1500.9 s.
                            if ((player!!.currentPosition) / 1000 > showNextIn.toLong()
                            ) {
                                Log.v("video11", "countdown started ")
                                isCountdownStart = true
                                Log.v("Count", "set to true $isCountdownStart")
                            }
                        }
                    }
                    // Both checks run every second. Past the end time the second check hides the
                    // button again, so it is visible only between start and end.
                    if (skipStartLong < player!!.currentPosition)
                        tvSkip.visibility = View.VISIBLE
                    if (skipDurationLong < player!!.currentPosition) tvSkip.visibility = View.GONE
                }
                handler.postDelayed(this, 1000)
            }
        }
        handler.postDelayed(runnable, 1000)
    }

    /**
     * Seeks forward by the given seconds, used to resume from the position saved in firebase.
     */
    private fun seekPlayedPosition(sec: Int) {
        // The seek is relative: a saved time of 125 s moves the player 125000 ms forward from
        // wherever it is, which is the resume point only when the player is still near 0.
        player!!.seekTo(player!!.currentPosition + sec * 1000)
    }

    /**
     * To cancel the count down.
     */
    private fun cancelTimer() {
        // Safe to call when no countdown was ever started, since the timer is null-checked.
        Log.v("video11", "timer cancel")
        countDownTimer?.cancel()
    }

    /**
     * Dispatches every registered control by view id; ids not listed here are ignored.
     */
    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.exoplayer_ibCast -> {
                // The cast button opens a separate ChromeCastActivity instead of using the session
                // listener here.
                startActivity(Intent(this, ChromeCastActivity::class.java))
            }
            R.id.activity_video_player_ivPrevSkip -> {
                seekToTenSecs(false)
            }
            R.id.activity_video_player_ivNextSkip -> {
                seekToTenSecs(true)
            }
            R.id.exoPrev -> {
                playPreviousVideo()
            }
            R.id.exoNext -> {
                playNextVideo()
            }
            // The skip text seeks past the intro using skip_duration as the end time.
            R.id.activity_video_player_tvskip -> {
                skipVideoIntro()
            }
            R.id.activity_video_player_tvNext -> {
                playNextVideo()
            }
            // Watching the credits stops both per-second loops, so the next episode does not start
            // on its own and the skip button stops updating.
            R.id.activity_video_player_tvWatchCredit -> {
                cancelHandler()
                tvWatchCredit.visibility = View.GONE
                rlProgress.visibility = View.GONE

            }
            R.id.exo_player_control_view_ibCross -> {
                val fragmentManager = supportFragmentManager
                Log.d("back_press_check", "back stack");
            }
            // The settings button opens ExoPlayer's track selection dialog on the shared
            // trackSelector.
            R.id.exo_player_ivSetting -> {
                openTrackSelectionDialog()
            }
            // Opening the artist panel pauses playback; both back buttons close it and resume.
            R.id.exo_player_ivActor -> {
                pausePlayer()
                ibCross.visibility = View.GONE
                llArtist.visibility = View.VISIBLE
            }
            R.id.activity_video_player_ivCastBack -> {
                llArtist.visibility = View.GONE
                ibCross.visibility = View.VISIBLE
                resumePlayer()
            }
            R.id.activity_video_play_ibBack -> {
                llArtist.visibility = View.GONE
                resumePlayer()
            }
            // The audio button lists the audio tracks collected by setAudioTrack.
            R.id.exo_player_ivAudio -> {
                showPopupAudio(tvAudio)
            }
        }
    }

    /**
     * The dialog reads trackSelector, which throws if the player was never built; any exception is
     * logged instead of crashing. The dismiss callback does nothing.
     */
    private fun openTrackSelectionDialog() {
        try {
            TrackSelectionDialog.createForTrackSelector(
                trackSelector
            ) { dismissedDialog: DialogInterface? -> }
                .show(supportFragmentManager, /* tag= */null)
        } catch (e: Exception) {
            Log.e(TAG, "openTrackSelectionDialog: ", e)
        }
    }

    /**
     * Leaving the screen saves progress, removes this device's binding entry, ends any Cast
     * session and finishes the activity. Progress is saved here because onDestroy, which follows
     * finish, releases the player.
     */
    override fun onStop() {
        super.onStop()
        updateDB()
        deleteMyDevice()
        stopCasting()
        finish()

    }

    private fun showPopupAudio(v: View) {
        val location = IntArray(2)
        var selectedName = ""
        v.getLocationOnScreen(location)
        val p = Point()
        p.x = location[0]
        p.y = location[1]
        val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = layoutInflater.inflate(R.layout.layout_audio_popup, null, false)
        // 500 by 500 px, focusable, so touches outside dismiss it; its content is replaced by
        // popupView below.
        var popup = PopupWindow(layout, 500, 500, true)
        popup.isOutsideTouchable = true
        popup.isFocusable = true

        val ll = findViewById<LinearLayout>(R.id.ll_audio_popup)
        // player!! throws if no video has been set; the value itself is not used afterwards.
        val position = player!!.currentPosition
        val popupView = layoutInflater.inflate(R.layout.layout_audio_popup, ll)


        val rgLanguage: RadioGroup =
            popupView.findViewById(R.id.layout_video_pop_rgLanguage)
        // One radio button per audio track, with its id equal to the list index, so checkedId can
        // index arrTrackModel directly.
        for (count in arrTrackModel.indices) {
            val rbLanguage = RadioButton(this)
            rbLanguage.text = arrTrackModel[count].trackName
            // A track whose name starts with the saved language is pre-checked. This happens
            // before the listener is attached, so it does not fill in selectedName.
            if (!TextUtils.isEmpty(Sharedpref.getLanguage(this))) {
                val language = Sharedpref.getLanguage(this)
                if (arrTrackModel[count].trackName.startsWith(language!!)) {
                    rbLanguage.isChecked = true
                }
            }
            rbLanguage.id = count
            rbLanguage.setTextColor(Color.WHITE)
            val layparams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            rgLanguage.addView(rbLanguage, layparams)
        }


        // Records the choice and shows its name in a toast; nothing is applied until Done.
        rgLanguage.setOnCheckedChangeListener { group, checkedId ->
            val rb_checked =
                group.findViewById<View>(checkedId) as RadioButton
            trackID = arrTrackModel[checkedId].trackIndex
            selectedLanguageIndex = checkedId
            selectedName = arrTrackModel[checkedId].trackName
            Toast.makeText(applicationContext, rb_checked.text, Toast.LENGTH_SHORT).show()
        }
        val btnDone = popupView.findViewById<Button>(R.id.layout_audio_btnDone)
        btnDone.setOnClickListener {
            // Done applies selectedLanguageIndex only when a language was chosen in this popup.
            if (selectedName.isNotEmpty()) {
                // Applies the chosen track and saves its display name, which setAudioTrack later
                // uses as the preferred language.
                setNewAudio(selectedLanguageIndex)
                Sharedpref.setLanguage(selectedName, this@VideoPlayerSimpleExoActivity)
            }
            popup.dismiss()
        }
        popup.contentView = popupView
        popup.isFocusable = true
        Log.e("AUDIOPOPUP", "showAudioPopup4")
        // Centred on the screen; the location read earlier is not used for placement.
        popup.showAtLocation(v, Gravity.CENTER, 0, 0)
        Log.e("AUDIOPOPUP", "showAudioPopup5")
    }

    /**
     * To get the info from the Track Group Array.
     */
    fun setAudioTrack() {
        // Both lists are cleared first, so indices from an earlier stream cannot point into a new
        // one.
        arrTrackModel.clear()
        arrBitRateModel.clear()
        // A new stream first reports no tracks; the lists stay empty until its tracks are mapped.
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        // A snapshot taken before the preference change below; the renderer-disabled checks use
        // these older parameters.
        val parameters = trackSelector.parameters
        // A saved language becomes the preferred audio language, so the selector picks a matching
        // track without the popup.
        if (!TextUtils.isEmpty(Sharedpref.getLanguage(this))) {
            val selectedLanguage = Sharedpref.getLanguage(this)
            trackSelector.setParameters(
                trackSelector.parameters
                    .buildUpon()
                    .setPreferredAudioLanguage(selectedLanguage).build()

            )
        }

        // Renderer index i goes into each model; setNewAudio later reads it back through
        // trackIndex.
        for (i in 0 until mappedTrackInfo.rendererCount) {
            val trackType = mappedTrackInfo.getRendererType(i)
            val currentTrackGroups = mappedTrackInfo.getTrackGroups(i)
            val rendererDisabled = parameters.getRendererDisabled(i)
            Log.d(TAG, "------------------------------------------------------Track item $i------------------------------------------------------")
            Log.d(TAG, "track type: $trackType")
            Log.d(TAG, "track group array: ${Gson().toJson(currentTrackGroups)}")
            for (group in 0 until currentTrackGroups.length) {
                for (index in 0 until currentTrackGroups[group].length) {
                    // A readable name such as a language or resolution, built from the track's
                    // Format.
                    val trackName = DefaultTrackNameProvider(resources).getTrackName(
                        currentTrackGroups[group].getFormat(index)
                    )
                    // Only FORMAT_HANDLED counts as supported; tracks the device can't decode are
                    // still listed, marked false.
                    val isTrackSupported =
                        mappedTrackInfo.getTrackSupport(i, group, index) == RendererCapabilities.FORMAT_HANDLED

                    Log.d(TAG, "track item $group: trackName: $trackName, isTrackSupported: $isTrackSupported")
                    Log.d(TAG, "track type $trackType")

                    // Each video track gets one quality entry with its renderer, group, name and
                    // the whole group array.
                    if (trackType == C.TRACK_TYPE_VIDEO) {
                        Log.d(TAG, "track quality $trackType G ${currentTrackGroups[group].getFormat(index)}")
                        Log.d(TAG, "track item 2$group: trackName: $trackName, isTrackSupported: $isTrackSupported")
                        arrBitRateModel.add(
                            BitRateModel(
                                i,
                                group,
                                trackName,
                                currentTrackGroups
                            )
                        )

                    }

                    // Converting Track Group to Track
                    if (trackType == C.TRACK_TYPE_AUDIO) {
                        arrTrackModel.add(
                            TrackModel(
                                i,
                                group,
                                trackName,
                                isTrackSupported,
                                currentTrackGroups,
                            )
                        )
                    }
                }

            }


        }
    }

    /**
     * Call to alter the Track and set the new Audio
     */
    private fun setNewAudio(selectedIndex: Int) {
        // selectedIndex is a radio id from the audio popup, so it must still match the current
        // arrTrackModel.
        val trackModel = arrTrackModel[selectedIndex]
        // Throws if no track mapping exists yet.
        Assertions.checkNotNull(trackSelector.currentMappedTrackInfo)
        val defaultTrackSelectionParameters = trackSelector.parameters
        val parametersBuilder: DefaultTrackSelector.ParametersBuilder =
            defaultTrackSelectionParameters.buildUpon()
        // Track 0 of the model's group is forced: the model's groupIndex picks the group, and the
        // first format in it is used.
        val override = DefaultTrackSelector.SelectionOverride(trackModel.groupIndex, 0)
        // The model's trackIndex holds the renderer index, and the override applies only while
        // that renderer sees this exact group array.
        parametersBuilder.setSelectionOverride(
            trackModel.trackIndex,
            trackModel.trackGroupArray!!,
            override
        )

        // Setting the parameters makes ExoPlayer reselect tracks at once, then playback is resumed
        // in case a popup paused it.
        trackSelector.setParameters(parametersBuilder)
        resumePlayer()
    }

    /**
     * Builds a radio list of the video tracks in the same layout as the audio popup, titled "Video
     * Quality". Done only dismisses; the choice stays in selectedLanguageIndex and trackID.
     */
    private fun showPopupQuality(v: View) {
        val location = IntArray(2)
        var selectedName = ""
        v.getLocationOnScreen(location)
        val p = Point()
        p.x = location[0]
        p.y = location[1]
        val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout =
            layoutInflater.inflate(R.layout.layout_audio_popup, null, false)
        var popup = PopupWindow(
            layout,
            800,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        val ll = findViewById<LinearLayout>(R.id.ll_audio_popup)
        val position = player!!.currentPosition
        val popupView = layoutInflater.inflate(R.layout.layout_audio_popup, ll)

        val rgLanguage = popupView.findViewById(R.id.layout_video_pop_rgLanguage) as RadioGroup
        val txtTitle = popupView.findViewById(R.id.layout_audio_pop_up_tvTitle) as TextView
        txtTitle.text = "Video Quality"
        for (count in arrBitRateModel.indices) {
            val rbLanguage = RadioButton(this)
            rbLanguage.text = arrBitRateModel[count].trackName
            rbLanguage.id = count
            rbLanguage.setTextColor(Color.WHITE)
            val layparams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            rgLanguage.addView(rbLanguage, layparams)
        }
        rgLanguage.setOnCheckedChangeListener { group, checkedId ->
            val rb_checked =
                group.findViewById<View>(checkedId) as RadioButton
            trackID = arrBitRateModel[checkedId].trackIndex
            selectedLanguageIndex = checkedId
            selectedName = arrBitRateModel[checkedId].trackName
            Toast.makeText(
                applicationContext,
                rb_checked.text,
                Toast.LENGTH_SHORT
            )
                .show()
        }
        val btnDone = popupView.findViewById<Button>(R.id.layout_audio_btnDone)
        btnDone.setOnClickListener {
            popup.dismiss()
        }
        popup.contentView = popupView
        popup.isFocusable = true
        Log.e("AUDIOPOPUP", "showAudioPopup4")
        popup.showAtLocation(v, Gravity.CENTER, 0, 0)
        Log.e("AUDIOPOPUP", "showAudioPopup5")
    }

    private fun setVideoQuality(closedIndex: Int) {
        val trackModel = arrTrackModel[closedIndex]
        Assertions.checkNotNull(trackSelector.currentMappedTrackInfo)
        val defaultTrackSelectionParameters = trackSelector.parameters
        val parametersBuilder: DefaultTrackSelector.ParametersBuilder =
            defaultTrackSelectionParameters.buildUpon()
        val override = DefaultTrackSelector.SelectionOverride(trackModel.groupIndex, 0)
        parametersBuilder.setSelectionOverride(
            trackModel.trackIndex,
            trackModel.trackGroupArray!!,
            override
        )

        trackSelector.setParameters(parametersBuilder)
        resumePlayer()

    }

    /**
     * Delete the device from the Data Base
     */
    private fun deleteMyDevice() {
        // Skipped when the user id or the device id is blank. The document id matches
        // getDeviceDetailsString, and the result is ignored.
        if (userID != "" && CommonUtils.getDeviceUniqueID(this@VideoPlayerSimpleExoActivity) != "") {
            try {
                db.collection("device_binding").document(userID).collection("devices")
                    .document(
                        userID + "_" + CommonUtils.getDeviceUniqueID(
                            this@VideoPlayerSimpleExoActivity
                        )
                    )
                    .delete().addOnCompleteListener(OnCompleteListener<Void?> {

                    })
            } catch (ex: RuntimeException) {
                Log.v("Firebase", "exception$ex")
            }
        }
    }

    /**
     * This function will be helpful to call the firestore and add the device details into the firestore
     * @param device
     */
    private fun addUserToEntry(device: String, maxCount: Int) {
        // force_logout 0 marks this device as active; logOthersOut on another device can set it to
        // 1.
        val data = hashMapOf<String, Any?>(
            "identifier" to CommonUtils.getDeviceUniqueID(this),
            "type" to "ANDROID",
            "force_logout" to 0
        )
        // set overwrites the whole device document, so an existing force_logout flag goes back to
        // 0.
        db.collection("device_binding")
            .document(userID)
            .collection("devices")
            .document(device)
            .set(data)
            .addOnCompleteListener(OnCompleteListener<Void?> { task ->
                if (task.isSuccessful) {
                    // Only after the write succeeds are the active devices counted and the
                    // force-logout listener started.
                    checkForMultiUsers(maxCount)
                    val userId = Sharedpref.getUserID(this)!!
                    loggingUserOut(userId)
                }
            })

    }


    /**
     * Counts the devices not flagged force_logout == 1, this one included, and warns when there
     * are more than maxCount: with maxCount 2 and three active entries, 3 > 2 shows the alert.
     */
    private fun checkForMultiUsers(maxCount: Int) {
        if (userID != "0") {
            db.collection("device_binding").document(userID).collection("devices")
                .get()
                .addOnCompleteListener(OnCompleteListener<QuerySnapshot?> { task ->
                    if (!task.isSuccessful) return@OnCompleteListener
                    var count = 0;
                    if (task.result != null) {
                        for (document in task.result!!) {
                            val i = document.getLong("force_logout")
                            // A missing flag counts as active, so entries written without the
                            // field still count.
                            if (i == null || i.toInt() != 1) {
                                count++;
                            }
                        }
                    }
                    // Exactly maxCount active devices is allowed; only a larger count triggers the
                    // alert.
                    if (count > maxCount) alertForMoreUsers()
                })
        }
    }


    /**
     * Watches this device's own document. When another device sets force_logout to 1, this one
     * deletes its entry, clears preferences, closes the player and opens MainActivity. The
     * parameter hides the userID field.
     */
    private fun loggingUserOut(userID: String) {
        forceLogoutRegistration = db.collection("device_binding").document(userID).collection("devices")
            .document(getDeviceDetailsString(userID))
            .addSnapshotListener(EventListener<DocumentSnapshot?> { snapshot, error ->
                if (snapshot != null) {
                    Log.i(TAG, "loggingUserOut: ")
                    if (snapshot["force_logout"] != null) {
                        Log.i(TAG, "loggingUserOut: not null")
                        //Check if the device id force_logout value is 1
                        if (snapshot["force_logout"].toString().toInt() == 1) {
                            Log.i(TAG, "loggingUserOut: matched")
                            val msg = getString(R.string.label_logging_out_)
                            CommonUtils.showToast(this, msg)
                            val userID = Sharedpref.getUserID(this)!!
                            deleteMyDevice(userID)
                            Sharedpref.clearPreferences(this)
                            finish()
                            MainActivity.start(this, true)
                        }
                    }
                }

            })
    }

    /**
     * Unlike the other deleteMyDevice, this one does not check for blank ids and logs when the
     * delete completes.
     */
    private fun deleteMyDevice(user: String) {

        db.collection("device_binding").document(user).collection("devices")
            .document(user + "_" + CommonUtils.getDeviceUniqueID(this)).delete()
            .addOnCompleteListener(OnCompleteListener<Void?> {
                Log.d(
                    TAG,
                    "RESULT: Successfully Deleted: " + user + "_" + CommonUtils.getDeviceUniqueID(
                        this
                    )
                )
            })
    }


    /**
     * Adds this device only when its document does not exist yet (data is null). An existing entry
     * is left alone, and the count check and force-logout listener are not started from here.
     */
    private fun checkForCurrentDeviceEntry(device: String, maxCount: Int) {
        if (userID != "0") {
            val dataTask =
                db.collection("device_binding").document(userID).collection("devices")
                    .document(device)
            dataTask.get().addOnCompleteListener(OnCompleteListener<DocumentSnapshot?> { task2 ->
                if (task2.isSuccessful) {
                    val document = task2.result
                    if (document != null && document.data == null) {
                        addUserToEntry(device, maxCount)
                    }
                }
            })
        }
    }

    /**
     * This function will update the database with the video progress time
     */
    private fun updateDB() {
        Log.d("jgj", "hit")

        // Nothing is saved until a response with a nonzero id and a URL has arrived.
        videoPlayModelResponse?.data?.let { data ->
            if (data.id != 0 && data.video_url.isNotEmpty()) {
                // onStop runs before onDestroy releases the player, so the player is still present
                // here.
                val position = player!!.currentPosition
                player?.let {
                    // Within the last 60000 ms the entry is removed: with duration 3600000 and
                    // position 3550000, 3550000 > 3540000.
                    if (position > (it.duration - (1 * 60000))) {
                        // Remove the continue watching entry when less than a minute remains
                        deleteFirebaseEntry()
                    } else {

                        val currentTime: Double =
                            """%.2f""".format(Locale.US, player!!.currentPosition.toDouble() / 1000).toDouble()
                        val duration: Double =
                            """%.2f""".format(Locale.US, player!!.duration.toDouble() / 1000).toDouble()

                        val diff = duration - currentTime

                        if (diff == 0.0 || diff < 5.00) {
                            // Remove the continue watching entry when less than five seconds remain
                            deleteFirebaseEntry()
                        } else {
                            // Percent watched, rounded to two places: 1800 of 3600 s gives 50.0.
                            val percentage: Double =
                                """%.2f""".format(Locale.US, (currentTime / duration) * 100).toDouble()
                            parentHashmap["id"] = data.id
                            parentHashmap["currentTime"] = currentTime
                            parentHashmap["duration"] = duration
                            parentHashmap["image_url"] = data.vertical_image
                            parentHashmap["percentage"] = percentage
                            // Same id as the document written below, so a later checkForEntries
                            // finds it.
                            parentHashmap["video_user_id"] = "${data.id}" + "_" + userID
                            parentHashmap["video_title"] = data.title

                            parentHashmap["image_horizontal"] = data.vertical_image
                            parentHashmap["parental_rating"] = parentalRating
                            // Current epoch milliseconds stored as a Double: 1234 ms becomes
                            // "1234.00" and then 1234.0.
                            parentHashmap["timestamp"] =
                                ((Timestamp(System.currentTimeMillis()).time.toString() + ".00").toDouble())
                            // The user id "0" gets no continue-watching entry.
                            if (userID != "0") {
                                val dataTask = db.collection("continue_watching")
                                    .document(userID).collection("videos")

                                dataTask.document("${data.id}" + "_" + userID)
                                    .set(parentHashmap)
                                    .addOnSuccessListener {

                                        Log.v("tag", "success")
                                    }

                                    .addOnFailureListener {
                                        Log.d("TAG", "failure")
                                    }
                            }
                        }
                    }
                }
            }
        }

    }

    private fun deleteFirebaseEntry() {
        // Same path and id as checkForEntries and updateDB; the !! needs a response to have
        // arrived.
        db.collection("continue_watching/" + userID + "/videos")
            .document("${videoPlayModelResponse!!.data.id}" + "_" + userID)
            .delete()
            .addOnSuccessListener { }

    }

    /**
     * Document id for this device under device_binding, shared by the add, delete, listen and
     * logOthersOut calls.
     */
    private fun getDeviceDetailsString(userId: String): String {
        return userId + "_" + CommonUtils.getDeviceUniqueID(this)
    }

    /**
     * Pauses playback and shows a dialog that can't be cancelled; its only button logs every other
     * device of this user out.
     */
    private fun alertForMoreUsers() {
        pausePlayer()
        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.setTitle("Max Device exceeded")
        val message =
            "You are already watching video in maximum number devices allowed. Do you want to log other users out and play video in this device?"
        alertDialog.setMessage(message)
        alertDialog.setButton(
            AlertDialog.BUTTON_NEUTRAL,
            "OK"
        ) { dialog, i ->
            dialog.dismiss()
            val userID = Sharedpref.getUserID(this)!!
            logOthersOut(userID)
        }
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Reads all device entries of the user: this device gets force_logout 0 and every other entry
     * gets 1, which the loggingUserOut listener on those devices acts on.
     */
    private fun logOthersOut(userId: String) {
        val dataTask =
            db.collection("device_binding").document(userId).collection("devices")

        dataTask.get().addOnCompleteListener(OnCompleteListener<QuerySnapshot?> {
            if (it.result != null) {
                val doc = it.result!!
                for (document2 in doc) {
                    Log.i(TAG, "logOthersOut : " + document2.id + " ")
                    if (document2.id == getDeviceDetailsString(userId)) {
                        Log.i(
                            TAG,
                            "logOthersOut :update with 0 : " + "id = " + document2.id + " + " + getDeviceDetailsString(
                                userId
                            )
                        )
                        dataTask.document(document2.id).update("force_logout", 0)
                    } else {
                        Log.i(
                            TAG,
                            "logOthersOut :update with 1 : " + "id = " + document2.id + " + " + getDeviceDetailsString(
                                userId
                            )
                        )

                        dataTask.document(document2.id).update("force_logout", 1)
                    }

                }
            }
        })
    }


    /**
     * Loads the saved continue-watching entry and seeks by its currentTime. It also replaces
     * parentHashmap, so fields stored earlier survive the next updateDB.
     */
    private fun checkForEntries() {

        if (userID != "0") {
            val dataTask =
                db.collection("continue_watching/" + userID + "/videos")

            dataTask.document("${videoPlayModelResponse!!.data.id}" + "_" + userID)
                .get()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val document = task.result!!
                        if (document.data != null) {
                            parentHashmap = document.data as HashMap<String, Any>
                            if (parentHashmap["currentTime"] != null) {
                                // updateDB stores currentTime as a Double; toInt drops the
                                // fraction, so 125.43 seeks 125 s.
                                val position = parentHashmap["currentTime"] as Double?
                                Log.e("error", "Old structure")
                                position?.let { seekPlayedPosition(it.toInt()) }
                            }
                        }
                    }
                }


        }
    }

    /**
     * Data source that sends the CloudFront signed cookies with every request.
     */
    private fun getDefaultDataSourceFactory(): DefaultDataSourceFactory {
        // The last argument allows redirects between http and https; the first is the User-Agent
        // header.
        val okHttpDataSourceFactory = DefaultHttpDataSourceFactory(
            "okhttp/4.9.3",
            null,
            DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
            DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
            true
        );
        // The cookie is copied into the factory now, so a changed cookieValue takes effect only
        // through a new factory, which setVideo builds on each call.
        okHttpDataSourceFactory.getDefaultRequestProperties().set("Cookie", cookieValue)
        val httpDataSource = okHttpDataSourceFactory.createDataSource()
        // Wraps the HTTP factory so that non-HTTP URIs are served by the default sources.
        return DefaultDataSourceFactory(this, null, okHttpDataSourceFactory);
    }

    private var mCastSession: CastSession? = null
    private var mSessionManager: SessionManager? = null
    /**
     * true while a Cast session is running; onResume then leaves local playback paused.
     */
    private var castSessionEnabled = false
    private var castSessionManager: SessionManager? = null

    /**
     * Both callbacks do nothing; registering it in onResume only keeps route discovery running.
     */
    private val mediaRouterCallback = object : MediaRouter.Callback() {

        override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo) {

        }

        override fun onRouteUnselected(router: MediaRouter, info: MediaRouter.RouteInfo) {
            super.onRouteUnselected(router, info)
        }
    }

    /**
     * Stops the receiver's media, ends the session (true also stops casting on the receiver) and
     * removes the session listener.
     */
    private fun stopCasting() {
        if (remoteMediaClient != null) {
            remoteMediaClient!!.stop()
        }
        mSessionManager?.endCurrentSession(true)
        mSessionManager?.removeSessionManagerListener(sessionManagerListener)
        mCastSession = null
    }

    /**
     * Session events update castSessionEnabled and move playback between the phone and the
     * receiver.
     */
    private val sessionManagerListener = object : SessionManagerListener<Session?> {
        override fun onSessionStarting(session: Session?) {
            CommonUtils.showToast(this@VideoPlayerSimpleExoActivity, "on session starting")
        }

        override fun onSessionStartFailed(session: Session?, error: Int) {
            CommonUtils.showToast(this@VideoPlayerSimpleExoActivity, "on session failed")
        }

        // Keeps the session only if it is a CastSession, then sends the saved URL, title and
        // banner, and disables the local controls.
        override fun onSessionStarted(session: Session?, sessionId: String) {
            mCastSession = if (session is CastSession) session else null
            castSessionEnabled = true
            startVideo(
                videoURL,
                videoTitle,
                videoBanner

            )

            // Passing false disables llControls and all its children while casting.
            setViewAndChildrenDisabled(llControls, false)
            CommonUtils.showToast(this@VideoPlayerSimpleExoActivity, "on session started")
        }

        override fun onSessionResuming(session: Session?, sessionId: String) {
            CommonUtils.showToast(this@VideoPlayerSimpleExoActivity, "on session resuming")
        }

        // Resumed sessions send the video again using mCastSession, which onResume read from the
        // session manager.
        override fun onSessionResumed(session: Session?, wasSuspended: Boolean) {
            castSessionEnabled = true
            startVideo(
                videoURL,
                videoTitle,
                videoBanner
            )
            CommonUtils.showToast(this@VideoPlayerSimpleExoActivity, "on session resumed")
        }

        override fun onSessionResumeFailed(session: Session?, error: Int) {
            CommonUtils.showToast(this@VideoPlayerSimpleExoActivity, "on session resume failed")
        }

        // Before the session closes, the receiver's position is copied to the local player so that
        // playback continues from there.
        override fun onSessionEnding(session: Session?) {
            if (remoteMediaClient != null) {
                CommonUtils.showToast(
                    this@VideoPlayerSimpleExoActivity,
                    "on session ended" + (session as CastSession).remoteMediaClient.mediaStatus
                        .streamPosition
                )
                if (player != null) {
                    player!!.seekTo(remoteMediaClient!!.mediaStatus.streamPosition)
                }

                resumePlayer()
            }

            CommonUtils.showToast(this@VideoPlayerSimpleExoActivity, "on session ending")
        }

        // Local playback resumes and the controls that onSessionStarted disabled are enabled
        // again.
        override fun onSessionEnded(session: Session?, error: Int) {
            castSessionEnabled = false
            resumePlayer()
            setViewAndChildrenEnabled(llControls, true)
            CommonUtils.showToast(this@VideoPlayerSimpleExoActivity, "on session ended")
        }

        override fun onSessionSuspended(session: Session?, reason: Int) {
            castSessionEnabled = false

            resumePlayer()

            CommonUtils.showToast(this@VideoPlayerSimpleExoActivity, "on session suspended")
        }
    }

    /**
     * Set by startVideo and read when the session ends to copy its position back.
     */
    private var remoteMediaClient: RemoteMediaClient? = null

    /**
     * Pauses the phone, then loads the HLS URL on the receiver with autoplay at the local
     * position, so casting starts where the phone stopped. Needs a Cast session and a player.
     */
    private fun startVideo(url: String, title: String, thumbnail: String) {
        pausePlayer()

        val msg = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        msg.putString(MediaMetadata.KEY_TITLE, title)
        // The banner URL becomes the receiver's artwork.
        msg.addImage(WebImage(Uri.parse(thumbnail)))

        val mediaInfo = MediaInfo.Builder(url)
            .setContentType("video/hls")
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setMetadata(msg)
            .build()
        remoteMediaClient = mCastSession!!.getRemoteMediaClient()
        remoteMediaClient!!.load(mediaInfo, true, player!!.currentPosition)
    }

    // Selects live video and Cast receiver routes
    private var mediaRouteSelector: MediaRouteSelector = MediaRouteSelector.Builder()
        .addControlCategory(MediaControlIntent.CATEGORY_LIVE_VIDEO)
        .addControlCategory(CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID))
        .build()
    private var mediaRouter: MediaRouter? = null
    /**
     * Inflates the menu and connects its route item to the Cast button and the live-video and Cast
     * selector used in onResume.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Inflate the menu and configure the media router action provider.
        menuInflater.inflate(R.menu.menu, menu)
        if (menu is MenuBuilder) {
            invalidateOptionsMenu()
        }
        val mediaRouteMenuItem: android.view.MenuItem =
            menu.findItem(R.id.media_route_menu_item)
        val closeMenuItem = menu.findItem(R.id.cross)
        val rotateMenuItem = menu.findItem(R.id.media_settings_menu_item)
        closeMenuItem.isVisible = true
        val mediaRouteActionProvider =
            MenuItemCompat.getActionProvider(mediaRouteMenuItem) as MediaRouteActionProvider
        // The route button stays visible even when no Cast devices are found.
        mediaRouteActionProvider.setAlwaysVisible(true)
        // Connects the menu item to the shared CastContext, so tapping it opens the device
        // chooser.
        CastButtonFactory.setUpMediaRouteButton(
            applicationContext, menu, R.id.media_route_menu_item
        )
        // Set the MediaRouteActionProvider selector for device discovery.
        mediaRouteActionProvider
            .setRouteSelector(mediaRouteSelector)
        return true
    }

    /*
     * Handle item selection
     */
    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {

        // Home goes through onBackPressed, which enters picture-in-picture on API 26 and above.
        return when (item.itemId) {
            android.R.id.home -> {
                // app icon in action bar clicked; go back
                Log.d(TAG, "onOptionsItemSelected: selected back")
                onBackPressed()
                return true
            }
            // The close item calls onStop directly, which saves progress, removes the device
            // entry, ends casting and finishes.
            R.id.cross -> {
                this.onStop()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Sets the view and all its child components enabled { true | false }
     *
     * @param v        The [View] to disable
     * @param enabled  The state
     */
    private fun setViewAndChildrenEnabled(v: View, enabled: Boolean) {
        // Recursive: sets the given flag on the view and on every descendant of a ViewGroup.
        v.isEnabled = enabled;
        if (v is ViewGroup) {
            val vg = v
            for (i in 0 until vg.childCount) {
                val child = vg.getChildAt(i);
                setViewAndChildrenEnabled(child, enabled);
            }
        }
    }

    /**
     * Same recursion as setViewAndChildrenEnabled; the enabled argument, not the name, decides the
     * state.
     */
    private fun setViewAndChildrenDisabled(v: View, enabled: Boolean) {
        v.isEnabled = enabled;
        if (v is ViewGroup) {
            val vg = v
            for (i in 0 until vg.childCount) {
                val child = vg.getChildAt(i);
                setViewAndChildrenDisabled(child, enabled);
            }
        }
    }

    /**
     * Builds a MediaItem for the current URL with its title and an adaptive MIME type inferred
     * from the URL, then toggles its download. Each call registers another DownloadStateListener.
     */
    private fun onSampleDownloadButtonClicked() {
        val  uri = Uri.parse(videoURL)

        val sampleTitle: String = videoTitle
        val builder: MediaItem.Builder = MediaItem.Builder()
            .setUri(uri)

        // With no override extension, the type is inferred from the URI alone; an unrecognised
        // type gives a null MIME type.
        var mimeType: String? = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(uri, null))
        val mediaMetadata = com.google.android.exoplayer2.MediaMetadata.Builder()
            .setTitle(sampleTitle)
            .build()
        builder.setUri(uri).setMediaMetadata(mediaMetadata).setMimeType(mimeType)

        val downloadManager = DemoUtil.getDownloadManager(this)
        downloadManager.addListener(DownloadStateListener(this))
        globalMediaItem = builder.build()
        downloadTracker!!.toggleDownload(supportFragmentManager, builder.build(), renderersFactory)
    }

    /**
     * Opens PlayerActivity with this single item packed into the intent by IntentUtil.
     */
    private fun openPlayItem(mediaItem: MediaItem) {
        val intent = Intent(this, PlayerActivity::class.java)
        intent.putExtra("prefer_extension_decoders", false)
        val mediaItems: MutableList<MediaItem> = ArrayList()
        mediaItems.add(mediaItem)
        IntentUtil.addToIntent(mediaItems, intent)
        startActivity(intent)
    }

    /**
     * On a completed download, records globalMediaItem's URI, the last item queued here, with the
     * current title and banner in the offline list.
     */
    inner class DownloadStateListener(context: Context) : DownloadManager.Listener {
        private val context: Context
        override fun onDownloadChanged(
            downloadManager: DownloadManager, download: Download, finalException: java.lang.Exception?) {
            if (download.state == Download.STATE_COMPLETED) {
                // Both !! throw if no item was queued from this activity or it has no playback
                // URI.
                val downloadedItem =OfflineVideoModel( globalMediaItem!!.playbackProperties!!.uri.toString(),true,videoTitle,videoBanner)
                Sharedpref.setDownloadedList(context, downloadedItem)
            } else if (download.state == Download.STATE_DOWNLOADING) {
                Log.d("Movie","Downloading"+download.updateTimeMs)
            } else if (download.state == Download.STATE_FAILED) {
            }

        }

        /**
         * Keeps the application context, which outlives the activity.
         */
        init {
            this.context = context.applicationContext
        }
    }

    private val BANDWIDTH_METER = DefaultBandwidthMeter()
    fun fetchVideoQualityOptions() {
    }

    /**
     * start and startForTrailer write the intent extras that initializeComponent reads.
     */
    companion object {
        private val TAG = "VideoPlayerSimpleExoActivity"

        /**
         * Starts a full video. A user who is not logged in gets the login screen instead, and the
         * id is kept in Constants.
         */
        fun start(
            context: Context,
            videoID: String,
            parentalRating: String,
            isTrailer: Boolean,
            videoid: String,
            categorySlug: String,
            slug: String,
            language: String,
            type: String
        ) {
            val intent = Intent(context, VideoPlayerSimpleExoActivity::class.java)
            intent.putExtra("id", videoID)
            intent.putExtra("parental", parentalRating)
            intent.putExtra("bool", isTrailer)
            intent.putExtra("videoid", videoid)
            intent.putExtra("category_slug", categorySlug)
            intent.putExtra("slug", slug)
            intent.putExtra("language_code", language)
            intent.putExtra("type", type)
            // Only logged-in users reach the player; without a login the intent is dropped.
            if (Sharedpref.isUserLoggedIn(context)) {
                context.startActivity(intent)
            } else {
                // Remember the video so it can be played after login
                Constants.TRIED_PLAYING_VIDEO_ID = videoID
                LoginActivity.start(context)
            }
        }

        /**
         * Starts a trailer: brightCoveID goes in as "id", which initializeComponent plays directly
         * as the stream URL when isTrailer is true.
         */
        fun startForTrailer(
            context: Context,
            brightCoveID: String,
            title: String,
            parentalRating: String,
            isTrailer: Boolean,
            videoid: String,
            categorySlug: String,
            slug: String,
            language: String,
            type: String
        ) {
            val intent = Intent(context, VideoPlayerSimpleExoActivity::class.java)
            intent.putExtra("id", brightCoveID)
            intent.putExtra("title", title)
            intent.putExtra("parental", parentalRating)
            intent.putExtra("bool", isTrailer)
            intent.putExtra("videoid", videoid)
            intent.putExtra("category_slug", categorySlug)
            intent.putExtra("slug", slug)
            intent.putExtra("language_code", language)
            intent.putExtra("type", type)
            context.startActivity(intent)
            // Read by setControlsForTrailerPlay for the action bar title; this runs before the new
            // activity's onCreate.
            Constants.INTENT_GetTitle = title
        }
    }

}
