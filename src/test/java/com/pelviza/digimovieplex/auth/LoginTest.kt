/*
 * Walks the phone and email sign-in and sign-up screens against the stub server. The cases are a
 * returning phone user, the OTP screen's empty, wrong, resent and corrected codes, a password
 * account, a new Indian phone user asked for an email, an email user outside India, the phone
 * number screen, and empty fields. Each flow goes screen by screen, taking the intent a click
 * started and launching it, and the server's lastOtp supplies the code a user would receive. The
 * private signIn helper ends every successful flow and checks that Main restarts with a cleared
 * task and that Sharedpref mirrors the server's user.
 */
package com.pelviza.digimovieplex.auth

import android.content.Intent
import android.os.Looper
import android.view.View
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.AppTestSupport.call
import com.pelviza.digimovieplex.AppTestSupport.clickStarts
import com.pelviza.digimovieplex.AppTestSupport.launch
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.auth.AuthTestSupport.alertMessage
import com.pelviza.digimovieplex.auth.AuthTestSupport.app
import com.pelviza.digimovieplex.auth.AuthTestSupport.chooseCountry
import com.pelviza.digimovieplex.auth.AuthTestSupport.enterOtp
import com.pelviza.digimovieplex.auth.AuthTestSupport.string
import com.pelviza.digimovieplex.auth.AuthTestSupport.type
import com.pelviza.digimovieplex.ui.authentication.ConvertUserActivity
import com.pelviza.digimovieplex.ui.authentication.EmailIDActivity
import com.pelviza.digimovieplex.ui.authentication.LoginActivity
import com.pelviza.digimovieplex.ui.authentication.OTPActivity
import com.pelviza.digimovieplex.ui.authentication.PhoneNumberActivity
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.settings.SettingActivity
import com.pelviza.digimovieplex.utils.Sharedpref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Phone and email sign-in and sign-up with the server's OTP. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun host() { AuthTestSupport.host() }

    @After
    fun done() = AuthTestSupport.done()

    /**
     * Starts LoginActivity as another screen would, then launches the intent that call recorded.
     */
    private fun loginScreen(): LoginActivity {
        LoginActivity.start(AppTestSupport.caller())
        return launch(AppTestSupport.nextStarted()!!, LoginActivity::class.java)
    }

    /** Enters the server's OTP for [phoneOrEmail] through [enter]; the app must open Main afresh, signed in as the server's account. */
    private fun signIn(otpScreen: OTPActivity, phoneOrEmail: String, enter: (String) -> Unit = { enterOtp(otpScreen, it) }): Map<String, Any?> {
        // Drains a start already queued before the code is entered, so the intent checked below
        // comes from the OTP step.
        AppTestSupport.nextStarted()
        // By default the code goes into the six OTP boxes followed by Proceed; a test can pass its
        // own way of entering it.
        enter(AppTestSupport.server.lastOtp(phoneOrEmail))
        val main = AppTestSupport.started()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The stored token must name a user the server knows, and that user's fields are the
        // reference for the local values.
        val user = AppTestSupport.server.user(Sharedpref.getUserToken(app))!!
        // One list comparison covers five local values: logged in, the id as a string, the email,
        // the phone, and not subscribed. A failure therefore shows all five at once.
        assertEquals(listOf(true, user["id"].toString(), user["email"], user["phone"], false),
            listOf(Sharedpref.isUserLoggedIn(app), Sharedpref.getUserID(app), Sharedpref.getUserEmail(app),
                Sharedpref.getUserPhone(app), Sharedpref.isUserSubscribed(app)))
        return user
    }

    @Test
    fun returningPhoneUserSignsInWithTheServersOtp() {
        val number = AppTestSupport.newNumber()
        AppTestSupport.account("+91$number")
        val main = AppTestSupport.start<MainActivity>().get()
        // This reaches the login screen as a user would, through the Settings icon and then its
        // Login entry.
        val settings = launch(clickStarts(main.findViewById(R.id.widget_toolbar_ivSetting)), SettingActivity::class.java)
        val login = launch(clickStarts(settings.findViewById(R.id.activity_settings_tvLogin)), LoginActivity::class.java)
        chooseCountry(login, R.id.activity_login_spCountry, "India")
        type(login, R.id.activity_login_etPhoneOrEmail, number)
        val otp = launch(clickStarts(login.findViewById(R.id.activity_login_btnProceed)), OTPActivity::class.java)
        // The OTP screen receives the full number, with the +91 of the chosen country in front.
        assertEquals("+91$number", otp.intent.getStringExtra("phone"))
        assertEquals("+91$number", signIn(otp, "+91$number")["phone"])
    }

    @Test
    fun otpScreenRefusesEmptyAndWrongCodesResendsANewOneAfterTheTimerAndSendsABoxCorrectedLater() {
        val phone = "+91" + AppTestSupport.newNumber()
        AppTestSupport.account(phone)
        // Asks the server for a login OTP directly, so the OTP screen can be opened without
        // LoginActivity.
        call("POST", "api/login-otp", """{"phone":"$phone"}""")
        OTPActivity.start(AppTestSupport.caller(), phone)
        val otp = launch(AppTestSupport.nextStarted()!!, OTPActivity::class.java)
        val proceed = otp.findViewById<View>(R.id.activity_login_btnProceed)
        proceed.performClick()
        assertEquals(string(R.string.alert_otp), alertMessage())
        val right = AppTestSupport.server.lastOtp(phone)
        // Builds a wrong code by raising the last digit by one modulo 10. For example, 482917
        // becomes 482918, and a code ending in 9 ends in 0 instead.
        enterOtp(otp, right.dropLast(1) + ((right.last() - '0' + 1) % 10))
        AuthTestSupport.waitForAlert(string(R.string.label_otp_verified_failed))
        assertFalse(Sharedpref.isUserLoggedIn(app))

        val resend = otp.findViewById<View>(R.id.activity_login_btnResend)
        // Resend stays hidden while the countdown runs.
        assertEquals(View.GONE, resend.visibility)
        // Advancing the main looper by 61 seconds runs the countdown out, after which Resend must
        // be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(View.VISIBLE, resend.visibility)
        resend.performClick()
        // Resend hides again once the server has answered, so its visibility marks the end of the
        // request.
        AppTestSupport.waitFor("the resend answer") { resend.visibility == View.GONE }
        // The server has issued a new code, so the first code is no longer the one to enter.
        assertNotEquals(right, AppTestSupport.server.lastOtp(phone))
        // Enters the code with a wrong first digit, then retypes only the first box correctly and
        // presses Proceed, so the boxes must be read afresh on each press. For 507312 the first
        // attempt sends 607312.
        signIn(otp, phone) { code ->
            enterOtp(otp, ((code.first() - '0' + 1) % 10).toString() + code.drop(1))
            type(otp, R.id.ed_one, code.take(1))
            proceed.performClick()
        }
    }

    @Test
    fun passwordAccountSignsInWithItsPasswordAndGoesOnToItsPhone() {
        val number = AppTestSupport.newNumber()
        // Creates a password account on the server through api/login-siti, with the user name made
        // of +91 and the number.
        call("POST", "api/login-siti", """{"user_name":"+91$number","password":"secret7"}""")
        val login = loginScreen()
        chooseCountry(login, R.id.activity_login_spCountry, "India")
        type(login, R.id.activity_login_etPhoneOrEmail, number)
        login.findViewById<View>(R.id.activity_login_btnProceed).performClick()
        // For a password account the login screen shows a password field instead of moving on; the
        // wait ends when it is shown.
        AppTestSupport.waitFor("the password field") { login.findViewById<View>(R.id.activity_login_llLoginPassword).isShown }
        type(login, R.id.activity_login_etPassword, "secret7")
        // The right password leads to ConvertUserActivity, whose id extra is a user token whose
        // server record carries the phone.
        val convert = launch(clickStarts(login.findViewById(R.id.activity_login_btnProceed)), ConvertUserActivity::class.java)
        assertEquals("+91$number", AppTestSupport.server.user(convert.intent.getStringExtra("id"))!!["phone"])
    }

    @Test
    fun newPhoneUserInIndiaGivesAnEmailAndSignsUp() {
        val number = AppTestSupport.newNumber()
        val email = AppTestSupport.newEmail()
        val login = loginScreen()
        chooseCountry(login, R.id.activity_login_spCountry, "India")
        type(login, R.id.activity_login_etPhoneOrEmail, number)
        // An unknown Indian number leads to the email screen to finish sign-up.
        val emailScreen = launch(clickStarts(login.findViewById(R.id.activity_login_btnProceed)), EmailIDActivity::class.java)
        // settled waits for the email screen's country list and for its loader to go, so typing
        // does not race the screen's own requests.
        AuthTestSupport.settled(emailScreen, R.id.activity_email_id_spCountry)
        type(emailScreen, R.id.activity_email_id_etEmail, email)
        val otp = launch(clickStarts(emailScreen.findViewById(R.id.activity_email_id_btnProceed)), OTPActivity::class.java)
        val user = signIn(otp, "+91$number")
        // The new account joins the phone, the typed email and India, the country chosen on the
        // login screen.
        assertEquals(listOf("+91$number", email, "India"), listOf(user["phone"], user["email"], user["country_name"]))
    }

    @Test
    fun emailUserInAnotherCountrySignsUpWithTheOtpSentToTheEmail() {
        val email = AppTestSupport.newEmail()
        val login = loginScreen()
        // Choosing a country other than India switches the form to its email field.
        chooseCountry(login, R.id.activity_login_spCountry, "Canada")
        type(login, R.id.activity_login_etEmail, email)
        val otp = launch(clickStarts(login.findViewById(R.id.activity_login_btnProceed)), OTPActivity::class.java)
        // The email travels in the extra named phone, which the OTP screen receives for either
        // kind of identifier.
        assertEquals(email, otp.intent.getStringExtra("phone"))
        // The code was sent to the email, so lastOtp is looked up by the address.
        val user = signIn(otp, email)
        assertEquals(email to "Canada", user["email"] to user["country_name"])
    }

    @Test
    fun phoneNumberScreenRegistersTheEmailWithAPhoneAndSignsUp() {
        val email = AppTestSupport.newEmail()
        val number = AppTestSupport.newNumber()
        // PhoneNumberActivity is started with the email already given and asks only for a phone.
        PhoneNumberActivity.start(AppTestSupport.caller(), email)
        val screen = launch(AppTestSupport.nextStarted()!!, PhoneNumberActivity::class.java)
        AuthTestSupport.settled(screen, R.id.activity_phone_number_spCountry)
        type(screen, R.id.activity_phone_number_etPhone, number)
        val otp = launch(clickStarts(screen.findViewById(R.id.activity_phone_number_btnProceed)), OTPActivity::class.java)
        // The OTP is looked up for the number with +91, although this screen's country was never
        // chosen by the test.
        val user = signIn(otp, "+91$number")
        assertEquals("+91$number" to email, user["phone"] to user["email"])
    }

    @Test
    fun emptyPhoneAndEmailFieldsEndInTheCodesAlertsWithoutAServerCall() {
        val login = loginScreen()
        chooseCountry(login, R.id.activity_login_spCountry, "India")
        // Drains earlier starts, so the final check sees only what the two empty taps caused.
        AppTestSupport.nextStarted()
        login.findViewById<View>(R.id.activity_login_btnProceed).performClick()
        // With India chosen, the empty field is validated as a phone number without country code.
        assertEquals(string(R.string.alert_valid_phone_number_without_country_code), alertMessage())
        // Switching to Nepal makes the form want an email, and the empty email gets its own alert.
        chooseCountry(login, R.id.activity_login_spCountry, "Nepal")
        login.findViewById<View>(R.id.activity_login_btnProceed).performClick()
        assertEquals(string(R.string.alert_valid_valid_email), alertMessage())
        // Two idle seconds give any request time to start a screen or show a toast; the elvis
        // folds both checks into one assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(AppTestSupport.nextStarted() ?: AppTestSupport.toast())
    }
}
