/*
 * Robolectric tests drive the movie, actor and series details screens against the test server and
 * check the text, list sizes and started intents each screen produces. Screens are reached by
 * tapping through Home, by an explicit intent or by resolving a deep link. Data arrives
 * asynchronously, so every check on server content follows a polling wait such as titled or
 * AppTestSupport.waitFor. A plain assertion straight after launch could run before the response
 * lands. Intents are read in the order they were started, and PlayerTestSupport.started drops any
 * that were started before the one a test is looking for.
 */
package com.pelviza.digimovieplex.player

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.AppTestSupport.item
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.player.PlayerTestSupport.openFromHome
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.main.movie.movies.MovieDetailsActivity
import com.pelviza.digimovieplex.ui.main.movie.originals.OriginalDetailsActivity
import com.pelviza.digimovieplex.ui.player.actorDetails.ActorDetailsActivity
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The movie and series details screens, filled from the server. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    /**
     * A missing id or a non-TextView view makes this throw, rather than letting the assertion fail
     * cleanly.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Polls the title view rather than asserting it, because the title is filled by an
     * asynchronous load. The same call also detects the screen reloading in place after a similar
     * title is tapped.
     */
    private fun titled(activity: Activity, title: String) =
        AppTestSupport.waitFor("the title $title") { activity.text(R.id.widget_video_details_tvTitle) == title }

    @Test
    fun movieDetailsFromHomeShowTheVideoItsCastAndSimilarTitles() {
        // openFromHome keeps tapping Home items until one starts MovieDetailsActivity. Which movie
        // opens therefore depends on the feed, which this test expects to be "Monsoon Letters".
        val details = openFromHome<MovieDetailsActivity>(AppTestSupport.start<MainActivity>().get())
        titled(details, "Monsoon Letters")
        // The starring line joins the cast names with ", ", and the movie has exactly one genre
        // chip.
        assertEquals("Asha Verma, Rohan Mehta", details.text(R.id.widget_video_details_tvStarring))
        assertEquals(1, details.findViewById<RecyclerView>(R.id.rec_genre_list).adapter!!.itemCount)
        assertEquals("Drama", details.text(R.id.widget_video_details_tvGenre))

        details.findViewById<android.view.View>(R.id.widget_video_details_ivShare).performClick()
        // The started intent carries the real share intent in EXTRA_INTENT, as a chooser does, so
        // the link is read from that inner intent.
        val share = AppTestSupport.nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://share.digimovieplex.example/monsoon-letters", share.getStringExtra(Intent.EXTRA_TEXT))

        val similar = details.findViewById<RecyclerView>(R.id.widget_similar_rvList)
        assertEquals(1, similar.adapter!!.itemCount)
        // Tapping the single similar title reloads this same activity instance, so the title check
        // below polls details rather than waiting for a newly started screen.
        item(similar, 0).performClick()
        titled(details, "Last Train to Shimla")
        AppTestSupport.backArrowCloses(details)
    }

    @Test
    fun actorDetailsShowTheActorTheIntentNamesAndTheirVideos() {
        AppTestSupport.host()
        // The actor is chosen only by the Int "id" extra. Id 2 must resolve to "Rohan Mehta", who
        // has three videos on the server.
        val intent = Intent(RuntimeEnvironment.getApplication(), ActorDetailsActivity::class.java).putExtra("id", 2)
        val actor = AppTestSupport.launch<ActorDetailsActivity>(intent).get()
        AppTestSupport.waitFor("the actor's name") { actor.text(R.id.activity_actor_tvName) == "Rohan Mehta" }
        assertEquals(3, actor.findViewById<RecyclerView>(R.id.activity_actor_rvVideoDetails).adapter!!.itemCount)
    }

    @Test
    fun avVideoLinkOpensMovieDetails() {
        AppTestSupport.host()
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits resolution to this app's own intent filters for the av scheme.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("av://video?id=102")).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        // The link must resolve to MovieDetailsActivity. The activity is then launched with the
        // resolved class set explicitly, keeping the data Uri so that id 102 is read from it.
        assertEquals(MovieDetailsActivity::class.java.name, target.name)
        val details = AppTestSupport.launch<MovieDetailsActivity>(link.setClassName(app, target.name)).get()
        titled(details, "Last Train to Shimla")
    }

    @Test
    fun seriesDetailsListSeasonsAndAnEpisodeOpensThePlayer() {
        // The user is signed in on a device and paid, so tapping an episode reaches the player
        // instead of a sign-in or plans gate.
        AppTestSupport.signIn(device = true, paid = true)
        val series = openFromHome<OriginalDetailsActivity>(AppTestSupport.start<MainActivity>().get())
        titled(series, "The River House")
        val seasons = series.findViewById<RecyclerView>(R.id.activity_originals_details_tvHeader)
        val episodes = series.findViewById<RecyclerView>(R.id.activity_originals_details_rvEpisode)
        // Re-reads the episode titles from the current adapter on each call, so polling it sees
        // the list change after a season is picked.
        fun titles() = (0 until episodes.adapter!!.itemCount).map { item(episodes, it).findViewById<TextView>(R.id.item_season_episode_tvTitle).text.toString() }
        assertEquals(2, seasons.adapter!!.itemCount)
        assertEquals(listOf("Homecoming", "The Cellar"), titles())

        item(seasons, 1).performClick()
        // The episode list is replaced asynchronously, and the wait compares the whole list to the
        // second season's two titles.
        AppTestSupport.waitFor("season 2") { titles() == listOf("High Water", "The Deed") }

        // Tapping the episode's poster starts the player. The "id" extra is the plain episode id
        // "203" and "bool" is false, whereas the episode trailer in PlayTest passes a URL with
        // true.
        item(episodes, 0).findViewById<android.view.View>(R.id.item_season_episode_ivPoster).performClick()
        val play = PlayerTestSupport.waitStarted(VideoPlayerSimpleExoActivity::class.java.name)
        assertEquals("203", play.getStringExtra("id"))
        assertEquals(false, play.getBooleanExtra("bool", true))
        AppTestSupport.backArrowCloses(series)
    }
}
