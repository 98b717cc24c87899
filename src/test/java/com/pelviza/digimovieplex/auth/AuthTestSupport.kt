package com.pelviza.digimovieplex.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.stubserver.ApiServer
import com.pelviza.digimovieplex.ui.authentication.OTPActivity
import com.pelviza.digimovieplex.utils.Constants
import com.pelviza.digimovieplex.utils.Sharedpref
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/** Test support for the sign-in and account tests: accounts made on the server, screens handed on, forms filled. */
object AuthTestSupport {
    private val serial = AtomicInteger((System.nanoTime() % 100_000).toInt())
    val app get() = RuntimeEnvironment.getApplication()

    /** The host as a device gives it: the server, Firebase, the Facebook SDK's init provider from its manifest, and
     *  spinners that report a selection once laid out (Robolectric's own call the listener at once, with no view). */
    fun host(): ApiServer {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val server = AppTestSupport.host()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.pelviza.digimovieplex.FacebookInitProvider")
        FirebaseFirestore.resetForTests()
        Constants.TRIED_PLAYING_VIDEO_ID = ""
        return server
    }

    /** Gives the other tests back Robolectric's own spinner selection. */
    fun done() { System.clearProperty("robolectric.useRealSpinnerSelection") }

    /** A screen to start others from, as the app's own screens call their start(context, ...). */
    fun caller(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** A phone number (without +91) and an email no other test uses. */
    fun newNumber() = "98" + String.format("%08d", serial.incrementAndGet())
    fun newEmail() = "user${serial.incrementAndGet()}@mail.example"

    fun call(method: String, path: String, body: String? = null): JsonObject {
        val c = URL(AppTestSupport.server.apiUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        if (body != null) { c.doOutput = true; c.outputStream.use { it.write(body.toByteArray()) } }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().use { it.readText() }
        return JsonParser.parseString(text).asJsonObject
    }

    /** Makes an account on the server (its own register and verify calls) and returns the session answer. */
    fun account(phoneOrEmail: String): JsonObject {
        val field = if (phoneOrEmail.contains("@")) "email" else "phone"
        call("POST", "api/register-otp", """{"$field":"$phoneOrEmail","country":"India"}""")
        return call("POST", "api/verify-otp", """{"phone":"$phoneOrEmail","otp":"${AppTestSupport.server.lastOtp(phoneOrEmail)}"}""")
    }

    /** An account signed in on this device, stored as OTPActivity stores it; returns its token. */
    fun signedIn(): String {
        val session = account("+91" + newNumber())
        val details = session["details"].asJsonObject
        Sharedpref.setUserPhone(details["phone"].asString, app)
        Sharedpref.setUserID(details["id"].asString, app)
        Sharedpref.setUserToken(session["user"].asString, app)
        Sharedpref.setUserLoggedIn(true, app)
        Sharedpref.setUserSubscribed(false, app)
        return session["user"].asString
    }

    /** Clicks [view] and returns the intent of the activity it starts. */
    fun clickStarts(view: View): Intent {
        AppTestSupport.nextStarted()
        view.performClick()
        return started()
    }

    fun started(): Intent {
        var next: Intent? = null
        AppTestSupport.waitFor("a screen to start") { next = AppTestSupport.nextStarted(); next != null }
        return next!!
    }

    fun <T : Activity> launch(intent: Intent, expected: Class<T>): T {
        assertEquals(expected.name, intent.component?.className)
        return AppTestSupport.launch<T>(intent).get()
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    fun chooseCountry(activity: Activity, spinnerId: Int, name: String) {
        val spinner = activity.findViewById<Spinner>(spinnerId)
        AppTestSupport.waitFor("the country list") { (spinner.adapter?.count ?: 0) > 0 }
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == name })
        AppTestSupport.waitFor("$name to be chosen") { spinner.selectedItem.toString() == name }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until the form's country spinner is filled and no request (the app's loader) is outstanding. */
    fun settled(activity: AppCompatActivity, spinnerId: Int) = AppTestSupport.waitFor("the form's country answers") {
        activity.findViewById<Spinner>(spinnerId).adapter != null && activity.supportFragmentManager.findFragmentByTag("LOAD") == null
    }

    /** Types [otp] into the six boxes of the OTP screen and presses Proceed. */
    fun enterOtp(screen: OTPActivity, otp: String) {
        listOf(R.id.ed_one, R.id.ed_two, R.id.ed_three, R.id.ed_four, R.id.ed_five, R.id.ed_six)
            .forEachIndexed { i, id -> type(screen, id, otp.substring(i, i + 1)) }
        screen.findViewById<View>(R.id.activity_login_btnProceed).performClick()
    }

    fun alertMessage(): String? = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    fun waitForAlert(message: String) = AppTestSupport.waitFor("the alert '$message'") { alertMessage() == message }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun waitForToast(text: String) = AppTestSupport.waitFor("the toast '$text'") { toast() == text }

    fun string(id: Int): String = app.getString(id)
}
