package com.pelviza.digimovieplex.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.settings.subscriptionPlans.SubscriptionPlansActivity
import com.pelviza.digimovieplex.ui.subscriptionPayment.DialogOrderListFragment
import com.pelviza.digimovieplex.utils.Sharedpref
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/** Test support for the settings and payment tests: accounts made through the server's OTP flow, and screen hand-overs. */
object SettingsTestSupport {
    private val phones = AtomicInteger((System.nanoTime() % 1_000_000).toInt())

    class Account(val phone: String, val id: String, val token: String)

    fun call(method: String, path: String, body: String? = null, bearer: String? = null): JsonObject {
        val c = URL(AppTestSupport.server.apiUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        if (bearer != null) c.setRequestProperty("Authorization", "Bearer $bearer")
        if (body != null) { c.doOutput = true; c.outputStream.use { it.write(body.toByteArray()) } }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().use { it.readText() }
        return JsonParser.parseString(text).asJsonObject
    }

    /** Registers a new user through the server's OTP flow and stores the session as OTPActivity does;
     *  with [device], also this device's token as the player needs it. */
    fun signIn(device: Boolean = false): Account {
        val server = AppTestSupport.host()
        val phone = "+9177" + String.format("%08d", phones.incrementAndGet() % 100_000_000)
        call("POST", "api/register-otp", """{"phone":"$phone","country":"India"}""")
        val session = call("POST", "api/verify-otp", """{"phone":"$phone","otp":"${server.lastOtp(phone)}"}""")
        val account = Account(phone, session["details"].asJsonObject["id"].asString, session["user"].asString)
        val app = RuntimeEnvironment.getApplication()
        Sharedpref.setUserPhone(phone, app)
        Sharedpref.setUserID(account.id, app)
        Sharedpref.setUserToken(account.token, app)
        Sharedpref.setUserLoggedIn(true, app)
        Sharedpref.setUserSubscribed(false, app)
        if (device) Sharedpref.setDeviceLocalToken(call("POST", "api/v3/device-token-update?device_token=", bearer = account.token)["stored_token"].asString, app)
        return account
    }

    /** Robolectric resets the framework MediaRouter between tests but not androidx's MediaRouter that holds it
     *  (made by the toolbar's MediaRouteButton); a player in a later test then fails on it. Call before starting. */
    fun resetMediaRouter() {
        androidx.mediarouter.media.MediaRouter::class.java.getDeclaredField("sGlobal").apply { isAccessible = true }.set(null, null)
    }

    /** Clicks [view] and returns the intent of the activity it starts. */
    fun clickStarts(view: View): Intent {
        AppTestSupport.nextStarted()
        view.performClick()
        var next: Intent? = null
        AppTestSupport.waitFor("a screen to start") { next = AppTestSupport.nextStarted(); next != null }
        return next!!
    }

    /** Clicks the view [id] of [from] and launches the activity it starts. */
    fun <T : Activity> open(from: Activity, id: Int, expected: Class<T>): T {
        val next = clickStarts(from.findViewById(id))
        assertEquals(expected.name, next.component?.className)
        return AppTestSupport.launch<T>(next).get()
    }

    /** Opens the plans from the toolbar's Subscribe and waits for the plan grid. */
    fun openPlans(main: MainActivity): SubscriptionPlansActivity {
        val plans = open(main, R.id.widget_toolbar_llSubscribe, SubscriptionPlansActivity::class.java)
        val grid = plans.findViewById<RecyclerView>(R.id.activity_subscription_plans_rvPlans)
        AppTestSupport.waitFor("the plans") { grid.childCount == 3 }
        return plans
    }

    /** Opens the orders sheet of [plans] and returns its view once it lists the orders. */
    fun ordersSheet(plans: SubscriptionPlansActivity): View {
        plans.findViewById<View>(R.id.btnOrders).performClick()
        fun sheet() = plans.supportFragmentManager.fragments.filterIsInstance<DialogOrderListFragment>().firstOrNull { it.isAdded && !it.isRemoving }
        AppTestSupport.waitFor("the orders sheet") { (sheet()?.view?.findViewById<RecyclerView>(R.id.rvOrder)?.childCount ?: 0) > 0 }
        return sheet()!!.requireView()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun waitForToast(text: String) = AppTestSupport.waitFor("the toast '$text'") { toast() == text }

    /** Clicks [view] and waits for the toast [text] that the click (not an earlier one) shows. */
    fun clickForToast(view: View, text: String) {
        ShadowToast.reset()
        view.performClick()
        waitForToast(text)
    }
}
