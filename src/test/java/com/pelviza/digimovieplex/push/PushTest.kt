/*
 * Tests push registration and what notifications open. Starting `MainActivity` requests an FCM
 * token and queues a country topic subscription; `queued` reads that queue through reflection from
 * Firebase Messaging's private fields. A push is handed straight to `FCMMessingServices`, which
 * posts a notification. Its content intent is then replayed through `SplashActivity` into
 * `MainActivity`, and the next started intent shows what the push opened. `SplashActivity` keeps
 * push extras in static fields for the whole process, so `forgetPush` clears them after each test.
 */
package com.pelviza.digimovieplex.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.main.movie.movies.MovieDetailsActivity
import com.pelviza.digimovieplex.ui.main.movie.originals.OriginalDetailsActivity
import com.pelviza.digimovieplex.ui.main.upcoming.UpcomingVideosFragment
import com.pelviza.digimovieplex.ui.other.SplashActivity
import com.pelviza.digimovieplex.utils.services.FCMMessingServices
import com.pelviza.digimovieplex.web.model.country.CurrentCountryResponseModel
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
import org.robolectric.shadows.ShadowLog

/** Push registration (token, country topic) and pushes that open what they name. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        AppTestSupport.host()
    }

    /** The push extras SplashActivity keeps live for the whole process; other tests start without a push. */
    @After
    fun forgetPush() {
        // Every static push field is set back to an empty string, so a later launch behaves as if
        // no push had arrived.
        SplashActivity.id = ""; SplashActivity.slug = ""; SplashActivity.push_notification_type = ""
        SplashActivity.language_code = ""; SplashActivity.url = ""
    }

    @Test
    fun startAsksForTheTokenAndSubscribesToTheTopicOfTheServersCountry() {
        // Counts first, so the wait below looks only for the one operation this start adds.
        val before = queued("S!DigiMovieTest1")
        val main = AppTestSupport.start<MainActivity>().get()
        AppTestSupport.waitFor("the country topic") { queued("S!DigiMovieTest1") == before + 1 }
        // The token request fails in this environment, and `MainActivity` logs an error starting
        // with "FCMToken:".
        AppTestSupport.waitFor("the token call's failure") {
            ShadowLog.getLogsForTag("MainActivity").any { it.type == Log.ERROR && it.msg.startsWith("FCMToken:") }
        }
        // Handling the topic and token leaves the home tab selected.
        assertTrue(main.findViewById<BottomNavigationView>(R.id.activity_main_nav_view).menu.findItem(R.id.navigation_home).isChecked)
    }

    @Test
    fun bangladeshGetsItsOwnTopic() {
        val main = AppTestSupport.start<MainActivity>().get()
        val before = queued("S!MovieplexBD")
        // Calls the country callback directly with "Bangladesh", which must queue exactly one more
        // operation for the Bangladesh topic.
        main.onCurrentCountrySuccess(CurrentCountryResponseModel("Bangladesh"))
        AppTestSupport.waitFor("the Bangladesh topic") { queued("S!MovieplexBD") == before + 1 }
    }

    @Test
    fun pushOpensTheMovieItNames() {
        // The image is served by the test server, so the notification can load it.
        val picture = AppTestSupport.server.apiUrl() + "img/video-101-h.png"
        val shown = receive(mapOf("relation_id" to "101", "relation_slug" to "monsoon-letters", "language_code" to "hi",
            "push_notification_type" to "0"), picture)
        // The title comes from the notification part built in `receive`, and the picture extra
        // shows the image was attached. The channel named by the notification must exist.
        assertEquals("New movie", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertNotNull(shown.extras.get(Notification.EXTRA_PICTURE))
        assertNotNull(notifications().getNotificationChannel(shown.channelId))

        val target = openFrom(shown)
        // Type "0" opens `MovieDetailsActivity`, with the string `relation_id` "101" passed on as
        // int extra 101.
        assertEquals(MovieDetailsActivity::class.java.name, target.component!!.className)
        assertEquals(101, target.getIntExtra("id", 0))
        assertEquals("monsoon-letters", target.getStringExtra("slug"))
        assertEquals("hi", target.getStringExtra("language_code"))
    }

    @Test
    fun pushWithoutUrlOpensItsTargetOneWithUrlItsViewerAndOneWithoutTypeAMovie() {
        // Type "1" opens `OriginalDetailsActivity` with the slug.
        val series = openFrom(receive(mapOf("relation_id" to "2", "relation_slug" to "the-river-house", "language_code" to "hi",
            "push_notification_type" to "1")))
        assertEquals(OriginalDetailsActivity::class.java.name, series.component!!.className)
        assertEquals("the-river-house", series.getStringExtra("slug"))

        val url = "https://www.streaming-portal.example/offer"
        // When a `url` is present, the push opens it with `ACTION_VIEW`, even though its type is
        // "0".
        val viewer = openFrom(receive(mapOf("relation_id" to "101", "relation_slug" to "monsoon-letters", "language_code" to "hi",
            "push_notification_type" to "0", "url" to url)))
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals(url, viewer.dataString)

        // Without `push_notification_type`, the push still opens `MovieDetailsActivity`.
        val untyped = openFrom(receive(mapOf("relation_id" to "101", "relation_slug" to "monsoon-letters", "language_code" to "hi")))
        assertEquals(MovieDetailsActivity::class.java.name, untyped.component!!.className)
    }

    @Test
    fun upcomingPushOpensTheUpcomingTab() {
        // Type "2" carries `relation_id` "0" and opens no detail screen; `MainActivity` switches
        // to the Upcoming fragment and tab instead.
        val main = launchFrom(receive(mapOf("relation_id" to "0", "push_notification_type" to "2")))
        AppTestSupport.waitFor("the Upcoming tab") {
            main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is UpcomingVideosFragment
        }
        assertTrue(main.findViewById<BottomNavigationView>(R.id.activity_main_nav_view).menu.findItem(R.id.navigation_upcoming).isChecked)
    }

    /** Topic operations Firebase Messaging holds until it can reach Google (read from the SDK, which keeps them in memory). */
    private fun queued(op: String): Int {
        // Reads a declared, possibly private, field of the object's own class through reflection.
        fun get(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
        val subscriber = get(FirebaseMessaging.getInstance(), "topicsSubscriberTask") as Task<*>
        // The subscriber task must be complete before `result` can be read.
        AppTestSupport.waitFor("Firebase Messaging's topic store") { subscriber.isComplete }
        val pending = get(subscriber.result!!, "pendingOperations") as Map<*, *>
        // Locks the map, as the SDK may change it from other threads. An op with no queue counts
        // as 0.
        return synchronized(pending) { (pending[op] as java.util.ArrayDeque<*>?)?.size ?: 0 }
    }

    private fun notifications() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** FCM hands the service a message with a notification part and data, as it does while the app is in front. */
    private fun receive(data: Map<String, String>, image: String? = null): Notification {
        // The `gcm.n.*` keys make up the notification part; `data` entries go in as plain extras
        // beside them.
        val bundle = Bundle()
        bundle.putString("gcm.n.e", "1")
        bundle.putString("gcm.n.title", "New movie")
        bundle.putString("gcm.n.body", "Watch it now")
        image?.let { bundle.putString("gcm.n.image", it) }
        data.forEach { (k, v) -> bundle.putString(k, v) }
        // Creates the service with Robolectric and calls `onMessageReceived` directly, with no FCM
        // connection involved.
        Robolectric.buildService(FCMMessingServices::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
        // Returns the notification posted first, at index 0.
        return shadowOf(notifications()).getNotification(0)
    }

    /** Taps the notification: SplashActivity opens with its extras and hands on to MainActivity. */
    private fun launchFrom(notification: Notification): MainActivity {
        // `savedIntent` is the intent inside the notification's `PendingIntent`; `SplashActivity`
        // is launched with it.
        AppTestSupport.launch<SplashActivity>(shadowOf(notification.contentIntent).savedIntent)
        // `SplashActivity` starts `MainActivity`, which is then launched from the intent it
        // started.
        return AppTestSupport.launch<MainActivity>(AppTestSupport.started()).get()
    }

    private fun openFrom(notification: Notification): Intent {
        launchFrom(notification)
        // The target is whatever `MainActivity` starts next; `!!` fails the test if it starts
        // nothing.
        return AppTestSupport.nextStarted()!!
    }
}
