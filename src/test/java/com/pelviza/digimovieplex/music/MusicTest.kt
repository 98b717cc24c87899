/*
 * Robolectric tests of music playback. A search leads to an album or song, and a tap makes
 * MusicPlayerService play through the MediaPlayer held in Singleton, with a foreground
 * notification carrying previous, play/pause and next actions. The mini player in
 * AlbumDetailsActivity or MainActivity follows the current song. Robolectric only records
 * startService intents, so after each click or notification tap deliverStarted passes the queued
 * intents to the bound service's onStartCommand. Every launched activity goes into opened so
 * @After can tear them down. @Before registers durations for song files 601 to 605, because
 * ShadowMediaPlayer only prepares sources it has been told about.
 */
package com.pelviza.digimovieplex.music

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.AppTestSupport.item
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.push.SdkHost
import com.pelviza.digimovieplex.push.SdkHost.settle
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.main.music.AlbumDetailsActivity
import com.pelviza.digimovieplex.ui.search.SearchActivity
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.utils.Singleton
import com.pelviza.digimovieplex.utils.services.MusicPlayerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** Albums and songs found in search, played by MusicPlayerService with its notification and the album's and Main's mini players. */
@RunWith(RobolectricTestRunner::class)
class MusicTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Duration in ms for each song URL, filled by playable. Tests use it to advance the main
     * looper past a song's end.
     */
    private val lengths = HashMap<String, Int>()
    /**
     * Controllers of every activity these tests launch, in launch order, so quiet() can destroy
     * them.
     */
    private val opened = ArrayList<ActivityController<out Activity>>()

    /** Host setup: Robolectric's MediaPlayer plays what it is told about, so it learns each song file the server serves. */
    @Before
    fun host() {
        SdkHost.host()
        for (id in 601..605) playable(song(id))
    }

    @After
    fun quiet() {
        // Teardown runs newest first, through pause, stop and destroy, so each activity goes
        // through the normal lifecycle order.
        opened.reversed().forEach { it.pause().stop().destroy() }
        // The player is shared through Singleton across tests, so it is reset to keep a song or
        // data source from carrying over.
        Singleton.getMediaPlayer().reset()
    }

    @Test
    fun albumFoundInSearchShowsItsSongsAndATapPlaysIt() {
        val album = openAlbum("Monsoon Songs")
        val songs = album.findViewById<RecyclerView>(R.id.activity_album_details_rvSongs)
        assertEquals("Monsoon Songs", text(album, R.id.activity_album_details_tvAlbumName))
        // The album holds three songs, and row 1 must show the title and then the artist.
        assertEquals("3 Songs", text(album, R.id.activity_album_details_tvTotal))
        assertEquals(listOf("Paper Boats", "Meera Das"), AppTestSupport.visibleTexts(item(songs, 1)))
        val poster = album.findViewById<ImageView>(R.id.activity_album_details_ivPoster)
        val side = album.findViewById<View>(R.id.activity_album_details_rlPoster).layoutParams.width
        // The art is scaled to a square whose side is the width of the poster container's layout
        // params; the wait covers the asynchronous image load.
        AppTestSupport.waitFor("the album art") { poster.drawable?.intrinsicWidth == side && poster.drawable?.intrinsicHeight == side }
        // Opening the album from search must have logged a search event with content id "1" and
        // type "Album".
        assertTrue(searchEvent("1", "Album"))

        item(songs, 0).performClick()
        // The tap only queues a start intent, and deliverStarted makes the service act on it.
        val service = deliverStarted(album)
        assertTrue(service.isMediaPlaying())
        assertEquals(DataSource.toDataSource(song(601)), shadowOf(service.mediaPlayer).dataSource)
        // The service must be in the foreground with a notification titled with the first song, on
        // a channel that exists, with a large icon.
        val shown = foreground(service, "First Rain")
        assertNotNull(notifications().getNotificationChannel(shown.channelId))
        assertNotNull(shown.getLargeIcon())
        settle("the mini player") { text(album, R.id.layout_audio_tvSongsName) == "First Rain" }
        val container = album.findViewById<View>(R.id.activity_album_details_llAudioPlayerContainer)
        assertEquals(View.VISIBLE, container.visibility)
        // The album screen's mini player must pause, resume and close the service; after that the
        // back arrow closes the album.
        miniPlayerButtonsDrive(album, service, container)
        AppTestSupport.backArrowCloses(album)
    }

    @Test
    fun notificationActionsDriveTheServiceTheMiniPlayerFollowsAndARestartWithNoIntentStops() {
        val album = openAlbum("Monsoon Songs")
        item(album.findViewById(R.id.activity_album_details_rvSongs), 0).performClick()
        val service = deliverStarted(album)

        // Action index 2 is next, so song 601 moves on to 602, and both the stored current song
        // and the player's source follow.
        tap(foreground(service, "First Rain"), NEXT, album)
        assertEquals("Paper Boats", Sharedpref.getCurrentSong(app).title)
        assertEquals(DataSource.toDataSource(song(602)), shadowOf(service.mediaPlayer).dataSource)
        settle("the mini player on the next song") { text(album, R.id.layout_audio_tvSongsName) == "Paper Boats" }

        tap(foreground(service, "Paper Boats"), PLAY_PAUSE, album)
        assertFalse(service.isMediaPlaying())
        // After a pause, the play/pause action is rebuilt to carry the play intent, and after
        // resuming it carries the pause intent. action() reads the action string from the
        // PendingIntent's saved intent.
        settle("the notification offering play") { action(service, PLAY_PAUSE) == "com.addatimes.Addatimes.play" }
        // The last foreground notification is read again here, because each state change posts a
        // new one with new actions.
        tap(shadowOf(service).lastForegroundNotification, PLAY_PAUSE, album)
        assertTrue(service.isMediaPlaying())
        settle("the notification offering pause") { action(service, PLAY_PAUSE) == "com.addatimes.Addatimes.pause" }

        tap(shadowOf(service).lastForegroundNotification, PREVIOUS, album)
        settle("the mini player on the previous song") { text(album, R.id.layout_audio_tvSongsName) == "First Rain" }
        foreground(service, "First Rain")

        // This call, made after returning to the first song, must end playback. The service then
        // leaves the foreground and stops itself.
        album.onClickToPlay(album.findViewById(R.id.layout_audio_ivPlayButton))
        deliverStarted(album)
        assertFalse(service.isMediaPlaying())
        assertTrue(shadowOf(service).isForegroundStopped)
        assertTrue(shadowOf(service).isStoppedBySelf)

        val restarted = Robolectric.buildService(MusicPlayerService::class.java).create().get()
        // A service started again with a null intent, as Android passes when it restarts a
        // service, must stop itself rather than play.
        restarted.onStartCommand(null, 0, 1)
        assertTrue(shadowOf(restarted).isStoppedBySelf)
    }

    @Test
    fun mainShowsTheMiniPlayerForTheNextSongAndWhenCreatedDuringASongAndItsButtonsDriveTheService() {
        val album = openAlbum("Monsoon Songs")
        // Main, the first opened activity from openSearch, is paused and stopped, so the song
        // starts while Main is in the background.
        val home = opened.first().pause().stop()
        item(album.findViewById(R.id.activity_album_details_rvSongs), 0).performClick()
        val service = deliverStarted(album)
        // The search and album screens are destroyed, and retainAll leaves only Main in opened, so
        // quiet() does not destroy them twice.
        opened.drop(1).reversed().forEach { it.pause().stop().destroy() }
        opened.retainAll(listOf(home))
        // Main returns while a song plays, and the next-action tap checks that its mini player
        // follows the change.
        val main = home.restart().resume().get() as MainActivity
        tap(foreground(service, "First Rain"), NEXT, main)
        settle("Main's mini player on the next song") { text(main, R.id.layout_audio_tvSongsName) == "Paper Boats" }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.activity_main_llAudioPlayerContainer).visibility)

        // A Main created during a song must show that song in its mini player at once, without
        // waiting for a change.
        val created = AppTestSupport.start<MainActivity>().also { opened += it }.get()
        settle("the mini player of a new Main") { text(created, R.id.layout_audio_tvSongsName) == "Paper Boats" }
        miniPlayerButtonsDrive(created, service, created.findViewById(R.id.activity_main_llAudioPlayerContainer))
    }

    @Test
    fun skippingWrapsAroundTheAlbumAndASongsEndPlaysTheNext() {
        val album = openAlbum("Monsoon Songs")
        // Row 2 is the last song, 603. Next wraps to 601, and previous from 601 wraps back to 603.
        item(album.findViewById(R.id.activity_album_details_rvSongs), 2).performClick()
        val service = deliverStarted(album)
        tap(foreground(service, "Grey Skies"), NEXT, album)
        tap(foreground(service, "First Rain"), PREVIOUS, album)
        foreground(service, "Grey Skies")

        // Advancing the looper clock by song 603's length plus 100 ms lets ShadowMediaPlayer
        // complete it. The service must then start the next song, wrapping to 601.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(lengths.getValue(song(603)) + 100L))
        assertEquals(DataSource.toDataSource(song(601)), shadowOf(service.mediaPlayer).dataSource)
        assertTrue(service.isMediaPlaying())
        settle("the mini player after the song ended") { text(album, R.id.layout_audio_tvSongsName) == "First Rain" }
    }

    @Test
    fun songFoundInSearchPlaysThroughTheService() {
        val search = openSearch("Night Market")
        item(search.findViewById(R.id.activity_search_rvSongs), 0).performClick()
        val service = deliverStarted(search)
        assertTrue(service.isMediaPlaying())
        assertEquals(DataSource.toDataSource(song(604)), shadowOf(service.mediaPlayer).dataSource)
        // A song played from search brings no album list, so the stored songs list stays empty.
        assertTrue(Sharedpref.getSongsList(app).isEmpty())
        foreground(service, "Night Market")
        assertTrue(searchEvent("604", "Song"))
    }

    @Test
    fun unknownAlbumIsReported() {
        // The album is started from a bare activity with id 99, which the server does not know;
        // its intent is taken from the started-activity queue.
        AlbumDetailsActivity.start(Robolectric.buildActivity(Activity::class.java).get(), 99)
        val album = open<AlbumDetailsActivity>(AppTestSupport.nextStarted()!!)
        AppTestSupport.waitFor("the failure toast") { ShadowToast.getTextOfLatestToast() == "Error Try Again" }
        // A failed load may leave the adapter null, and that counts as 0 songs.
        assertEquals(0, album.findViewById<RecyclerView>(R.id.activity_album_details_rvSongs).adapter?.itemCount ?: 0)
    }

    /** The mini player's play/pause pauses and resumes [service]; its close ends the playing and hides [container]. */
    private fun miniPlayerButtonsDrive(activity: BaseActivity, service: MusicPlayerService, container: View) {
        val play = activity.findViewById<View>(R.id.layout_audio_ivPlayButton)
        play.performClick()
        deliverStarted(activity)
        assertFalse(service.isMediaPlaying())
        play.performClick()
        deliverStarted(activity)
        assertTrue(service.isMediaPlaying())
        activity.findViewById<View>(R.id.layout_audio_control_ibClose).performClick()
        assertFalse(service.isMediaPlaying())
        assertEquals(View.GONE, container.visibility)
    }

    /**
     * True if SdkHost recorded a search event with this content id and content type.
     */
    private fun searchEvent(id: String, type: String) = SdkHost.facebookEvents().any {
        it.optString("_eventName") == "fb_mobile_search" && it.optString("ContentID") == id && it.optString("ContentType") == type
    }

    /**
     * Song files are fetched from AppTestSupport.server's API URL, under media/song/.
     */
    private fun song(id: Int) = AppTestSupport.server.apiUrl() + "media/song/$id.wav"

    private fun playable(url: String) {
        val wav = URL(url).readBytes()
        // The standard 44-byte WAV header holds the byte rate as a little-endian int at offset 28,
        // and the audio data follows it. Multiplying by 1000L before dividing keeps millisecond
        // precision in a Long. Example: 88,244 bytes at 88,200 bytes per second gives 88,200 ×
        // 1000 / 88,200 = 1000 ms.
        val ms = ((wav.size - 44) * 1000L / ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN).getInt(28)).toInt()
        lengths[url] = ms
        // MediaInfo takes the duration and a preparation delay of 0, so prepare completes with no
        // extra wait.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(ms, 0))
    }

    private fun openSearch(term: String): SearchActivity {
        val main = AppTestSupport.start<MainActivity>().also { opened += it }.get()
        main.findViewById<View>(R.id.widget_toolbar_ivSearch).performClick()
        // The search icon only starts an activity, so its intent is taken from the
        // started-activity queue and launched here.
        val search = open<SearchActivity>(AppTestSupport.nextStarted()!!)
        search.findViewById<EditText>(R.id.widget_search_etSearch).setText(term)
        return search
    }

    private fun openAlbum(name: String): AlbumDetailsActivity {
        item(openSearch(name).findViewById(R.id.activity_search_rvAlbums), 0).performClick()
        val album = open<AlbumDetailsActivity>(AppTestSupport.nextStarted()!!)
        val songs = album.findViewById<RecyclerView>(R.id.activity_album_details_rvSongs)
        // The album's songs load asynchronously, and callers may only tap rows once at least one
        // exists.
        AppTestSupport.waitFor("the album's songs") { (songs.adapter?.itemCount ?: 0) > 0 }
        return album
    }

    /**
     * Every activity opened this way is recorded for teardown in quiet().
     */
    private fun <T : Activity> open(intent: Intent): T = AppTestSupport.launch<T>(intent).also { opened += it }.get()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun notifications() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun foreground(service: MusicPlayerService, title: String): Notification {
        // The service posts its notification asynchronously, so this waits until the latest
        // foreground notification shows this title.
        settle("the notification for $title") {
            shadowOf(service).lastForegroundNotification?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString() == title
        }
        return shadowOf(service).lastForegroundNotification
    }

    private fun action(service: MusicPlayerService, index: Int) =
        shadowOf(shadowOf(service).lastForegroundNotification.actions[index].actionIntent).savedIntent.action

    /** Taps a notification action: its PendingIntent starts the service, which the host hands the intent. */
    private fun tap(notification: Notification, index: Int, activity: BaseActivity) {
        // send() only queues a start intent for the service, and deliverStarted delivers it.
        notification.actions[index].actionIntent.send()
        deliverStarted(activity)
    }

    /** Hands the intents given to startService to the running service, as the host would. */
    private fun deliverStarted(activity: BaseActivity): MusicPlayerService {
        // The activity must already be bound to the service; the !! fails the test otherwise.
        val service = activity.getMusicPlayerService()!!
        var intent: Intent?
        while (shadowOf(app).nextStartedService.also { intent = it } != null) service.onStartCommand(intent, 0, 1)
        return service
    }

    companion object {
        /**
         * Indexes of the notification's actions, in the order the service adds them.
         */
        const val PREVIOUS = 0
        const val PLAY_PAUSE = 1
        const val NEXT = 2
    }
}
