/*
 * Hosts the app's main screen: a bottom navigation bar that swaps fragments into
 * nav_host_fragment, a toolbar, and a mini audio player that mirrors a bound MusicPlayerService.
 * On start it restores the last saved tab or follows a push-notification deep link read from
 * SplashActivity's static fields, looks up the country to choose an FCM topic, and, for logged-in
 * users, watches a Firestore document that can force a logout. The lateinit binding is assigned
 * only in initializeBinding, so every method that touches views depends on that call having run
 * first. Player broadcasts are received only between onStart and onStop, and onResume refreshes
 * the play icon for changes missed meanwhile.
 */
package com.pelviza.digimovieplex.ui.main

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivityMainBinding
import com.pelviza.digimovieplex.ui.main.downloads.DownloadsFragment
import com.pelviza.digimovieplex.ui.main.home.HomeFragment
import com.pelviza.digimovieplex.ui.main.more.MoreItemsFragment
import com.pelviza.digimovieplex.ui.main.movie.MoviesFragment
import com.pelviza.digimovieplex.ui.main.movie.movies.MovieDetailsActivity
import com.pelviza.digimovieplex.ui.main.movie.originals.OriginalDetailsActivity
import com.pelviza.digimovieplex.ui.main.search.SearchItemsFragment
import com.pelviza.digimovieplex.ui.main.upcoming.UpcomingVideosFragment
import com.pelviza.digimovieplex.ui.other.SplashActivity
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import com.pelviza.digimovieplex.ui.search.SearchActivity
import com.pelviza.digimovieplex.ui.settings.SettingActivity
import com.pelviza.digimovieplex.ui.settings.subscriptionPlans.SubscriptionPlansActivity
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.CommonUtils.showToast
import com.pelviza.digimovieplex.utils.Constants
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.clearPreferences
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.getCurrentSong
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.getDeviceLocalToken
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.getSelectedMenu
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.getUserID
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.getUserToken
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.isUserLoggedIn
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.isUserSubscribed
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.setHomePromoPlayed
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.setMoviePromoPlayed
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.setSelectedMenu
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.setTestPref
import com.pelviza.digimovieplex.utils.services.MusicPlayerService
import com.pelviza.digimovieplex.utils.songsImage
import com.pelviza.digimovieplex.web.api.get.GetCurrentCountryApi
import com.pelviza.digimovieplex.web.api.post.LocalDeviceTokenApi
import com.pelviza.digimovieplex.web.model.country.CurrentCountryResponseModel
import com.pelviza.digimovieplex.web.model.main.music.SongsItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the country lookup callbacks itself, so the lookup result feeds straight into the FCM
 * topic choice.
 */
class MainActivity : BaseActivity(), View.OnClickListener, GetCurrentCountryApi.CurrentCountryListener {
    var doubleBackToExitPressedOnce = false
    private lateinit var binding: ActivityMainBinding
    /**
     * Shared Firestore handle used by both the force-logout listener and the device deletion, each
     * under the "device_binding" collection.
     */
    var db: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Stays empty until a successful country lookup; subscribeFCMTopic does nothing while it is
     * empty.
     */
    var currentCountry: String = ""
    /**
     * The running seek-bar refresh loop; kept so a new song can cancel the old loop before
     * starting another.
     */
    private var progressJob: Job? = null
    /**
     * Handle to the force-logout snapshot listener, removed in onDestroy.
     */
    private var forceLogoutRegistration: ListenerRegistration? = null

    override fun defineLayoutResource(): Int {
        return R.layout.activity_main
    }

    override fun initializeMusicPlayer() {
        showPlayerUi()
    }

