package com.pelviza.digimovieplex

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.FacebookInitProvider
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.gms.measurement.AppMeasurementService
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelviza.digimovieplex.stubserver.ApiServer
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.utils.services.MusicPlayerService
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/** Test support: one API replacement server per JVM, the app pointed at it, and waiting for answers. */
object AppTestSupport {
    val server: ApiServer by lazy {
        ApiServer.start(0).also {
            System.setProperty("digimovieplex.api.url", it.apiUrl())
            System.setProperty("digimovieplex.stripe.url", it.stripeUrl())
        }
    }

    private var hosted: Application? = null
    private val serial = AtomicInteger((System.nanoTime() % 100_000).toInt())

    class Account(val phone: String, val id: String, val token: String)

    /** Call before launching any activity (once a test; later calls only return the server): starts the server and
     *  does what Robolectric, unlike a device, leaves out: the manifest's install-time permissions, the content providers
     *  of Firebase and the Facebook SDK, the binders of the measurement and music services. It also drops what earlier
     *  tests left process-wide: ExoPlayer's decoder cache, androidx's MediaRouter (Robolectric renews only the
     *  framework router it holds), androidx's LocalBroadcastManager (with the receivers of earlier tests' screens) and the Firestore stand-in's documents. */
    fun host(): ApiServer {
        val app = RuntimeEnvironment.getApplication()
        if (hosted === app) return server
        hosted = app
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val measurement = ComponentName(app, AppMeasurementService::class.java)
        val analytics = Robolectric.buildService(AppMeasurementService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(measurement, analytics.onBind(Intent("com.google.android.gms.measurement.START").setComponent(measurement)))
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.pelviza.digimovieplex.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.pelviza.digimovieplex.FacebookInitProvider")
        val service = Robolectric.buildService(MusicPlayerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicPlayerService::class.java), service.onBind(Intent()))
        MediaCodecUtil.clearDecoderInfoCache()
        androidx.mediarouter.media.MediaRouter::class.java.getDeclaredField("sGlobal").apply { isAccessible = true }.set(null, null)
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        FirebaseFirestore.resetForTests()
        return server
    }

    fun call(method: String, path: String, body: String? = null, bearer: String? = null): JsonObject {
        val c = URL(server.apiUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        if (bearer != null) c.setRequestProperty("Authorization", "Bearer $bearer")
        if (body != null) { c.doOutput = true; c.outputStream.use { it.write(body.toByteArray()) } }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().use { it.readText() }
        return JsonParser.parseString(text).asJsonObject
    }

    /** A phone number (without +91) and an email no other test uses. */
    fun newNumber() = "98" + String.format("%08d", serial.incrementAndGet())
    fun newEmail() = "user${serial.incrementAndGet()}@mail.example"

    /** Makes an account on the server (its own register and verify calls) and returns the session answer. */
    fun account(phoneOrEmail: String): JsonObject {
        val field = if (phoneOrEmail.contains("@")) "email" else "phone"
        call("POST", "api/register-otp", """{"$field":"$phoneOrEmail","country":"India"}""")
        return call("POST", "api/verify-otp", """{"phone":"$phoneOrEmail","otp":"${server.lastOtp(phoneOrEmail)}"}""")
    }

    /** A new phone account signed in on this device, stored as OTPActivity stores it; with [device], also this device's
     *  token as Main registers it (the player needs it); with [paid], its order for plan 1 completed on the server. */
    fun signIn(device: Boolean = false, paid: Boolean = false): Account {
        host()
        val phone = "+91" + newNumber()
        val session = account(phone)
        val account = Account(phone, session["details"].asJsonObject["id"].asString, session["user"].asString)
        val app = RuntimeEnvironment.getApplication()
        if (device) Sharedpref.setDeviceLocalToken(call("POST", "api/v3/device-token-update?device_token=", bearer = account.token)["stored_token"].asString, app)
        if (paid) check(server.completeOrder(call("POST", "api/create_order", """{"user_id":"${account.id}","plan_id":"1"}""")["order_id"].asString))
        Sharedpref.setUserPhone(phone, app)
        Sharedpref.setUserID(account.id, app)
        Sharedpref.setUserToken(account.token, app)
        Sharedpref.setUserLoggedIn(true, app)
        Sharedpref.setUserSubscribed(paid, app)
        return account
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

    fun drainStarted() {
        while (nextStarted() != null) Unit
    }

    /** Waits for the next activity started. */
    fun started(): Intent {
        var next: Intent? = null
        waitFor("a screen to start") { next = nextStarted(); next != null }
        return next!!
    }

    /** Clicks [view] and returns the intent of the activity it starts. */
    fun clickStarts(view: View): Intent {
        drainStarted()
        view.performClick()
        return started()
    }

    /** A screen to start others from, as the app's own screens call their start(context, ...). */
    fun caller(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Launches the activity that [intent] names, as the host would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): ActivityController<T> {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Launches the activity that [intent] names, which must be [expected]. */
    fun <T : Activity> launch(intent: Intent, expected: Class<T>): T {
        assertEquals(expected.name, intent.component?.className)
        return launch<T>(intent).get()
    }

    /** The program's start: SplashActivity, then the activity it hands on to. */
    fun <T : Activity> start(): ActivityController<T> {
        host()
        Robolectric.buildActivity(com.pelviza.digimovieplex.ui.other.SplashActivity::class.java).setup()
        return launch(started())
    }

    fun visibleTexts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val out = ArrayList<String>()
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(visibleTexts(view.getChildAt(i)))
        return out
    }

    /** The view whose layout names [method] in android:onClick, such as a back arrow with no id. */
    fun declaredClick(root: View, method: String): View? {
        val listener = shadowOf(root).onClickListener
        if (listener != null && listener.javaClass.name.endsWith("\$DeclaredOnClickListener") &&
            listener.javaClass.getDeclaredField("mMethodName").apply { isAccessible = true }.get(listener) == method) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) declaredClick(root.getChildAt(i), method)?.let { return it }
        return null
    }

    /** Taps the screen's back arrow (android:onClick="onBackClick") and checks that the screen closes. */
    fun backArrowCloses(activity: Activity) {
        declaredClick(activity.window.decorView, "onBackClick")!!.performClick()
        org.junit.Assert.assertTrue(activity.isFinishing)
    }

    /** The item view at [position] once the list has laid it out. */
    fun item(list: RecyclerView, position: Int): View {
        waitFor("item $position of the list") {
            list.scrollToPosition(position)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun waitForToast(text: String) = waitFor("the toast '$text'") { toast() == text }
}
