/*
 * Tests the home tab under Robolectric: the version gate in front of the feed, banner and poster
 * clicks, the cached feed kept after a failed refresh, and each row's "see all". Tests either
 * raise the shared server's minimum version code or swap in a FakeApi whose map gives a status and
 * body per path. They then wait for the feed adapter, a dialog or a toast, and check the extras of
 * intents that clicks start. The @After hook sets the minimum back to 1, so a raised minimum never
 * leaks into a later test.
 */
package com.pelviza.digimovieplex.home

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.AppTestSupport.item
import com.pelviza.digimovieplex.AppTestSupport.visibleTexts
import com.pelviza.digimovieplex.AppTestSupport.waitFor
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.home.HomeTestSupport.FakeApi
import com.pelviza.digimovieplex.home.HomeTestSupport.VERSION_OK
import com.pelviza.digimovieplex.home.HomeTestSupport.main
import com.pelviza.digimovieplex.home.HomeTestSupport.opens
import com.pelviza.digimovieplex.home.HomeTestSupport.shown
import com.pelviza.digimovieplex.home.HomeTestSupport.tab
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.main.home.CollectionActivity
import com.pelviza.digimovieplex.ui.main.home.HomeFragment
import com.pelviza.digimovieplex.ui.main.movie.movies.MovieDetailsActivity
import com.pelviza.digimovieplex.ui.main.movie.originals.OriginalDetailsActivity
import com.pelviza.digimovieplex.ui.main.upcoming.UpcomingVideosFragment
import com.pelviza.digimovieplex.utils.Sharedpref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Home tab: the version gate, the feed and a row's "see all". */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    /**
     * Reads the installed package's versionCode on each access, so tests can set the server
     * minimum relative to it.
     */
    private val appVersion get() = RuntimeEnvironment.getApplication().let { it.packageManager.getPackageInfo(it.packageName, 0).versionCode }

    @After
    fun resetMinimum() = AppTestSupport.server.setMinVersionCode(1)

    /**
     * Waits for at least one feed row. The ?: 0 makes a null adapter count as empty rather than
     * ending the wait.
     */
    private fun feed(activity: MainActivity): RecyclerView {
        shown<HomeFragment>(activity)
        val feed = activity.findViewById<RecyclerView>(R.id.fragment_home_rvHome)
        waitFor("the home feed") { (feed.adapter?.itemCount ?: 0) > 0 }
        return feed
    }

    @Test
    fun outdatedAppShowsTheUpdateDialogInsteadOfTheFeed() {
        // The minimum is set one above the installed code, so if the app is version 5 the server
        // demands 6 and the gate must block.
        AppTestSupport.host().setMinVersionCode(appVersion + 1)
        val activity = main()
        shown<HomeFragment>(activity)
        waitFor("the update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The server's minimum is saved as a string, and the null adapter below shows the feed was
        // never built.
        assertEquals((appVersion + 1).toString(), Sharedpref.getVersion(activity))
        assertNull(activity.findViewById<RecyclerView>(R.id.fragment_home_rvHome).adapter)
        // Clears activity starts already queued, so nextStarted returns the intent from the
        // confirm click.
        AppTestSupport.drainStarted()
        dialog.findViewById<Button>(R.id.dialog_btnConfirm).performClick()
        val store = AppTestSupport.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.pelviza.digimovieplex"), store.data)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun minimumEqualToTheAppsVersionLetsTheFeedLoad() {
        // An equal minimum must pass. Together with the test above, this shows the gate blocks
        // only when the installed code is below the minimum.
        AppTestSupport.host().setMinVersionCode(appVersion)
        val activity = main()
        feed(activity)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun feedPostersAndBannersOpenTheirTitles() {
        val activity = main()
        val feed = feed(activity)
        // The cached feed has five rows. The first row has an empty title and sits at position 0
        // as the banner row.
        assertEquals(listOf("", "Top Picks", "Originals", "Genres", "New Releases"), Sharedpref.getHomeFeed(activity)!!.data.map { it.title })
        // ViewPager2's first child is its internal RecyclerView, so the cast reaches the banner
        // pages as adapter items.
        val pages = item(feed, 0).findViewById<ViewPager2>(R.id.widget_banners_vpImage).getChildAt(0) as RecyclerView
        val banner = opens(MovieDetailsActivity::class.java, item(pages, 0).findViewById(R.id.item_banners_ivImage))
        assertEquals(listOf(101, "monsoon-letters", "movies", "hi"), listOf(banner.getIntExtra("id", 0),
            banner.getStringExtra("slug"), banner.getStringExtra("category_slug"), banner.getStringExtra("language_code")))
        val row = item(feed, 1)
        assertTrue(visibleTexts(row).contains("Top Picks"))
        val posters = row.findViewById<RecyclerView>(R.id.widget_category_content_rvShow)
        // In the Top Picks row, poster 1 is a movie keyed by int id and poster 2 is a series keyed
        // by slug.
        val movie = opens(MovieDetailsActivity::class.java, item(posters, 1))
        assertEquals(listOf(102, "last-train-to-shimla", "movies", "en"), listOf(movie.getIntExtra("id", 0),
            movie.getStringExtra("slug"), movie.getStringExtra("category_slug"), movie.getStringExtra("language_code")))
        val series = opens(OriginalDetailsActivity::class.java, item(posters, 2))
        assertEquals(listOf("the-river-house", 2, "hi"), listOf(series.getStringExtra("slug"), series.getIntExtra("id", 0), series.getStringExtra("language_code")))
    }

    @Test
    fun homeKeepsShowingTheCachedFeedWhenTheRefreshFails() {
        val activity = main()
        feed(activity)
        tab(activity, R.id.navigation_upcoming)
        shown<UpcomingVideosFragment>(activity)
        // The FakeApi answers only the version path, so returning to home passes the gate and then
        // the feed refresh fails. The five rows from the first load must still show.
        FakeApi(mapOf("api/v3/version.json" to (200 to VERSION_OK))).use {
            tab(activity, R.id.navigation_home)
            waitFor("the refresh's failure message") { ShadowToast.getTextOfLatestToast() == "Server Error" }
            val feed = feed(activity)
            assertEquals(5, feed.adapter!!.itemCount)
            assertTrue(visibleTexts(item(feed, 1)).contains("Top Picks"))
        }
    }

    @Test
    fun failedVersionCheckAndEmptyFeedEndInTheirMessages() {
        // With an empty map even the version check fails, so the feed adapter is never created.
        FakeApi(emptyMap()).use {
            val activity = main()
            shown<HomeFragment>(activity)
            waitFor("the version check's failure message") { ShadowToast.getTextOfLatestToast() == "Server Error" }
            assertNull(activity.findViewById<RecyclerView>(R.id.fragment_home_rvHome).adapter)
        }
        // An empty data array is stored as a non-null feed with an adapter of zero items, which
        // differs from the failure case above.
        FakeApi(mapOf("api/v3/version.json" to (200 to VERSION_OK), "api/v3/home/mobile" to (200 to "{\"success\":true,\"data\":[]}"))).use {
            val activity = main()
            shown<HomeFragment>(activity)
            waitFor("the empty feed") { Sharedpref.getHomeFeed(activity) != null }
            assertEquals(0, activity.findViewById<RecyclerView>(R.id.fragment_home_rvHome).adapter!!.itemCount)
        }
    }

    @Test
    fun seeAllOpensTheCollectionGridAndItsTitles() {
        val activity = main()
        val feed = feed(activity)
        // Row 1's "see all" opens CollectionActivity with that row's id, 1. The grid then holds
        // four titles: position 0 is a movie and position 2 is a series.
        val intent = opens(CollectionActivity::class.java, item(feed, 1).findViewById(R.id.widget_category_content_rlAllShow))
        assertEquals(1, intent.getIntExtra("id", 0))
        val collection = AppTestSupport.launch<CollectionActivity>(intent).get()
        assertEquals("Top Picks", collection.findViewById<TextView>(R.id.widget_header_toolbar_tvName).text.toString())
        val grid = collection.findViewById<RecyclerView>(R.id.activity_collection_rvList)
        waitFor("the collection grid") { grid.adapter?.itemCount == 4 }
        val movie = opens(MovieDetailsActivity::class.java, item(grid, 0))
        assertEquals(listOf(101, "hi"), listOf(movie.getIntExtra("id", 0), movie.getStringExtra("language_code")))
        val series = opens(OriginalDetailsActivity::class.java, item(grid, 2))
        assertEquals(listOf("the-river-house", 2, "hi"), listOf(series.getStringExtra("slug"), series.getIntExtra("id", 0), series.getStringExtra("language_code")))
    }

    @Test
    fun categoryRowsSeeAllOpensTheSeriesAndRowsWithoutIdsHaveNoSeeAll() {
        // Minimal feed JSON with two rows: row 7 has a category_id and row 8 has none.
        val poster = "{\"id\":2,\"type\":1,\"slug\":\"the-river-house\",\"language_code\":\"hi\"}"
        val rows = "[{\"id\":7,\"title\":\"Drama\",\"items\":[$poster],\"category_id\":2},{\"id\":8,\"title\":\"Plain\",\"items\":[$poster]}]"
        FakeApi(mapOf("api/v3/version.json" to (200 to VERSION_OK), "api/v3/home/mobile" to (200 to "{\"success\":true,\"data\":$rows}"))).use {
            val activity = main()
            val feed = feed(activity)
            // For a row with a category_id, "see all" opens OriginalDetailsActivity with an empty
            // slug, id 2 and language "hi".
            val series = opens(OriginalDetailsActivity::class.java, item(feed, 0).findViewById(R.id.widget_category_content_rlAllShow))
            assertEquals(listOf("", 2, "hi"), listOf(series.getStringExtra("slug"), series.getIntExtra("id", 0), series.getStringExtra("language_code")))
            val plain = item(feed, 1)
            // A row without a category_id hides its arrow, and clicking its "see all" starts
            // nothing.
            assertEquals(View.GONE, plain.findViewById<View>(R.id.widget_category_content_ivArrow).visibility)
            AppTestSupport.drainStarted()
            plain.findViewById<View>(R.id.widget_category_content_rlAllShow).performClick()
            assertNull(AppTestSupport.nextStarted())
        }
    }
}
