/*
 * Tests decide what a play or trailer tap starts: the player for a paid, signed-in user, the plans
 * screen for an unpaid user, sign-in for a guest, and a trailer for anyone. launchPlayer waits for
 * the player's intent and builds the activity from it. ready then polls for STATE_READY for up to
 * 30000 ms before the media item's URI is read. Stream URLs are built from the test server's
 * apiUrl. An adult title's trailer passes through a confirmation dialog before any intent is
 * started.
 */
package com.pelviza.digimovieplex.player

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.AppTestSupport.item
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.player.PlayerTestSupport.openFromHome
import com.pelviza.digimovieplex.ui.authentication.LoginActivity
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.main.movie.movies.MovieDetailsActivity
import com.pelviza.digimovieplex.ui.main.movie.originals.OriginalDetailsActivity
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import com.pelviza.digimovieplex.ui.settings.subscriptionPlans.SubscriptionPlansActivity
import com.pelviza.digimovieplex.utils.Sharedpref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Full videos behind the sign-in, subscription and device gates, and trailers. */
@RunWith(RobolectricTestRunner::class)
class PlayTest {
    /**
     * Expected streams are this base plus "media/video/<id>/index.m3u8" for full videos or
     * "media/trailer/<id>/index.m3u8" for trailers.
     */
    private val api get() = AppTestSupport.server.apiUrl()

    /**
     * Opens the movie from Home and waits for "Monsoon Letters", so the poster and trailer views
     * act on loaded data.
     */
    private fun details(main: MainActivity): MovieDetailsActivity = openFromHome<MovieDetailsActivity>(main).also {
        AppTestSupport.waitFor("the details") { it.findViewById<TextView>(R.id.widget_video_details_tvTitle).text.toString() == "Monsoon Letters" }
    }

    @Test
    fun subscribedUserPlaysTheVideoTheServerNames() {
        AppTestSupport.signIn(device = true, paid = true)
        // On this screen the poster is the play button.
        details(AppTestSupport.start<MainActivity>().get()).findViewById<View>(R.id.activity_movie_details_rlPoster).performClick()
        val player = PlayerTestSupport.launchPlayer()
        PlayerTestSupport.ready(player)
        assertEquals(api + "media/video/101/index.m3u8", PlayerTestSupport.uri(player))
        assertEquals("Monsoon Letters", player.findViewById<TextView>(R.id.exo_player_control_view_tvVideoName).text.toString())
    }

    @Test
    fun unsubscribedUsersAreSentToThePlansAndGuestsToSignIn() {
        AppTestSupport.signIn(device = true, paid = false)
        val details = details(AppTestSupport.start<MainActivity>().get())
        val play = details.findViewById<View>(R.id.activity_movie_details_rlPoster)
        play.performClick()
        // An unpaid but signed-in user is sent to the plans screen from the details screen.
        PlayerTestSupport.waitStarted(SubscriptionPlansActivity::class.java.name)

        // The player started directly with rating "U" also redirects the unpaid user to the plans
        // screen, so the gate is checked again inside the player.
        VideoPlayerSimpleExoActivity.start(details, "101", "U", false, "", "", "", "", "0")
        PlayerTestSupport.launchPlayer()
        PlayerTestSupport.waitStarted(SubscriptionPlansActivity::class.java.name)

        // Once the stored preferences are cleared, the same poster tap is treated as a guest's and
        // starts LoginActivity.
        Sharedpref.clearPreferences(details)
        play.performClick()
        PlayerTestSupport.waitStarted(LoginActivity::class.java.name)
    }

    @Test
    fun trailerTileAndEpisodeTrailerPlayTheirTrailersForAGuest() {
        // There is no signIn call, so the trailers below are played by a guest.
        val main = AppTestSupport.start<MainActivity>().get()
        details(main).findViewById<View>(R.id.widget_video_details_tvTrailer).performClick()
        val player = PlayerTestSupport.launchPlayer()
        PlayerTestSupport.ready(player)
        assertEquals(api + "media/trailer/101/index.m3u8", PlayerTestSupport.uri(player))
        // The trailer shows its title in the action bar, unlike the full video, which fills the
        // control view's name field.
        assertEquals("Monsoon Letters", player.supportActionBar!!.title)

        val series = openFromHome<OriginalDetailsActivity>(main)
        val episodes = series.findViewById<RecyclerView>(R.id.activity_originals_details_rvEpisode)
        // Episodes load asynchronously, so the test waits for at least one before tapping it.
        AppTestSupport.waitFor("the episodes") { (episodes.adapter?.itemCount ?: 0) > 0 }
        item(episodes, 0).findViewById<View>(R.id.item_season_episode_tvTrailer).performClick()
        val trailer = PlayerTestSupport.waitStarted(VideoPlayerSimpleExoActivity::class.java.name)
        // An episode trailer passes the full trailer URL as "id" with "bool" true, whereas playing
        // an episode passes its plain id with false.
        assertEquals(listOf(api + "media/trailer/201/index.m3u8", true), listOf(trailer.getStringExtra("id"), trailer.getBooleanExtra("bool", false)))
    }

    @Test
    fun adultTitleAsksBeforeItsTrailerPlays() {
        // Movie 104 is opened directly by id. The started intent is then launched by hand, since
        // Robolectric does not start it on its own.
        MovieDetailsActivity.start(AppTestSupport.start<MainActivity>().get(), 104)
        val details = AppTestSupport.launch<MovieDetailsActivity>(PlayerTestSupport.waitStarted(MovieDetailsActivity::class.java.name)).get()
        AppTestSupport.waitFor("Night Raid") { details.findViewById<TextView>(R.id.widget_video_details_tvTitle).text.toString() == "Night Raid" }
        details.findViewById<View>(R.id.widget_video_details_tvTrailer).performClick()
        // No intent is queued after the trailer tap, because the adult title asks first.
        assertNull(AppTestSupport.nextStarted())
        val ask: Dialog = ShadowDialog.getLatestDialog()
        ask.findViewById<View>(R.id.dialog_btnConfirm).performClick()
        val trailer = PlayerTestSupport.waitStarted(VideoPlayerSimpleExoActivity::class.java.name)
        // The "parental" extra carries the title's rating, "A".
        assertEquals(listOf(api + "media/trailer/104/index.m3u8", "A"), listOf(trailer.getStringExtra("id"), trailer.getStringExtra("parental")))
    }
}
