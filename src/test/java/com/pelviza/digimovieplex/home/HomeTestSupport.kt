/*
 * Helpers for Robolectric tests that drive MainActivity. They start it, switch bottom-navigation
 * tabs, and wait until the nav host shows a given fragment. They also check which activity a click
 * starts, type into fields with a typing pause, and seed favourites through the app's own API
 * class. FakeApi serves canned answers on a loopback port and points the digimovieplex.api.url
 * system property at itself. Its close() puts back AppTestSupport.server's URL, so each FakeApi
 * must be closed before later tests run.
 */
package com.pelviza.digimovieplex.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.AppTestSupport.waitFor
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.web.api.post.AddtoFavouritesApi
import com.pelviza.digimovieplex.web.model.Favourites.FavouritesAddModel
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress

/** Test support for the home and browsing tests. */
object HomeTestSupport {
    /**
     * Only the created activity is returned and the controller is dropped, so callers cannot drive
     * lifecycle steps such as recreate; tests needing that call AppTestSupport.start themselves.
     */
    fun main(): MainActivity = AppTestSupport.start<MainActivity>().get()

    fun tab(activity: MainActivity, itemId: Int) {
        // Setting selectedItemId behaves as a tap on that item, so the activity's navigation
        // listener runs as it would for a user.
        activity.findViewById<BottomNavigationView>(R.id.activity_main_nav_view).selectedItemId = itemId
    }

    /**
     * reified keeps T at runtime so the is-check works. The cast below repeats the lookup that
     * waitFor has just seen to be a T.
     */
    inline fun <reified T : Fragment> shown(activity: MainActivity): T {
        waitFor("${T::class.java.simpleName} in the nav host") {
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is T
        }
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as T
    }

    /** Clicks [view] and returns the activity intent that the click started, which must name [cls]. */
    fun opens(cls: Class<*>, view: View): Intent =
        AppTestSupport.clickStarts(view).also { assertEquals(cls.name, it.component!!.className) }

    /** Types [text], waits out the screens' 1 s typing pause and lets the main thread take what it posted. */
    fun type(field: EditText, text: String) {
        field.setText(text)
        // 1200 ms leaves a 200 ms margin over the 1 s pause. idle() then runs every task the main
        // looper has queued by that time.
        Thread.sleep(1200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Adds favourites through the call the details screens make. */
    fun addFavourites(token: String, vararg videoIds: Int) = runBlocking {
        for (id in videoIds) {
            AddtoFavouritesApi(RuntimeEnvironment.getApplication(), object : AddtoFavouritesApi.AddFavouritesListener {
                override fun onAddFavouritesSuccess(data: FavouritesAddModel) = Unit
                override fun onAddFavouritesFailure(msg: String?) = throw AssertionError(msg)
            }).getAddDetailsFavourites(hashMapOf("video_id" to id.toString(), "language_code" to "hi", "token" to token))
        }
    }

    /** A stand-in API answering [answers] (path to status and body) and 500 elsewhere, while it is open. */
    class FakeApi(private val answers: Map<String, Pair<Int, String>>) : AutoCloseable {
        private val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)

        init {
            AppTestSupport.server
            http.createContext("/") { ex ->
                val (code, body) = answers[ex.requestURI.path.trimStart('/')] ?: (500 to "{\"success\":false}")
                val bytes = body.toByteArray()
                ex.responseHeaders.set("Content-Type", "application/json")
                // The length comes from the byte count, not the character count, so multibyte
                // bodies are sized correctly. Closing responseBody through use ends the exchange.
                ex.sendResponseHeaders(code, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            http.start()
            // The trailing slash lets relative paths such as "api/gateways" be appended directly.
            System.setProperty("digimovieplex.api.url", "http://127.0.0.1:${http.address.port}/")
        }

        override fun close() {
            // The property is restored before the server stops, so no request is sent to a closed
            // port.
            System.setProperty("digimovieplex.api.url", AppTestSupport.server.apiUrl())
            http.stop(0)
        }
    }

    /**
     * A JSON answer body with one entry whose minVersionCode is 1, enable is true and force is
     * false.
     */
    const val VERSION_OK = "{\"com.digimovieplex.Digimovieplex\":{\"minVersionCode\":1,\"enable\":true,\"force\":false}}"
}
