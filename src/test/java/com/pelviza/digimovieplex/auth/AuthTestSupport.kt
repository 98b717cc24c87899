package com.pelviza.digimovieplex.auth

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.stubserver.ApiServer
import com.pelviza.digimovieplex.ui.authentication.OTPActivity
import com.pelviza.digimovieplex.utils.Constants
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Test support for the sign-in and account tests: screens handed on, forms filled. */
object AuthTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    /** The host as a device gives it (AppTestSupport.host()), with spinners that report a selection once laid out
     *  (Robolectric's own call the listener at once, with no view). */
    fun host(): ApiServer {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val server = AppTestSupport.host()
        Constants.TRIED_PLAYING_VIDEO_ID = ""
        return server
    }

    /** Gives the other tests back Robolectric's own spinner selection. */
    fun done() { System.clearProperty("robolectric.useRealSpinnerSelection") }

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

    fun string(id: Int): String = app.getString(id)
}
