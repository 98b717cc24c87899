/*
 * Tests that the heart on both details screens adds and removes the title in the signed-in user's
 * favourites held by the test server, and that a guest is refused with a toast. Each toggle waits
 * until both the server's list and the heart's icon agree, since the request and the redraw happen
 * asynchronously. Both screens use the same heart and title view ids, so one pair of helpers
 * covers both.
 */
package com.pelviza.digimovieplex.player

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.player.PlayerTestSupport.openFromHome
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.main.movie.movies.MovieDetailsActivity
import com.pelviza.digimovieplex.ui.main.movie.originals.OriginalDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The heart on both details screens keeps the title in the signed-in user's favourites on the server. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    /**
     * Separately loaded drawables are distinct objects, so comparing their constantState is how
     * the test tells they come from the same resource. A heart with no drawable never matches.
     */
    private fun shows(heart: ImageView, drawable: Int) =
        heart.drawable?.constantState == ContextCompat.getDrawable(heart.context, drawable)!!.constantState

    /**
     * Waits for the title first, so the heart is only tapped after the screen's data has arrived.
     */
    private fun heartOf(screen: Activity, title: String): ImageView {
        AppTestSupport.waitFor("the title $title") { screen.findViewById<TextView>(R.id.widget_video_details_tvTitle).text.toString() == title }
        return screen.findViewById(R.id.activity_movie_details_ivFavourites)
    }

    /**
     * Expects the heart to start unselected and leaves the list empty again, so one call can
     * follow another for the same user. The list is re-read from the server on every poll.
     */
    private fun toggles(heart: ImageView, token: String, ref: String) {
        val favourites = { AppTestSupport.server.user(token)!!["favourites"] as List<*> }
        assertTrue(shows(heart, R.drawable.favouritesunselected))
        heart.performClick()
        // Favourites are stored as a reference string: a movie as "v:101", a series by its slug as
        // "c:the-river-house".
        AppTestSupport.waitFor("$ref added") { favourites() == listOf(ref) && shows(heart, R.drawable.selectedwatch) }
        heart.performClick()
        AppTestSupport.waitFor("$ref removed") { favourites().isEmpty() && shows(heart, R.drawable.favouritesunselected) }
    }

    @Test
    fun heartAddsAndRemovesTheTitleOnBothDetailsScreens() {
        val token = AppTestSupport.signIn(device = true, paid = false).token
        val main = AppTestSupport.start<MainActivity>().get()
        toggles(heartOf(openFromHome<MovieDetailsActivity>(main), "Monsoon Letters"), token, "v:101")
        // Reuses the same Home screen. Taps that start a movie screen while searching for the
        // series screen are dropped by PlayerTestSupport.started.
        toggles(heartOf(openFromHome<OriginalDetailsActivity>(main), "The River House"), token, "c:the-river-house")
    }

    @Test
    fun guestHeartIsRefusedWithTheSignInMessage() {
        // There is no signIn call, so the heart is tapped as a guest.
        val details = openFromHome<MovieDetailsActivity>(AppTestSupport.start<MainActivity>().get())
        val heart = heartOf(details, "Monsoon Letters")
        heart.performClick()
        AppTestSupport.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == details.getString(R.string.msg_login_first) }
        // The refusal must leave the heart unselected.
        assertTrue(shows(heart, R.drawable.favouritesunselected))
    }
}