    override fun initializeBehavior() {
        // Type "2" skips the saved-tab restore because the notification branch below opens the
        // upcoming tab itself after a delay.
        if (SplashActivity.push_notification_type == "2") {
            Log.d(TAG, "initializeBehavior: ")
        } else {
            setInitialSelection()
        }


        binding.toolbar.widgetToolbarIvSearch.setOnClickListener { SearchActivity.start(this) }

        binding.toolbar.widgetToolbarIvSetting.setOnClickListener { SettingActivity.start(this) }
        binding.toolbar.widgetToolbarLlSubscribe.setOnClickListener(this)

        generateFCMToken()

        //getting current country
        getCurrentCountry()

        //check user if he is logged in or not
        if (isUserLoggedIn(this)) {
            // Both calls assert a stored user id, so a logged-in state without one throws here.
            // The device record is deleted first, then the listener on the user's document is
            // attached.
            deleteMyDevice(getUserID(this)!!)
            logginUserOut(getUserID(this)!!)
        }

        if (SplashActivity.push_notification_type != "") {
            val id = SplashActivity.id
            val slug = SplashActivity.slug
            val notification_type = SplashActivity.push_notification_type
            val language_code = SplashActivity.language_code
            val url = SplashActivity.url

            Log.d("notification_type", notification_type.toString())
            Log.d("id", id.toString())
            Log.d("slug", slug.toString())
            Log.d(TAG, "initializeBehavior: $url")
            // Branch order matters: a non-empty url wins over any type, so a type "0" notification
            // that also carries a url opens the browser, not movie details.
            when {
                !url.isNullOrEmpty() -> {

                    Log.i(TAG, "initializeBehavior: $url")
                    val openTextIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(openTextIntent)
                }
                notification_type == "0" -> {

                    // The id must hold a decimal integer in its string form; a null id becomes
                    // "null" and toInt throws.
                    MovieDetailsActivity.start(
                        this,
                        id.toString().toInt(),
                        slug.toString(),
                        "",
                        language_code.toString()
                    )
                }
                notification_type == "1" -> {

                    OriginalDetailsActivity.start(this, slug.toString(), 0, language_code.toString())
                }
                notification_type == "2" -> {

                    // Waits 4000 ms, then checks the upcoming item and makes home uncheckable so
                    // the two cannot both show as selected. The nav listener is attached only here
                    // on this path, because setInitialSelection was skipped for type "2".
                    lifecycleScope.launch {

                        delay(4000)
                        binding.activityMainNavView.menu.findItem(R.id.navigation_upcoming)
                            .isChecked = true
                        binding.activityMainNavView.menu.findItem(R.id.navigation_home)
                            .isCheckable = false
                        replaceMyFragment(UpcomingVideosFragment())


                        binding.activityMainNavView.setOnNavigationItemSelectedListener(
                            onNavigationItemSelectedListener
                        )
                    }
                }
            }
        }
    }

    override fun initializeBinding() {
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Before any navigation, both promos are marked as played and any inline video in the home or
     * movies fragment is stopped. The view is asserted non-null.
     */
    override fun onClick(p0: View?) {
        setHomePromoPlayed(true, this)
        setMoviePromoPlayed(true, this)

        stopVideo()


        when (p0!!.id) {

            R.id.widget_toolbar_ivSearch -> {
                SearchActivity.start(this)
            }

            R.id.widget_toolbar_ivSetting -> {

                SettingActivity.start(this)
            }

            R.id.widget_toolbar_llSubscribe -> {
                SubscriptionPlansActivity.start(this)
            }


        }
    }

    /**
     * Bound and playing shows the mini player for the stored current song, bound but idle leaves
     * the container unchanged, and unbound hides it. An IllegalStateException from querying the
     * service is only logged.
     */
    private fun showPlayerUi() {
        if (isBound) {
            try {
                if (getMusicPlayerService()!!.isMediaPlaying()) {
                    playerUiUpdate(getCurrentSong(this))
                }
            } catch (e: IllegalStateException) {
                Log.v(TAG, "exception$e")
            }
        } else {
            binding.activityMainLlAudioPlayerContainer.visibility = View.GONE

        }

    }

    /**
     * Exact match on the country string: "Bangladesh" subscribes to one topic, and any other
     * non-empty value subscribes to the other. An empty country, as after a failed first lookup,
     * subscribes to neither.
     */
    private fun subscribeFCMTopic() {

        if (!TextUtils.isEmpty(currentCountry)) {
            if (currentCountry
                    .contentEquals("Bangladesh")
            ) {
                FirebaseMessaging.getInstance().subscribeToTopic("MovieplexBD")
            } else {
                FirebaseMessaging.getInstance().subscribeToTopic("DigiMovieTest1")
            }

        }
    }

    /**
     * Fetches the token only to log whether the fetch worked; the token is not passed anywhere in
     * this class.
     */
    private fun generateFCMToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.e(TAG, "FCMToken: " + task.exception + " ")
                    return@addOnCompleteListener
                }

