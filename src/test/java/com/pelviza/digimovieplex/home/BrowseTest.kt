/*
 * Drives the browse screens under Robolectric against the shared test server. Each test starts the
 * main activity and reaches a screen in one of two ways: by switching a bottom tab, or by
 * launching the intent that the toolbar search icon's click produces. It then waits for the
 * asynchronous answer to fill a RecyclerView and checks the extras of the intent that a click on a
 * row would start. The search tests also read Sharedpref back to check the recent-term list and
 * the stored search count. The last test swaps in a FakeApi built from an empty map and expects
 * only the error toasts.
 */
package com.pelviza.digimovieplex.home

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.AppTestSupport.item
import com.pelviza.digimovieplex.AppTestSupport.visibleTexts
import com.pelviza.digimovieplex.AppTestSupport.waitFor
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.home.HomeTestSupport.FakeApi
import com.pelviza.digimovieplex.home.HomeTestSupport.main
import com.pelviza.digimovieplex.home.HomeTestSupport.opens
import com.pelviza.digimovieplex.home.HomeTestSupport.shown
import com.pelviza.digimovieplex.home.HomeTestSupport.tab
import com.pelviza.digimovieplex.home.HomeTestSupport.type
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.main.home.GenreActivity
import com.pelviza.digimovieplex.ui.main.movie.movies.MovieDetailsActivity
import com.pelviza.digimovieplex.ui.main.movie.originals.OriginalDetailsActivity
import com.pelviza.digimovieplex.ui.main.music.AlbumDetailsActivity
import com.pelviza.digimovieplex.ui.main.search.SearchItemsFragment
import com.pelviza.digimovieplex.ui.main.upcoming.UpcomingVideosFragment
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import com.pelviza.digimovieplex.ui.search.SearchActivity
import com.pelviza.digimovieplex.utils.Sharedpref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Browsing: genres, upcoming, the search tab and the toolbar search. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    /**
     * Clicks the toolbar search icon and launches the resulting SearchActivity intent, so the
     * screen starts with exactly the extras the click produced.
     */
    private fun searchScreen(activity: MainActivity): SearchActivity =
        AppTestSupport.launch<SearchActivity>(opens(SearchActivity::class.java, activity.findViewById(R.id.widget_toolbar_ivSearch))).get()

    @Test
    fun genreTileOpensTheGenreGridAndItsTitles() {
        val search = searchScreen(main())
        val tiles = search.findViewById<RecyclerView>(R.id.widget_genre_rvGenre)
        // The wait compares against 6, and that check is false while the adapter is still null, so
        // it polls until the tiles are both attached and filled.
        waitFor("the genre tiles") { tiles.adapter?.itemCount == 6 }
        // Tile 2 must carry the lowercase "thriller" as its slug and "Thriller" as its header, and
        // the launched screen shows that header in its toolbar.
        val intent = opens(GenreActivity::class.java, item(tiles, 2))
        assertEquals(listOf("thriller", "Thriller"), listOf(intent.getStringExtra("slug"), intent.getStringExtra("header")))
        val genre = AppTestSupport.launch<GenreActivity>(intent).get()
        assertEquals("Thriller", genre.findViewById<TextView>(R.id.widget_header_toolbar_tvName).text.toString())
        val grid = genre.findViewById<RecyclerView>(R.id.activity_genre_rvList)
        waitFor("the genre grid") { grid.adapter?.itemCount == 3 }
        // The grid mixes two kinds of title. Position 0 opens OriginalDetailsActivity keyed by
        // slug, and position 1 opens MovieDetailsActivity keyed by an int id. The default of 0
        // makes a missing id fail the assert rather than pass.
        assertEquals("the-river-house", opens(OriginalDetailsActivity::class.java, item(grid, 0)).getStringExtra("slug"))
        assertEquals(102, opens(MovieDetailsActivity::class.java, item(grid, 1)).getIntExtra("id", 0))
    }

    @Test
    fun upcomingListsTitlesAndWatchTrailerOpensThePlayerWithTheTrailer() {
        val activity = main()
        tab(activity, R.id.navigation_upcoming)
        shown<UpcomingVideosFragment>(activity)
        val list = activity.findViewById<RecyclerView>(R.id.rv_upcoming)
        waitFor("the upcoming list") { list.adapter?.itemCount == 2 }
        val first = item(list, 0)
        assertTrue(visibleTexts(first).containsAll(listOf("Paper Boats", "Childhood friends reunite to finish a boat race they never completed.")))
        val player = opens(VideoPlayerSimpleExoActivity::class.java, first.findViewById(R.id.rl_watch_trailer))
        // The "id" extra holds a full stream URL, built from the server's apiUrl plus the trailer
        // path for 501, rather than a numeric id.
        assertEquals(AppTestSupport.server.apiUrl() + "media/trailer/501/index.m3u8", player.getStringExtra("id"))
        assertEquals(listOf("Paper Boats", "U", "1"), listOf(player.getStringExtra("title"), player.getStringExtra("parental"), player.getStringExtra("type")))
        // The default of false makes a missing "bool" extra fail the assert.
        assertTrue(player.getBooleanExtra("bool", false))
    }

    @Test
    fun searchTabListsMatchesKeepsTheTermAndOpensTheResult() {
        val activity = main()
        tab(activity, R.id.navigation_search)
        shown<SearchItemsFragment>(activity)
        type(activity.findViewById(R.id.ed_search), "monsoon")
        // Waiting on the counter text means the fetch has finished and the label has updated. By
        // then the term must already be saved as the only recent search.
        waitFor("the search results") { activity.findViewById<TextView>(R.id.search_size_txt).text.toString() == "1 results" }
        assertEquals(listOf("monsoon"), Sharedpref.getRecent(activity))
        val movie = opens(MovieDetailsActivity::class.java, item(activity.findViewById(R.id.rv_search), 0).findViewById(R.id.item_search_content_ivPoster))
        assertEquals(listOf(101, "hi"), listOf(movie.getIntExtra("id", 0), movie.getStringExtra("language_code")))
    }

    @Test
    fun searchTabIgnoresShortTermsKeepsTermsOnceAndFallsBackToRecentOnEmptyResults() {
        val activity = main()
        // Sets the stored search count to 4 first so the end of the test can check that typing
        // these terms leaves it at 4.
        Sharedpref.setSearchCount(4, activity)
        tab(activity, R.id.navigation_search)
        shown<SearchItemsFragment>(activity)
        val field = activity.findViewById<EditText>(R.id.ed_search)
        val results = activity.findViewById<View>(R.id.ll_search_result)
        val count = activity.findViewById<TextView>(R.id.search_size_txt)
        type(field, "monsoon")
        waitFor("the results") { count.text.toString() == "1 results" }
        // "mo" has only two characters, so it must not be recorded; the recent list still holds
        // only "monsoon".
        type(field, "mo")
        assertEquals(listOf("monsoon"), Sharedpref.getRecent(activity))
        type(field, "zzzz")
        waitFor("the empty answer") { results.visibility == View.GONE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_recent_search).visibility)
        // After "monsoon", "zzzz", "monsoon" the list holds two entries, not three, so a repeated
        // term is kept only once.
        type(field, "monsoon")
        waitFor("the results again") { results.visibility == View.VISIBLE }
        assertEquals(listOf("monsoon", "zzzz"), Sharedpref.getRecent(activity))
        assertEquals(4, Sharedpref.getSearchCount(activity))
        // Clearing the field returns to the recent panel, the same layout as an empty answer.
        type(field, "")
        waitFor("the recent panel") { results.visibility == View.GONE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_recent_search).visibility)
    }

    @Test
    fun searchEverythingListsVideosAndAlbumsAndOpensThem() {
        AppTestSupport.signIn()
        val search = searchScreen(main())
        type(search.findViewById(R.id.widget_search_etSearch), "monsoon")
        val videos = search.findViewById<RecyclerView>(R.id.activity_search_rvVideos)
        val albums = search.findViewById<RecyclerView>(R.id.activity_search_rvAlbums)
        // Both adapters must reach one item. The songs section stays hidden because this term
        // yields no song.
        waitFor("the search results") { videos.adapter?.itemCount == 1 && albums.adapter?.itemCount == 1 }
        assertEquals(View.GONE, search.findViewById<View>(R.id.activity_search_llSongs).visibility)
        assertTrue(visibleTexts(item(videos, 0)).contains("Monsoon Letters"))
        val player = opens(VideoPlayerSimpleExoActivity::class.java, item(videos, 0))
        // Here "id" is the video id as a string, "101", and "type" is "5", unlike the trailer
        // case, which passes a URL and "1".
        assertEquals(listOf("101", "U", "5"), listOf(player.getStringExtra("id"), player.getStringExtra("parental"), player.getStringExtra("type")))
        assertEquals(1, opens(AlbumDetailsActivity::class.java, item(albums, 0)).getIntExtra("id", 0))
        // "grey" yields a song but no video, so the videos section hides and the songs list fills.
        type(search.findViewById(R.id.widget_search_etSearch), "grey")
        val songs = search.findViewById<RecyclerView>(R.id.activity_search_rvSongs)
        waitFor("the song results") { songs.adapter?.itemCount == 1 }
        assertEquals(View.GONE, search.findViewById<View>(R.id.activity_search_llVideos).visibility)
        // Pops every service start already queued, so the next read sees only the start caused by
        // the song click.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedService != null) Unit
        item(songs, 0).performClick()
        assertEquals("com.addatimes.Addatimes.initialplay", shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.action)
        // The click also saves the clicked song, id 603, as the current song.
        assertEquals(603, Sharedpref.getCurrentSong(search).id)
        AppTestSupport.backArrowCloses(search)
    }

    @Test
    fun searchEverythingPutsNewTermsFirstAndRerunsARecentTerm() {
        val activity = main()
        // With the count set to 3, the recent list waited on below must reach exactly three terms,
        // and the new term goes first, ahead of the terms already stored.
        Sharedpref.setSearchCount(3, activity)
        val search = searchScreen(activity)
        val field = search.findViewById<EditText>(R.id.widget_search_etSearch)
        type(field, "monsoon")
        waitFor("the recent terms") { Sharedpref.getRecent(search).size == 3 }
        assertEquals(listOf("monsoon", "lojja", "kanna"), Sharedpref.getRecent(search))
        type(field, "")
        waitFor("the start panel") { search.findViewById<View>(R.id.activity_search_nsvSearched).visibility == View.GONE }
        // Tapping the first recent entry writes its term back into the search field.
        item(search.findViewById(R.id.widget_recent_searches_rvRecent), 0).performClick()
        assertEquals("monsoon", field.text.toString())
        // This real-time pause comes before polling, so the rerun is only checked once more than a
        // second of wall-clock time has passed.
        Thread.sleep(1200)
        waitFor("the search to run again") { search.findViewById<View>(R.id.activity_search_nsvSearched).visibility == View.VISIBLE }
    }

    @Test
    fun failedAnswersOnTheSearchScreensEndInTheirMessages() {
        val activity = main()
        tab(activity, R.id.navigation_search)
        shown<SearchItemsFragment>(activity)
        // use closes the FakeApi when the block ends, even if an assert inside it fails.
        FakeApi(emptyMap()).use {
            type(activity.findViewById(R.id.ed_search), "monsoon")
            waitFor("the search tab's failure message") { ShadowToast.getTextOfLatestToast() == "Server Error" }
            // Clears the toast so the second wait cannot pass on the first screen's message.
            ShadowToast.reset()
            searchScreen(activity)
            waitFor("the genre list's failure message") { ShadowToast.getTextOfLatestToast() == "Server Error" }
        }
    }
}
