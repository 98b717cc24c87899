package com.pelviza.digimovieplex.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.FacebookInitProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.AppTestSupport.waitFor
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.api.post.AddtoFavouritesApi
import com.pelviza.digimovieplex.web.api.post.SocialLoginApi
import com.pelviza.digimovieplex.web.model.Favourites.FavouritesAddModel
import com.pelviza.digimovieplex.web.model.authentication.LoginResponseModel
import com.pelviza.digimovieplex.web.model.authentication.SocialLoginRequestModel
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

/** Test support for the home and browsing jobs. */
object HomeTestSupport {
    private val users = AtomicInteger()

    fun main(): MainActivity = AppTestSupport.start<MainActivity>().get()

    fun tab(activity: MainActivity, itemId: Int) {
        activity.findViewById<BottomNavigationView>(R.id.activity_main_nav_view).selectedItemId = itemId
    }

    inline fun <reified T : Fragment> shown(activity: MainActivity): T {
        waitFor("${T::class.java.simpleName} in the nav host") {
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is T
        }
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as T
    }

    /** The item view at [pos] once the list has laid it out. */
    fun item(list: RecyclerView, pos: Int): View {
        waitFor("item $pos of the list") {
            list.scrollToPosition(pos)
            list.findViewHolderForAdapterPosition(pos) != null
        }
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    fun drainStarted() {
        while (AppTestSupport.nextStarted() != null) Unit
    }

    /** Clicks [view] and returns the activity intent that the click started, which must name [cls]. */
    fun opens(cls: Class<*>, view: View): Intent {
        drainStarted()
        view.performClick()
        var next: Intent? = null
        waitFor("${cls.simpleName} to be started") { next = AppTestSupport.nextStarted(); next != null }
        assertEquals(cls.name, next!!.component!!.className)
        return next!!
    }

    /** Types [text], waits out the screens' 1 s typing pause and lets the main thread take what it posted. */
    fun type(field: EditText, text: String) {
        field.setText(text)
        Thread.sleep(1200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Creates facebook-core's init provider from the manifest, as a device does at app start and Robolectric leaves out. */
    fun hostFacebook() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.pelviza.digimovieplex.FacebookInitProvider")
    }

    /** Signs a new user in through the app's social-login call and stores the session as LoginActivity does. */
    fun signIn(): String {
        val app = RuntimeEnvironment.getApplication()
        AppTestSupport.host()
        var answer: LoginResponseModel? = null
        runBlocking {
            SocialLoginApi(app, object : SocialLoginApi.SocialLoginListener {
                override fun onSocialLoginSuccess(data: LoginResponseModel) { answer = data }
                override fun onSocialLoginFailure(msg: String) = throw AssertionError(msg)
            }).login(SocialLoginRequestModel("home${users.incrementAndGet()}@example.com", "home-social-${System.nanoTime()}"))
        }
        val data = answer ?: throw AssertionError("no sign-in answer")
        Sharedpref.setUserEmail(data.details.email, app)
        Sharedpref.setUserID(data.details.id.toString(), app)
        Sharedpref.setUserToken(data.user, app)
        Sharedpref.setUserLoggedIn(true, app)
        return data.user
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
                ex.sendResponseHeaders(code, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            http.start()
            System.setProperty("digimovieplex.api.url", "http://127.0.0.1:${http.address.port}/")
        }

        override fun close() {
            System.setProperty("digimovieplex.api.url", AppTestSupport.server.apiUrl())
            http.stop(0)
        }
    }

    const val VERSION_OK = "{\"com.digimovieplex.Digimovieplex\":{\"minVersionCode\":1,\"enable\":true,\"force\":false}}"
}
