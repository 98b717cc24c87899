/*
 * Exercises account actions end to end against the stub server that AuthTestSupport.host starts
 * before each test. The actions are attaching a phone, logging out from Settings and from the More
 * tab, deleting the account, registering the device token, a Firestore force-logout flag, and
 * resuming a video a guest tried to play. Each test follows started intents with clickStarts,
 * launch, started and nextStarted. It then checks both the server's user record and what
 * Sharedpref keeps on the device. The After hook clears the spinner property that host sets, so
 * later tests get Robolectric's own spinners back.
 */
package com.pelviza.digimovieplex.auth

import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.FirebaseFirestore
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.AppTestSupport.call
import com.pelviza.digimovieplex.AppTestSupport.clickStarts
import com.pelviza.digimovieplex.AppTestSupport.launch
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.auth.AuthTestSupport.alertMessage
import com.pelviza.digimovieplex.auth.AuthTestSupport.app
import com.pelviza.digimovieplex.auth.AuthTestSupport.string
import com.pelviza.digimovieplex.auth.AuthTestSupport.type
import com.pelviza.digimovieplex.ui.authentication.ConvertOTPActivity
import com.pelviza.digimovieplex.ui.authentication.ConvertUserActivity
import com.pelviza.digimovieplex.ui.authentication.LoginActivity
import com.pelviza.digimovieplex.ui.authentication.OTPActivity
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.main.more.MoreItemsFragment
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import com.pelviza.digimovieplex.ui.settings.SettingActivity
import com.pelviza.digimovieplex.utils.Constants
import com.pelviza.digimovieplex.utils.Sharedpref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Attaching a phone, logging out, deleting the account, the device token, forced logout and resuming a video after login. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun host() { AuthTestSupport.host() }

    @After
    fun done() = AuthTestSupport.done()

    /**
     * Shared check for every sign-out path: Main is restarted with FLAG_ACTIVITY_CLEAR_TASK, so
     * earlier screens are dropped, and the local login flag is cleared.
     */
    private fun assertRestartedSignedOut(main: Intent) {
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Infix and binds tighter than !=, so the flags are masked first and the result is then
        // compared with zero.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(Sharedpref.isUserLoggedIn(app))
    }

    private fun moreTab(main: MainActivity): View {
        // Setting selectedItemId goes through the navigation listener as a tap would; the fragment
        // swap can land later, hence the wait.
        main.findViewById<BottomNavigationView>(R.id.activity_main_nav_view).selectedItemId = R.id.navigation_more
        AppTestSupport.waitFor("the More tab") {
            main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is MoreItemsFragment }
        // requireView throws if the fragment has no view; the wait above guarantees the More
        // fragment is in place.
        return main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.requireView()
    }

    /** Started as LoginActivity starts it on a type-3 answer: with the answer's token, nothing yet stored on the device.
     *  (The whole way from a Google sign-in is SocialLoginTest's.) */
    @Test
    fun convertUserRefusesEmptyFieldsAndAWrongCode() {
        // account() creates a server user for a fresh email, and the user token is read from the
        // user field of its answer.
        val token = AppTestSupport.account(AppTestSupport.newEmail())["user"].asString
        val phone = "+91" + AppTestSupport.newNumber()
        // No session is stored on the device: the screen gets only the token, as LoginActivity
        // would pass it.
        ConvertUserActivity.start(AppTestSupport.caller(), token)
        val convert = launch(AppTestSupport.nextStarted()!!, ConvertUserActivity::class.java)
        // Proceed with an empty phone must stop at the alert before any screen is started.
        convert.findViewById<View>(R.id.activity_phone_llProceed).performClick()
        assertEquals(string(R.string.alert_phone_number_email), alertMessage())
        type(convert, R.id.activity_phone_etPhone, phone)
        val otp = launch(clickStarts(convert.findViewById(R.id.activity_phone_llProceed)), ConvertOTPActivity::class.java)
        otp.findViewById<View>(R.id.activity_otp_llProceed).performClick()
        assertEquals(string(R.string.alert_otp), alertMessage())
        // Picks a code that differs from the server's: if the latest code is 000000 it types
        // 111111, otherwise 000000.
        type(otp, R.id.activity_otp_etOtp, if (AppTestSupport.server.lastOtp(phone) == "000000") "111111" else "000000")
        otp.findViewById<View>(R.id.activity_otp_llProceed).performClick()
        AuthTestSupport.waitForAlert(string(R.string.label_otp_verified_failed))
        // After the refused code nothing was started, and the server still holds an empty phone
        // for the account.
        assertNull(AppTestSupport.nextStarted())
        assertEquals("", AppTestSupport.server.user(token)!!["phone"])
        assertFalse(Sharedpref.isUserLoggedIn(app))
    }

    @Test
    fun settingsLogoutEndsTheSessionOnTheServerAndRestartsMainSignedOut() {
        val token = AppTestSupport.signIn().token
        val main = AppTestSupport.start<MainActivity>().get()
        // clickStarts taps the view and returns the intent that the tap started; launch then
        // builds that activity.
        val settings = launch(clickStarts(main.findViewById(R.id.widget_toolbar_ivSetting)), SettingActivity::class.java)
        assertRestartedSignedOut(clickStarts(settings.findViewById(R.id.activity_settings_tvLogout)))
        // The server no longer knows the token, so logout ended the session there and not only on
        // the device.
        assertNull(AppTestSupport.server.user(token))
    }

    @Test
    fun moreTabLogoutAsksFirstThenEndsTheSessionAndRestartsMainSignedOut() {
        val token = AppTestSupport.signIn().token
        val more = moreTab(AppTestSupport.start<MainActivity>().get())
        more.findViewById<View>(R.id.activity_settings_tvLogout).performClick()
        // The More tab asks for confirmation first; only the dialog's confirm button performs the
        // logout.
        val dialog = ShadowDialog.getLatestDialog()
        assertRestartedSignedOut(clickStarts(dialog.findViewById(R.id.dialog_btnConfirm)))
        assertNull(AppTestSupport.server.user(token))
    }

    @Test
    fun moreTabDeleteAccountDeletesTheUserOnTheServer() {
        val token = AppTestSupport.signIn().token
        // The phone is read while still signed in, to try it against the login endpoint after
        // deletion.
        val phone = Sharedpref.getUserPhone(app)
        val more = moreTab(AppTestSupport.start<MainActivity>().get())
        assertRestartedSignedOut(clickStarts(more.findViewById(R.id.rl_delete_account)))
        assertEquals("Deleted: Success", AppTestSupport.toast())
        assertNull(AppTestSupport.server.user(token))
        // A login-OTP request for the deleted phone is refused with "User not found", which shows
        // the account itself is gone, not just the session.
        assertEquals("User not found", call("POST", "api/login-otp", """{"phone":"$phone"}""")["error"].asString)
    }

    @Test
    fun mainStoresTheDeviceTokenTheServerGivesAndSendsItOnEachResume() {
        val token = AppTestSupport.signIn().token
        val main = AppTestSupport.start<MainActivity>()
        // The device token arrives asynchronously, so the test polls until a non-empty token is
        // stored locally.
        AppTestSupport.waitFor("the device token") { !Sharedpref.getDeviceLocalToken(app).isNullOrEmpty() }
        val device = Sharedpref.getDeviceLocalToken(app)
        // After the first resume the server's devices list holds exactly that one token.
        assertEquals(listOf(device), AppTestSupport.server.user(token)!!["devices"])
        // Overwriting the stored token and cycling pause and resume checks that resume sends
        // whatever is stored. The server appends it to the list, and the device keeps dev_restored
        // instead of asking for a new token.
        Sharedpref.setDeviceLocalToken("dev_restored", app)
        main.pause().resume()
        AppTestSupport.waitFor("the stored token to reach the server") {
            AppTestSupport.server.user(token)!!["devices"] == listOf(device, "dev_restored") }
        assertEquals("dev_restored", Sharedpref.getDeviceLocalToken(app))
    }

    @Test
    fun aDeviceMarkedForceLogoutInDeviceBindingSignsTheAppOut() {
        AppTestSupport.signIn()
        AppTestSupport.start<MainActivity>()
        // The test writes the device_binding document keyed by the signed-in user's id and watches
        // how the app reacts.
        val binding = FirebaseFirestore.getInstance().collection("device_binding").document(Sharedpref.getUserID(app)!!)
        // Drains the start left by the launch, so the checks below see only starts caused by the
        // binding writes.
        AppTestSupport.nextStarted()
        // force_logout 0 must leave the session alone: after the looper idles, the user is still
        // signed in and nothing new has started.
        binding.set(mapOf("force_logout" to 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Sharedpref.isUserLoggedIn(app) && AppTestSupport.nextStarted() == null)
        // force_logout 1 must restart Main signed out and show the logging-out toast.
        binding.set(mapOf("force_logout" to 1))
        assertRestartedSignedOut(AppTestSupport.started())
        assertEquals(string(R.string.label_logging_out_), AppTestSupport.toast())
    }

    @Test
    fun aGuestWhoTriedToPlayIsSentToSignInAndThenMainOpensThePlayerOnce() {
        val number = AppTestSupport.newNumber()
        AppTestSupport.account("+91$number")
        val guest = AppTestSupport.start<MainActivity>().get()
        // A guest asks to play video 102 and is sent to LoginActivity. The id is kept in
        // Constants.TRIED_PLAYING_VIDEO_ID, which AuthTestSupport.host empties before each test so
        // that no earlier test leaves it set.
        VideoPlayerSimpleExoActivity.start(guest, "102", "", false, "", "", "", "", "5")
        val login = launch(AppTestSupport.started(), LoginActivity::class.java)
        assertEquals("102", Constants.TRIED_PLAYING_VIDEO_ID)
        AuthTestSupport.chooseCountry(login, R.id.activity_login_spCountry, "India")
        type(login, R.id.activity_login_etPhoneOrEmail, number)
        val otp = launch(clickStarts(login.findViewById(R.id.activity_login_btnProceed)), OTPActivity::class.java)
        AuthTestSupport.enterOtp(otp, AppTestSupport.server.lastOtp("+91$number"))
        // After the OTP, Main opens and then starts the player for the remembered id 102.
        val main = AppTestSupport.launch<MainActivity>(AppTestSupport.started())
        val player = AppTestSupport.started()
        assertEquals(VideoPlayerSimpleExoActivity::class.java.name to "102", player.component!!.className to player.getStringExtra("id"))
        // A second resume must not start the player again, so the remembered video opens only
        // once.
        main.pause().resume()
        assertNull(AppTestSupport.nextStarted())
    }
}
