package com.pelviza.digimovieplex

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.provider.FirebaseInitProvider
import com.pelviza.digimovieplex.stubserver.ApiServer
import com.pelviza.digimovieplex.utils.services.MusicPlayerService
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Test support: one API replacement server per JVM, the app pointed at it, and waiting for answers. */
object AppTestSupport {
    val server: ApiServer by lazy {
        ApiServer.start(0).also {
            System.setProperty("digimovieplex.api.url", it.apiUrl())
            System.setProperty("digimovieplex.stripe.url", it.stripeUrl())
        }
    }

    /** Call before launching any activity: starts the server and does what Robolectric, unlike a device,
     *  leaves out: it creates the manifest's content provider and hands over the music service's binder. */
    fun host(): ApiServer {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.pelviza.digimovieplex.firebaseinitprovider")
        val service = Robolectric.buildService(MusicPlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicPlayerService::class.java), service.onBind(Intent()))
        return server
    }

    /** Runs the main looper (and its delayed tasks) until [done] holds, while the server answers on its own threads. */
    fun waitFor(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Launches the activity that [intent] names, as the host would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): ActivityController<T> {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The program's start: SplashActivity, then the activity it hands on to. */
    fun <T : Activity> start(): ActivityController<T> {
        host()
        Robolectric.buildActivity(com.pelviza.digimovieplex.ui.other.SplashActivity::class.java).setup()
        var next: Intent? = null
        waitFor("SplashActivity to hand on") { next = nextStarted(); next != null }
        return launch(next!!)
    }

    fun visibleTexts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val out = ArrayList<String>()
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(visibleTexts(view.getChildAt(i)))
        return out
    }
}
