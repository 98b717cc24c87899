/*
 * Drives Google and Facebook login from LoginActivity with the SDKs' own screens built by
 * Robolectric, on a host with neither Play services nor the Facebook app. Before each test the
 * host is set up, activity resolution is limited to declared screens, and a settled LoginActivity
 * is kept in login. The tap helper presses a button and returns the for-result request the SDK
 * made. Each test then builds the SDK's activity, or hands a result straight back with
 * receiveResult, and checks the toast, the started screen and the server's user.
 */
package com.pelviza.digimovieplex.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.facebook.FacebookActivity
import com.facebook.internal.WebDialog
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.AppTestSupport.launch
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.auth.AuthTestSupport.app
import com.pelviza.digimovieplex.auth.AuthTestSupport.string
import com.pelviza.digimovieplex.ui.authentication.ConvertOTPActivity
import com.pelviza.digimovieplex.ui.authentication.ConvertUserActivity
import com.pelviza.digimovieplex.ui.authentication.LoginActivity
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.utils.Sharedpref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/** Google sign-in and Facebook login through the served SDKs, on a host with neither Play services nor the Facebook app. */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {
    /**
     * Assigned in host() before each test, and replaced by a fresh screen where a test opens login
     * again.
     */
    private lateinit var login: LoginActivity

    @Before
    fun host() {
        AuthTestSupport.host()
        // a device resolves only declared screens (so Play services' sign-in screen is missing)
        shadowOf(app).checkActivities(true)
        // The login screen is opened only after checkActivities is on, so the SDK's starts are
        // resolved as on a device.
        login = openLogin()
    }

    /** LoginActivity as another screen starts it, with its country list answered. */
    private fun openLogin(): LoginActivity {
        LoginActivity.start(AppTestSupport.caller())
        return launch(AppTestSupport.nextStarted()!!, LoginActivity::class.java)
            .also { AuthTestSupport.settled(it, R.id.activity_login_spCountry) }
    }

    @After
    fun done() = AuthTestSupport.done()

    /** Taps [button] of [screen] and returns the screen the SDK asks the host to start for a result. */
    private fun tap(button: Int, screen: LoginActivity = login): ShadowActivity.IntentForResult {
        screen.findViewById<View>(button).performClick()
        // The for-result record comes from the activity's shadow; the same start is also drained
        // from AppTestSupport, so later nextStarted checks begin empty.
        return shadowOf(screen).nextStartedActivityForResult.also { AppTestSupport.nextStarted() }
    }

    @Test
    fun googleSignInWithoutPlayServicesEndsInTheCodesFailureMessage() {
        val request = tap(R.id.google_btn)
        // The SDK must open SignInHubActivity for a result, under request code 140.
        assertEquals(SignInHubActivity::class.java.name to 140, request.intent.component!!.className to request.requestCode)
        // Without Play services on the host, the hub finishes straight away with RESULT_CANCELED.
        val hub = Robolectric.buildActivity(SignInHubActivity::class.java, request.intent).setup().get()
        assertEquals(true to Activity.RESULT_CANCELED, hub.isFinishing to shadowOf(hub).resultCode)
        // The hub's result code and intent are handed back to LoginActivity as the platform would
        // deliver them.
        shadowOf(login).receiveResult(request.intent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
        AppTestSupport.waitForToast("Something went wrong")
        assertNull(AppTestSupport.nextStarted())
        assertFalse(Sharedpref.isUserLoggedIn(app))
    }

    /** Hands [account] back to [screen] as Play services would, after a tap on its Google button. */
    private fun googleSignIn(screen: LoginActivity, account: GoogleSignInAccount): Intent {
        val request = tap(R.id.google_btn, screen)
        // Skips the hub: RESULT_OK comes back with the account in the googleSignInAccount extra,
        // as a successful hub would return it.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        return AppTestSupport.started()
    }

    @Test
    fun aGoogleAccountWithoutAPhoneAttachesOneThenSignsInThroughTheServer() {
        val email = AppTestSupport.newEmail()
        val phone = "+91" + AppTestSupport.newNumber()
        // the SDK's own factory (id, id token, email, names, photo, expiry in s, obfuscated id, scopes), as Play services fills it
        val account = GoogleSignInAccount.zaa("g-4711", null, email, "Asha Rao", "Asha", "Rao", null, 4_000_000_000L, "g-4711", emptySet())
        // A Google account without a phone leads to ConvertUserActivity, whose id extra is the new
        // user's token.
        val convert = launch(googleSignIn(login, account), ConvertUserActivity::class.java)
        val token = convert.intent.getStringExtra("id")!!
        // The server built the user from the Google data: its email, the social id g-4711, and an
        // empty phone.
        assertEquals(listOf(email, "g-4711", ""), AppTestSupport.server.user(token)!!.let { listOf(it["email"], it["social_id"], it["phone"]) })
        AuthTestSupport.type(convert, R.id.activity_phone_etPhone, phone)
        val otp = launch(AppTestSupport.clickStarts(convert.findViewById(R.id.activity_phone_llProceed)), ConvertOTPActivity::class.java)
        AuthTestSupport.type(otp, R.id.activity_otp_etOtp, AppTestSupport.server.lastOtp(phone))
        // Entering the server's OTP for the phone attaches it on the server and opens Main.
        assertEquals(MainActivity::class.java.name, AppTestSupport.clickStarts(otp.findViewById(R.id.activity_otp_llProceed)).component!!.className)
        assertEquals(phone, AppTestSupport.server.user(token)!!["phone"])
        // The device now holds the session: logged in, with the same token and the new phone.
        assertEquals(listOf(true, token, phone), listOf(Sharedpref.isUserLoggedIn(app), Sharedpref.getUserToken(app), Sharedpref.getUserPhone(app)))

        // with the phone attached, the next Google sign-in goes straight to Main
        assertEquals(MainActivity::class.java.name, googleSignIn(openLogin(), account).component!!.className)
        val user = AppTestSupport.server.user(Sharedpref.getUserToken(app))!!
        assertEquals(listOf(phone, user["id"].toString(), email), listOf(user["phone"], Sharedpref.getUserID(app), Sharedpref.getUserEmail(app)))
    }

    @Test
    fun facebookLoginWithoutTheFacebookAppFallsToItsWebDialogAndACancelEndsInTheCodesMessage() {
        val request = tap(R.id.fb_btn)
        // The controller is built before setup, so the calling activity can be set before onCreate
        // runs.
        val facebook = Robolectric.buildActivity(FacebookActivity::class.java, request.intent)
        shadowOf(facebook.get()).setCallingActivity(login.componentName)
        facebook.setup()
        val dialog = ShadowDialog.getLatestDialog()
        // Without the Facebook app, the SDK shows its web dialog.
        assertTrue(dialog is WebDialog && dialog.isShowing)
        // Cancelling the dialog and idling the looper must finish FacebookActivity with a result
        // for the caller.
        dialog.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(facebook.get().isFinishing)
        shadowOf(login).receiveResult(request.intent, shadowOf(facebook.get()).resultCode, shadowOf(facebook.get()).resultIntent)
        AppTestSupport.waitForToast(string(R.string.social_login_facebook_error_msg))
        // After the failure the Facebook button area can be tapped again, and no session was
        // stored.
        assertTrue(login.findViewById<View>(R.id.activity_login_rlFaceBook).isClickable)
        assertFalse(Sharedpref.isUserLoggedIn(app))
    }
}