                // the token itself is kept out of the log
                Log.i(TAG, "FCMToken: received")
            }
    }

    /**
     * Toggles playback both through the bound service methods and by sending a matching action
     * intent, then sets the icon to the new state. When unbound it only binds and leaves playback
     * and the icon alone.
     */
    fun onClickToPlay(v: View) {
        if (isBound) {
            if (getMusicPlayerService()!!.isMediaPlaying()) {
                getMusicPlayerService()!!.mediaPauseSongs()
                startServiceAsStartedService("com.addatimes.Addatimes.stop")
                v.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.exo_icon_play
                )
            } else {
                getMusicPlayerService()!!.mediaPlaySongs()
                startServiceAsStartedService("com.addatimes.Addatimes.play")
                v.background = ContextCompat.getDrawable(this, R.drawable.ic_pause)
            }
        } else {

            serviceBind()
        }
    }

    /**
     * Delivers the action string to MusicPlayerService as a started-service intent, separate from
     * the bound connection.
     */
    private fun startServiceAsStartedService(actionString: String) {

        val serviceIntent = Intent(this, MusicPlayerService::class.java)
        serviceIntent.action = actionString
        startService(serviceIntent)
    }

    /**
     * Asserts a bound service; calling it while unbound throws.
     */
    fun onAudioClose(v: View) {
        getMusicPlayerService()!!.mediaStopSong()
        getMusicPlayerService()!!.stopService()
    }


    /**
     * Fills artwork, title and pause icon, shows the container, then starts a loop that polls the
     * player once per second. Example: duration 185000 ms and position 61500 ms give seek-bar max
     * 185 and progress 61, and the times are formatted from 185 and 61 seconds.
     */
    private fun playerUiUpdate(data: SongsItem) {
        songsImage(binding.audioControls.layoutAudioIvSongsImage, data.ogImage)
        binding.activityMainLlAudioPlayerContainer.visibility = View.VISIBLE
        binding.audioControls.layoutAudioIvPlayButton.background = ContextCompat.getDrawable(
            this,
            R.drawable.ic_pause
        )
        binding.audioControls.layoutAudioTvSongsName.text = data.title

        binding.audioControls.layoutAudioControlIbClose.setOnClickListener {
            stopPlayerUi()
        }

        // Cancelling first means repeated next/previous/start broadcasts never leave two loops
        // writing to the same seek bar.
        progressJob?.cancel()
        progressJob = lifecycleScope.launchWhenCreated {

            // With no media player the loop is skipped, leaving the controls showing the values
            // set above.
            if (getMusicPlayerService()!!.mediaPlayer == null) {
                return@launchWhenCreated
            } else {
                Log.i(TAG, "playerUiUpdate: player updated ")
                val duration = getMusicPlayerService()!!.mediaPlayer!!.duration

                var delay: Long = 1000

                var i = getMusicPlayerService()!!.mediaPlayer!!.currentPosition

                while (i < duration) {
                    with(binding.audioControls) {

                        layoutAudioTvTotalTime.text =
                            CommonUtils.getDurationString(getMusicPlayerService()!!.mediaPlayer!!.duration / 1000)
                        layoutAudioSeekBar.max = getMusicPlayerService()!!.mediaPlayer!!.duration / 1000
                        layoutAudioSeekBar.progress =
                            getMusicPlayerService()!!.mediaPlayer!!.currentPosition / 1000
                        layoutAudioTvCurrentTime.text =
                            CommonUtils.getDurationString(getMusicPlayerService()!!.mediaPlayer!!.currentPosition / 1000)
                    }

                    delay(delay)
                    // Exits the loop when the service or player is gone. While paused the position
                    // stays below duration, so polling continues until cancelled or the lifecycle
                    // ends.
                    i = getMusicPlayerService()?.mediaPlayer?.currentPosition ?: break
                }
            }
        }
        Log.i(TAG, "playerUiUpdate(): ")
    }

    /**
     * Handles local "musicIntent" broadcasts by their "play" extra: "next", "previous" and "start"
     * redraw the whole player from the stored current song, any other non-empty value only swaps
     * the play icon, and null or empty is ignored.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            val data = intent!!.getStringExtra("play")

            if (!data.isNullOrEmpty()) {
                when (data) {
                    "next" -> {
                        playerUiUpdate(getCurrentSong(this@MainActivity))
                    }
                    "previous" -> {
                        playerUiUpdate(getCurrentSong(this@MainActivity))
                    }
                    "start" -> {
                        playerUiUpdate(getCurrentSong(this@MainActivity))
                    }
                    else -> {
                        updatePlayUi()
                    }
                }
                Log.i(TAG, "mReceiver : $data ")
            }
        }
    }

    /**
     * Icon-only refresh, and a no-op when no service is bound, so it is safe to call from onResume
     * before binding.
     */
    fun updatePlayUi() {

        if (getMusicPlayerService() != null) {
            if (getMusicPlayerService()!!.isMediaPlaying()) {
                binding.audioControls.layoutAudioIvPlayButton.background =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exo_icon_pause
                    )
            } else {
                binding.audioControls.layoutAudioIvPlayButton.background =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.exo_icon_play
                    )
            }
        }
    }

    /**
     * Restores the tab saved by the nav listener. "watchlist" loads no fragment here, and any
     * other value, including "home", "more" or nothing saved, falls to home. The nav listener is
     * attached after the fragment choice on this path.
     */
    private fun setInitialSelection() {
        if (SplashActivity.push_notification_type != "2") {
            when (getSelectedMenu(this)) {
                "watchlist" -> {
                }
                "upcoming" -> {

                    replaceMyFragment(UpcomingVideosFragment())
                }
                "search" -> {

                    replaceMyFragment(SearchItemsFragment())
                }
                else -> {
                    binding.activityMainNavView.menu.findItem(R.id.navigation_home).isChecked = true
                    binding.activityMainNavView.menu.findItem(R.id.navigation_home).isCheckable =
                        true

                    replaceMyFragment(HomeFragment())
                }
            }
            binding.activityMainNavView.setOnNavigationItemSelectedListener(
                onNavigationItemSelectedListener
            )
        }
    }

    /**
     * Each branch saves the tab key before swapping fragments, so setInitialSelection can restore
     * it later; the download item is saved as "watchlist". Returning true lets the item show as
     * selected, and an unknown id returns false.
     */
    val onNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->

            when (item.itemId) {
                R.id.navigation_home -> {

                    binding.activityMainNavView.menu.findItem(R.id.navigation_home).isChecked = true
                    binding.activityMainNavView.menu.findItem(R.id.navigation_home).isCheckable =
                        true

                    selectedMenuItem("home")
                    replaceMyFragment(HomeFragment())
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_search -> {


                    selectedMenuItem("search")
                    replaceMyFragment(SearchItemsFragment())
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_more -> {

                    selectedMenuItem("more")
                    replaceMyFragment(MoreItemsFragment())
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_download -> {

                    selectedMenuItem("watchlist")
                    replaceMyFragment(DownloadsFragment())
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_upcoming -> {

                    selectedMenuItem("upcoming")
                    replaceMyFragment(UpcomingVideosFragment())
                    return@OnNavigationItemSelectedListener true
                }
            }
            false
        }

    private fun selectedMenuItem(selectedString: String) {
        setSelectedMenu(this, selectedString)
    }


    /**
     * Uses the class simple name as the tag, so selecting the tab already shown does nothing.
     * Example: with HomeFragment displayed, tapping home finds tag "HomeFragment" and skips the
     * transaction. No back-stack entry is added, and commitAllowingStateLoss lets the delayed
     * notification path commit even after state is saved.
     */
    internal fun replaceMyFragment(fragment: Fragment) {
        if (supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.nav_host_fragment,
                fragment,
                fragment.javaClass.simpleName
            ).commitAllowingStateLoss()
            Log.d("fragment_name", fragment.javaClass.simpleName)
        }
    }

    /**
     * Home is made checkable again first, undoing the notification path that disabled it.
     * Back-stack entries are popped one at a time. With none left, the home tab asks for
     * confirmation in a non-cancelable dialog, and any other tab returns to home instead of
     * leaving.
     */
    override fun onBackPressed() {
        val childFragmentManager = supportFragmentManager
        binding.activityMainNavView.menu.findItem(R.id.navigation_home).isCheckable = true
        when {
            childFragmentManager.backStackEntryCount > 1 -> {
                childFragmentManager.popBackStack()
            }
            childFragmentManager.backStackEntryCount == 1 -> {
                childFragmentManager.popBackStack()
            }
            childFragmentManager.backStackEntryCount == 0 -> {
                if (binding.activityMainNavView.menu.findItem(R.id.navigation_home).isChecked) {
                    val dialog = Dialog(this)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.exitlayout)
                    val confirmBtn = dialog.findViewById<Button>(R.id.dialog_btnConfirm)
                    val cancelBtn = dialog.findViewById<Button>(R.id.dialog_btnCancel)
                    cancelBtn.setOnClickListener { dialog.dismiss() }
                    confirmBtn.setOnClickListener {
                        // Only the confirm button reaches the default back handling that finishes
                        // the activity.
                        super@MainActivity.onBackPressed()
                        dialog.dismiss()
                    }
                    dialog.show()
                } else {
                    binding.activityMainNavView.menu.findItem(R.id.navigation_home).isChecked = true
                    selectedMenuItem("home")
                    replaceMyFragment(HomeFragment())
                }
            }
            else -> {
                Log.d(TAG, "onBackPressed: ")
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, but only sends when online and a login token is non-empty.
        callToDeviceUpdate()

        // Hides the subscribe button once subscribed; nothing shown here makes it visible again.
        if (isUserSubscribed(this)) {
            binding.toolbar.widgetToolbarLlSubscribe.visibility = View.GONE
        }

        setTestPref(this, false)
        // Opens the player once for the video a guest tried to play before signing in.
        openVideo()

        // Refreshes the play icon for broadcasts missed while the receiver was unregistered.
        updatePlayUi()
    }

    fun callToDeviceUpdate() {
        // Runs in a new scope not tied to the activity lifecycle. The api object is created even
        // when offline, and nothing is sent if the local device token is null.
        CoroutineScope(Dispatchers.Main).launch {
            val api = LocalDeviceTokenApi(this@MainActivity, null)
            if (isNetworkConnected()) {

                val loginToken = getUserToken(this@MainActivity)
                if (!loginToken.isNullOrEmpty()) {

                    val localToken = getDeviceLocalToken(this@MainActivity)
                    localToken?.let { api.getLocalDeviceToken(getUserToken(this@MainActivity) ?: "", it) }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        stopVideo()
    }

    /**
     * Only HomeFragment or MoviesFragment in the container have a player to stop; any other
     * fragment is left alone.
     */
    private fun stopVideo() {
        if (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is HomeFragment) {
            val fragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as HomeFragment?
            fragment?.stopPlayer()
        } else {
            if (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is MoviesFragment) {
                val fragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as MoviesFragment?
                fragment?.stopPlayer()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered against the application context and paired with onStop, so player broadcasts
        // update the UI only while the activity is visible.
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(mReceiver, IntentFilter("musicIntent"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(mReceiver)
    }

    /**
     * Pauses rather than stops the service, and hides the container only when bound.
     */
    private fun stopPlayerUi() {
        if (isBound) {
            if (getMusicPlayerService()!!.isMediaPlaying()) {
                getMusicPlayerService()!!.mediaPauseSongs()
            }
            binding.activityMainLlAudioPlayerContainer.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener keeps Firestore updates from reaching an activity that has been
        // destroyed.
        forceLogoutRegistration?.remove()
        forceLogoutRegistration = null
        stopPlayerUi()
    }


    /**
     * The global id is read and cleared before the player starts, so each attempted video opens
     * exactly once.
     */
    private fun openVideo() {
        if (!TextUtils.isEmpty(Constants.TRIED_PLAYING_VIDEO_ID)) {
            val id = Constants.TRIED_PLAYING_VIDEO_ID
            Constants.TRIED_PLAYING_VIDEO_ID = ""
            VideoPlayerSimpleExoActivity.start(
                this,
                id,
                "parental", false, "videoid", "category_slug", "slug", "language_code", "type"
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Listens on device_binding/{userID}. Read errors are logged and ignored, and a missing
     * document is only logged. When "force_logout" converts through its string form to 1, the
     * device record is deleted, preferences are cleared and MainActivity restarts as a fresh task.
     * Example: 1 or "1" logs out, 0 does not, and a non-numeric value throws in toInt.
     */
    private fun logginUserOut(userID: String) {
        val docRef = db!!.collection("device_binding").document(userID)
        forceLogoutRegistration = docRef.addSnapshotListener { snapshot, e ->
            if (e != null) {
                Log.w(TAG, "Listen failed.", e)
                return@addSnapshotListener
            }
            if (snapshot != null && snapshot.exists()) {
                showToast(this@MainActivity, "snapshot")
                Log.d(TAG, "Current data: " + snapshot.data)
                val data = snapshot.data
                if (data != null) {
                    if (data["force_logout"] != null
                        && snapshot["force_logout"].toString().toInt() == 1
                    ) {

                        // Deletion uses the stored user id before clearPreferences runs, since the
                        // id is gone afterwards.
                        deleteMyDevice(getUserID(this)!!)
                        showToast(this, getString(R.string.label_logging_out_))
                        clearPreferences(this)
                        MainActivity.start(this, true)
                    }
                }
            } else {
                Log.d(TAG, "Current data: null")
            }
        }
    }

    private fun deleteMyDevice(userid: String) {
        // Document path is device_binding/{userid}/devices/{userid}_{deviceId}; for user "42" on
        // device "abc" the document is "42_abc".
        db.collection("device_binding").document(userid).collection("devices")
            .document(userid + "_" + CommonUtils.getDeviceUniqueID(this)).delete()
            .addOnCompleteListener { task ->
                Log.d(
                    TAG,
                    "RESULT: Successfully Deleted: " + userid + "_" + CommonUtils.getDeviceUniqueID(this)
                )
            }
    }

    //checking if user is in Bangladesh or not
    private fun getCurrentCountry() {
        // When offline, no lookup runs and neither callback fires, so no FCM topic is subscribed
        // during this launch.
        if (isNetworkConnected()) {
            val api = GetCurrentCountryApi(this, this)
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                api.getCurrentCountry()
            }
        } else {
            showToast(this, getString(R.string.msg_no_internet))
        }
    }

    /**
     * The country is stored first so subscribeFCMTopic sees it.
     */
    override fun onCurrentCountrySuccess(data: CurrentCountryResponseModel) {
        currentCountry = data.country
        subscribeFCMTopic()
    }

    /**
     * Subscribes with whatever country is already held, which is empty on the first lookup and
     * therefore subscribes to nothing.
     */
    override fun onCurrentCountryFailure(msg: String) {
        subscribeFCMTopic()
    }

    companion object {
        private const val TAG = "MainActivity"

        /**
         * With clearPrev, CLEAR_TASK plus NEW_TASK leave this activity alone in a new task, as
         * used by the forced logout.
         */
        fun start(context: Context, clearPrev: Boolean) {

            val intent = Intent(context, MainActivity::class.java)
            if (clearPrev) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
