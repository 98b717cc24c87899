/*
 * Tests downloads through ExoPlayer's DownloadService against the stub server. The cases are a
 * trailer downloaded from the movie details screen and removed, the login and plan gates on the
 * icon, a paused and resumed episode, a refused download, and an offline download restarted by the
 * platform job. Robolectric does not run started services itself, so deliverServiceIntents passes
 * each intent the app sent to DemoDownloadService to a single ServiceController. DemoUtil and
 * DownloadService keep process-wide state in static fields, so resetDownloads clears it by
 * reflection around every test. online marks the active network as validated.
 */
package com.pelviza.digimovieplex.downloads

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ClipData
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.PersistableBundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.AppTestSupport.caller
import com.pelviza.digimovieplex.AppTestSupport.waitFor
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.ui.authentication.LoginActivity
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.main.downloads.DemoDownloadService
import com.pelviza.digimovieplex.ui.main.downloads.DemoUtil
import com.pelviza.digimovieplex.ui.main.downloads.OfflineVideoModel
import com.pelviza.digimovieplex.ui.main.downloads.TrackSelectionDialog
import com.pelviza.digimovieplex.ui.main.movie.movies.MovieDetailsActivity
import com.pelviza.digimovieplex.ui.main.movie.originals.OriginalDetailsActivity
import com.pelviza.digimovieplex.ui.settings.subscriptionPlans.SubscriptionPlansActivity
import com.pelviza.digimovieplex.utils.Sharedpref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Downloads: the details screens' download icons, the footer, DemoDownloadService and its notifications. */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = AppTestSupport.server.apiUrl()
    /**
     * The single service instance of a test: created by deliverServiceIntents on the first intent,
     * destroyed in tearDown or when a test simulates a process end.
     */
    private var service: ServiceController<DemoDownloadService>? = null
    /**
     * Running start id handed to onStartCommand, raised once per delivered intent.
     */
    private var startId = 0

    @Before
    fun setUp() {
        // Leftovers of an earlier test class are only dropped here; tearDown releases what this
        // test built.
        resetDownloads(release = false)
        online()
    }

    @After
    fun tearDown() {
        // The service is destroyed before the manager and cache it uses are released.
        service?.destroy()
        resetDownloads()
    }

    @Test
    fun movieTrailerDownloadsFromHomeAndSecondTapRemovesIt() {
        val main = AppTestSupport.start<MainActivity>().get()
        // What a subscribed user's login leaves behind.
        Sharedpref.setUserLoggedIn(true, main)
        Sharedpref.setUserSubscribed(true, main)
        val feed = main.findViewById<RecyclerView>(R.id.fragment_home_rvHome)
        // Each try scrolls the feed by 100 px so more rows get laid out, then takes the first tile
        // of any filled category row.
        waitFor("a title in the home feed") { feed.scrollBy(0, 100); firstFeedTile(feed) != null }
        firstFeedTile(feed)!!.performClick()
        val details = AppTestSupport.launch<MovieDetailsActivity>(AppTestSupport.nextStarted()!!).get()
        waitFor("the movie's details") { details.findViewById<TextView>(R.id.widget_video_details_tvTitle).text == "Monsoon Letters" }

        details.findViewById<View>(R.id.activity_movie_details_ivDownload).performClick()
        chooseTracks(details)
        // Confirming the dialog sends the add-download intent, which only reaches the service once
        // delivered here.
        deliverServiceIntents()
        val footer = details.findViewById<View>(R.id.activity_video_details_downloadFooter)
        var progress: Notification? = null
        var footerWhileDownloading = View.GONE
        // The listener records the service's foreground notification and the footer's visibility
        // while the download runs, since both change once it completes.
        DemoUtil.getDownloadManager(details).addListener(object : DownloadManager.Listener {
            override fun onDownloadChanged(manager: DownloadManager, download: Download, e: Exception?) {
                // Only the downloading state is recorded; queued, completed and removal changes
                // are ignored.
                if (download.state != Download.STATE_DOWNLOADING) return
                progress = shadowOf(service!!.get()).lastForegroundNotification
                footerWhileDownloading = footer.visibility
            }
        })
        // Each poll first delivers newly sent service intents, then looks for the title in
        // Sharedpref's downloaded list.
        waitFor("the download to complete") { deliverServiceIntents(); Sharedpref.getDownloadedList(details).isNotEmpty() }
        val url = api + "media/trailer/101/index.m3u8"
        // The stored entry holds the trailer's HLS URL, the title and the movie's image URL on the
        // stub server.
        assertEquals(listOf(OfflineVideoModel(url, true, "Monsoon Letters", api + "img/video-101-v.png")), Sharedpref.getDownloadedList(details))
        // The footer is shown during the download and hidden after it.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(footerWhileDownloading, footer.visibility))
        assertEquals(app.getString(R.string.exo_download_downloading), progress!!.extras.getString(Notification.EXTRA_TITLE))
        // The completed notification's big text carries the title.
        assertEquals("Monsoon Letters", endNotificationText(R.string.exo_download_completed))

        // A second tap on the same icon must take the download out of the index.
        details.findViewById<View>(R.id.activity_movie_details_ivDownload).performClick()
        waitFor("the download to be removed") { deliverServiceIntents(); DemoUtil.getDownloadManager(details).downloadIndex.getDownload(url) == null }
    }

    @Test
    fun movieDownloadIconSendsGuestsToLoginAndUnsubscribedUsersToPlans() {
        AppTestSupport.host()
        // Opened for movie 101 with no session, so the user is a guest.
        MovieDetailsActivity.start(caller(), 101)
        val details = AppTestSupport.launch<MovieDetailsActivity>(AppTestSupport.nextStarted()!!).get()
        waitFor("the movie's details") { details.findViewById<TextView>(R.id.widget_video_details_tvTitle).text == "Monsoon Letters" }
        val icon = details.findViewById<View>(R.id.activity_movie_details_ivDownload)

        icon.performClick()
        assertEquals(LoginActivity::class.java.name, AppTestSupport.nextStarted()!!.component!!.className)
        // Logged in but not subscribed, the next tap must lead to the plans screen.
        Sharedpref.setUserLoggedIn(true, app)
        icon.performClick()
        assertEquals(SubscriptionPlansActivity::class.java.name, AppTestSupport.nextStarted()!!.component!!.className)
        // After a second of idle time no track dialog may have appeared and no intent may have
        // reached the download service.
        idle(1000)
        assertTrue(details.supportFragmentManager.fragments.none { it is TrackSelectionDialog })
        assertEquals(emptyList<Intent>(), downloadServiceIntents())
    }

    @Test
    fun episodeDownloadWaitsWhilePausedAndSeriesIconRemovesIt() {
        AppTestSupport.host()
        OriginalDetailsActivity.start(caller(), "the-river-house", 2, "hi")
        val series = AppTestSupport.launch<OriginalDetailsActivity>(AppTestSupport.nextStarted()!!).get()
        val episodes = series.findViewById<RecyclerView>(R.id.activity_originals_details_rvEpisode)
        waitFor("the episodes") { episodes.childCount > 0 }
        val pause = series.findViewById<View>(R.id.layout_download_footer_ibPause)
        val resume = series.findViewById<View>(R.id.layout_download_footer_ibResume)

        // The first episode's icon is tapped and Pause pressed before the tracks are chosen, so
        // the request is added while downloads are paused.
        episodes.getChildAt(0).findViewById<View>(R.id.download_video).performClick()
        pause.performClick()
        // Pause and Resume swap visibility.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(pause.visibility, resume.visibility))
        chooseTracks(series)
        deliverServiceIntents()
        val manager = DemoUtil.getDownloadManager(series)
        waitFor("the download to be queued") { manager.currentDownloads.isNotEmpty() }
        // After a second of idle time the download is still queued rather than downloading, since
        // downloads are paused.
        idle(1000)
        assertEquals(Download.STATE_QUEUED, manager.currentDownloads.single().state)

        // Resume swaps the buttons back and lets the download run to completion.
        resume.performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(pause.visibility, resume.visibility))
        waitFor("the download to complete") { deliverServiceIntents(); Sharedpref.getDownloadedList(series).isNotEmpty() }
        val url = api + "media/trailer/201/index.m3u8"
        assertEquals(listOf(OfflineVideoModel(url, true, "The River House", api + "img/series-2-v.png")), Sharedpref.getDownloadedList(series))

        // The series screen's own download icon removes the episode's download.
        series.findViewById<View>(R.id.activity_movie_details_ivDownload).performClick()
        waitFor("the download to be removed") { deliverServiceIntents(); manager.downloadIndex.getDownload(url) == null }
    }

    @Test
    fun refusedDownloadEndsInTheFailedNotificationAndIsOfferedAgainNotRemoved() {
        AppTestSupport.host()
        // A full video: the server wants the signed cookies that only the player sends.
        val url = api + "media/video/101/index.m3u8"
        // Adds the download straight through DownloadService, carrying the title as the request's
        // data.
        DownloadService.sendAddDownload(app, DemoDownloadService::class.java, request(url, "Monsoon Letters"), false)
        val failed = app.getString(R.string.exo_download_failed)
        // 40000 raises waitFor's limit for this slower path to the failed notification.
        waitFor("the download to fail", 40000) { deliverServiceIntents(); notifications().any { it.extras.getString(Notification.EXTRA_TITLE) == failed } }
        // The failed notification's text is the title taken from the request data.
        assertEquals("Monsoon Letters", endNotificationText(R.string.exo_download_failed))

        val screen = caller()
        val tracker = DemoUtil.getDownloadTracker(screen)
        // toggleDownload is called once with a null item, then with the refused URL. The second
        // call must end in the something-went-wrong toast and send no intent to the service, so
        // the failed entry is not removed.
        tracker.toggleDownload(screen.supportFragmentManager, null, null)
        tracker.toggleDownload(screen.supportFragmentManager,
            MediaItem.Builder().setUri(url).setMimeType(MimeTypes.APPLICATION_M3U8).build(), DemoUtil.buildRenderersFactory(screen, false))
        waitFor("the prepare error") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.msg_something_went_wrong) }
        assertEquals(emptyList<Intent>(), downloadServiceIntents())
    }

    @Test
    fun offlineDownloadWaitsForThePlatformJobThatRestartsTheService() {
        AppTestSupport.host()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetworkInfo
        // Clearing the active network info leaves the download requirement unmet, and the test
        // expects a platform restart job instead of progress.
        shadowOf(cm).setActiveNetworkInfo(null)
        val url = api + "media/trailer/102/index.m3u8"
        DownloadService.sendAddDownload(app, DemoDownloadService::class.java, request(url, "Last Train to Shimla"), false)
        val jobs = app.getSystemService(JobScheduler::class.java)
        waitFor("the restart job") { deliverServiceIntents(); jobs.allPendingJobs.isNotEmpty() }
        val job = jobs.allPendingJobs.single()
        // The job has id 1, and its service must be guarded by BIND_JOB_SERVICE, which the
        // platform requires of job services.
        assertEquals(1, job.id)
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, app.packageManager.getServiceInfo(job.service, 0).permission)

        // The process is gone; the network returns and the host runs the job.
        service!!.destroy()
        // Clearing service lets deliverServiceIntents create a fresh instance, as after a process
        // restart.
        service = null
        // The old manager is released and dropped, so the restart builds a new one as a new
        // process would.
        resetDownloads()
        shadowOf(cm).setActiveNetworkInfo(network)
        // JobParameters has no public constructor, so this reflective call uses the 13-argument
        // form, passing the job's id and extras and leaving the rest null, zero or false.
        val params = JobParameters::class.java.getConstructor(IBinder::class.java, String::class.java, Int::class.java,
            PersistableBundle::class.java, Bundle::class.java, ClipData::class.java, Int::class.java, Boolean::class.java,
            Boolean::class.java, Boolean::class.java, Array<Uri>::class.java, Array<String>::class.java, Network::class.java)
            .newInstance(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null)
        // Running the scheduler's job service makes it start DemoDownloadService, and
        // deliverServiceIntents below creates the service.
        Robolectric.buildService(PlatformScheduler.PlatformSchedulerService::class.java).create().get().onStartJob(params)
        deliverServiceIntents()
        // A non-null service shows that the job restarted it.
        assertNotNull(service)
        waitFor("the download to complete") { DemoUtil.getDownloadManager(app).downloadIndex.getDownload(url)?.state == Download.STATE_COMPLETED }
    }

    /**
     * Builds an HLS request whose id is the URL and whose data is the title in UTF-8, which the
     * notifications show.
     */
    private fun request(url: String, title: String) =
        DownloadRequest.Builder(url, Uri.parse(url)).setMimeType(MimeTypes.APPLICATION_M3U8).setData(Util.getUtf8Bytes(title)).build()

    /**
     * Searches the whole view tree for category rows that have children and takes the first child
     * of the first such row, or null.
     */
    private fun firstFeedTile(feed: RecyclerView): View? =
        views(feed).filter { it.id == R.id.widget_category_content_rvShow && it is RecyclerView && it.childCount > 0 }
            .map { (it as RecyclerView).getChildAt(0) }.firstOrNull()

    /**
     * Depth-first list of v and all its descendants, with v first.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Waits for the tracker's track dialog and confirms it, as the user would. */
    private fun chooseTracks(activity: FragmentActivity) {
        var dialog: TrackSelectionDialog? = null
        waitFor("the track selection dialog") {
            // The dialog counts as ready only once its view exists, since the OK button is looked
            // up in that view.
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<TrackSelectionDialog>().firstOrNull()
            dialog?.view != null
        }
        dialog!!.requireView().findViewById<View>(R.id.track_selection_dialog_ok_button).performClick()
    }

    /**
     * Drains every started-service intent and keeps only those resolving to DemoDownloadService;
     * the others are consumed as well.
     */
    private fun downloadServiceIntents(): List<Intent> = generateSequence { shadowOf(app).nextStartedService }
        .filter { app.packageManager.resolveService(it, 0)?.serviceInfo?.name == DemoDownloadService::class.java.name }.toList()

    /** Hands the intents the app sent to DemoDownloadService to the service, creating it first, as the host does. */
    private fun deliverServiceIntents() {
        while (true) {
            // Returns once no started-service intent is left.
            val intent = shadowOf(app).nextStartedService ?: return
            val info = app.packageManager.resolveService(intent, 0)?.serviceInfo
            if (info?.name != DemoDownloadService::class.java.name) continue
            // Makes the intent explicit, naming the resolved service.
            intent.component = ComponentName(info.packageName, info.name)
            // The first delivered intent creates the service; later ones go to that same instance.
            if (service == null) service = Robolectric.buildService(DemoDownloadService::class.java, intent).create()
            // ++startId gives each command a new start id: 1, 2, 3 and so on.
            service!!.get().onStartCommand(intent, 0, ++startId)
        }
    }

    private fun idle(ms: Long) {
        // Advances the main looper in 100 ms steps and sleeps as long each time, so timers and
        // background threads both move on. For 1000 ms that is ten steps, and 150 ms gives one
        // step through integer division.
        repeat((ms / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
    }

    /**
     * Exactly one notification must have the given title; single throws when none or several do.
     */
    private fun endNotificationText(titleId: Int): String = shadowOf(app.getSystemService(NotificationManager::class.java))
        .allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == app.getString(titleId) }
        .extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString()

    private fun notifications(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** A device on a validated network, which the download manager's default requirement asks for. */
    private fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The validated capability is set on the current active network.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** DemoUtil keeps one download manager per process; each test starts as a new process would. What an
     *  earlier test class left behind is only dropped: its files are gone with that test. */
    private fun resetDownloads(release: Boolean = true) {
        // Gives reflective access to a private field of DemoUtil by name.
        fun field(name: String) = DemoUtil::class.java.getDeclaredField(name).apply { isAccessible = true }
        // The manager is released before the cache it writes to.
        if (release) {
            (field("downloadManager").get(DemoUtil) as DownloadManager?)?.release()
            (field("downloadCache").get(DemoUtil) as Cache?)?.release()
        }
        // Every cached helper is nulled, so the next DemoUtil call rebuilds it. DownloadService's
        // static map of manager helpers is also cleared, so a new service does not reuse one tied
        // to the old manager.
        for (name in listOf("dataSourceFactory", "httpDataSourceFactory", "databaseProvider", "downloadCache",
                "downloadManager", "downloadTracker", "downloadNotificationHelper")) field(name).set(DemoUtil, null)
        (DownloadService::class.java.getDeclaredField("downloadManagerHelpers").apply { isAccessible = true }
            .get(null) as HashMap<*, *>).clear()
    }
}
