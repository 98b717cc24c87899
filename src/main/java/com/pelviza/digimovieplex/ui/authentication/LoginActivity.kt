/*
 * Runs the sign-in screen. It loads a country list into a spinner, then signs the user in with a
 * phone number (India), an email (other countries), Facebook or Google. Every network call goes
 * through a helper that checks connectivity, shows the loader, calls an API class with this
 * activity as its listener, and then hides the loader. Each result arrives in a listener callback,
 * which picks the next screen from the response's success flag and type code. The callbacks share
 * phone, countryName, countryCode and isOldLogin, so the order in which selections, clicks and
 * responses happen decides which branch runs.
 */
package com.pelviza.digimovieplex.ui.authentication

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.View.OnClickListener
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.os.bundleOf
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivityLoginBinding
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.utils.Analytics
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.Constants
import com.pelviza.digimovieplex.utils.ExtensionUtils.logEvent
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.api.get.GetCountryapi
import com.pelviza.digimovieplex.web.api.get.GetCountryapi.GetCountryListener
import com.pelviza.digimovieplex.web.api.get.GetCurrentCountryApi
import com.pelviza.digimovieplex.web.api.get.GetCurrentCountryApi.CurrentCountryListener
import com.pelviza.digimovieplex.web.api.post.LoginApi
import com.pelviza.digimovieplex.web.api.post.LoginApi.LoginListener
import com.pelviza.digimovieplex.web.api.post.OldLoginApi
import com.pelviza.digimovieplex.web.api.post.OldLoginApi.OldLoginListener
import com.pelviza.digimovieplex.web.api.post.RegistrationApi
import com.pelviza.digimovieplex.web.api.post.RegistrationApi.RegistrationListener
import com.pelviza.digimovieplex.web.api.post.SocialLoginApi
import com.pelviza.digimovieplex.web.api.post.SocialLoginApi.SocialLoginListener
import com.pelviza.digimovieplex.web.model.authentication.LoginRequestModel
import com.pelviza.digimovieplex.web.model.authentication.LoginResponseModel
import com.pelviza.digimovieplex.web.model.authentication.OldLoginRequestModel
import com.pelviza.digimovieplex.web.model.authentication.RegistrationRequestModel
import com.pelviza.digimovieplex.web.model.authentication.SocialLoginRequestModel
import com.pelviza.digimovieplex.web.model.country.CountryResponse
import com.pelviza.digimovieplex.web.model.country.CurrentCountryResponseModel
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.ParametersBuilder
import drawable.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity(), LoginListener, OldLoginListener, CurrentCountryListener,
    RegistrationListener, SocialLoginListener, OnClickListener, GetCountryListener {
    /**
     * Created in initializeBehavior; signIn reads its intent, so it must exist before the Google
     * button can work.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Assigned only in onGetCountrySuccess, after listCountries has been refilled.
     */
    private lateinit var adapterCountry: ArrayAdapter<String>
    private lateinit var binding: ActivityLoginBinding
    /**
     * Set to true only by changeToOldLoginWithEmail and never reset here; while true, Proceed
     * sends a password login instead of a phone or email lookup.
     */
    private var isOldLogin: Boolean = false
    /**
     * onActivityResult forwards every non-Google result here so the Facebook callback registered
     * in onFaceBookLogin can fire.
     */
    private lateinit var mCallbackManager: CallbackManager
    /**
     * Holds the identifier last sent to the server: the prefixed phone number, the typed email, or
     * the Google or Facebook email. Later screens receive it as their argument.
     */
    private var phone: String = ""
    private var countryId: Int = 0
    /**
     * Normalized country name that isUserFromIndia compares against. The country list, spinner
     * selection and current-country response all overwrite it.
     */
    private var countryName: String = ""
    /**
     * A "+" followed by the selected country's phone_code; it is prefixed to the typed digits
     * before validation.
     */
    private var countryCode: String = ""
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var analytics: Analytics
    /**
     * Display names backing the spinner, cleared and rebuilt on each country response.
     */
    private val listCountries = ArrayList<String>()
    /**
     * Maps a country id to its raw server name; entries are overwritten per id and never removed.
     */
    private val map = HashMap<Int, String>()


    /**
     * Wires the clickable views to onClick and builds the Google client and Facebook callback
     * manager. It then starts the country fetch. firebaseAnalytics is set here because
     * validateSocialUser logs through it.
     */
    override fun initializeBehavior() {

        firebaseAnalytics = Firebase.analytics
        binding.activityLoginBtnProceed.setOnClickListener(this)
        binding.googleButton.setOnClickListener(this)
        binding.activityLoginRlFaceBook.setOnClickListener(this)
        binding.activityLoginIbBack.setOnClickListener(this)
        binding.activityLoginTvForgotPwd.setOnClickListener(this)
        binding.fbBtn.setOnClickListener(this)
        binding.googleBtn.setOnClickListener(this)
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        mCallbackManager = CallbackManager.Factory.create()
        // The fetch is asynchronous, so countryName stays empty and isUserFromIndia returns false
        // until the list or a spinner selection arrives.
        loadCountry()
        logKeyHash()
        analytics = Analytics(this)
    }

    override fun initializeBinding() {
        // binding is lateinit, so this has to run before initializeBehavior or any handler touches
        // the views.
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    /**
     * Sends the phone or email lookup. The loader wraps the login call inside a Main-thread
     * coroutine, and the response comes back through onLoginSuccess or onLoginFailure. Without a
     * connection it only shows a toast, and no callback runs.
     */
    private fun callApiToLogin(loginRequestModel: LoginRequestModel) {
        UiUtils.hideKeyboard(this, binding.activityLoginEtPhoneOrEmail)
        if (isNetworkConnected()) {
            val loginApi = LoginApi(this, this)
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                loginApi.login(loginRequestModel)
                hideProgressLoader()
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }

    /**
     * Same pattern for the password login; the response goes to onOldLoginSuccess or
     * onOldLoginFailure.
     */
    private fun callApiToOldLogin(oldLoginRequestModel: OldLoginRequestModel) {
        if (isNetworkConnected()) {
            val loginApi = OldLoginApi(this, this)
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                loginApi.login(oldLoginRequestModel)
                hideProgressLoader()
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }

    /**
     * Shows the password field and switches Proceed into password mode for the next click.
     */
    private fun changeToOldLoginWithEmail() {
        binding.activityLoginLlLoginPassword.visibility = View.VISIBLE
        isOldLogin = true
    }

    /**
     * Stores the social user's session and opens the main screen. Email, phone and first name are
     * stored only when they are non-empty, so blank server fields do not overwrite saved values.
     * The id and token are always written. The LoginAndroid event is logged both to Firebase and
     * through the logEvent extension.
     */
    private fun validateSocialUser(data: LoginResponseModel) {
        Sharedpref.clearTabsFeeds(this)
        if (!TextUtils.isEmpty(data?.details?.email)) {
            Sharedpref.setUserEmail(data?.details?.email, this)

        }
        if (!TextUtils.isEmpty(data?.details?.phone)) {
            Sharedpref.setUserPhone(data?.details?.phone, this)
        }
        if (!TextUtils.isEmpty(data?.details?.first_name)) {
            Sharedpref.setFirstName(data?.details?.first_name, this)
        }
        // toString on a nullable id gives the text "null" when details or id is null, and that
        // text is what gets stored.
        Sharedpref.setUserID(data?.details?.id.toString().trim(), this)
        // The !! throws if the server sends no user token, before the logged-in flag is set.
        Sharedpref.setUserToken(data?.user!!.trim(), this)
        Sharedpref.setUserLoggedIn(true, this)
        Sharedpref.setUserSubscribed(data.details?.is_subscribed ?: false, this)

        val params = ParametersBuilder()
        params.param("user_id", data?.details?.id.toString())
        firebaseAnalytics.logEvent("LoginAndroid", params.bundle)
        logEvent("LoginAndroid", bundleOf("user_id" to data?.details?.id.toString()))
        MainActivity.start(this@LoginActivity,true)

    }

    /**
     * Fetches the detected country using the same loader pattern; onCurrentCountrySuccess stores
     * the result.
     */
    private fun getCurrentCountry() {
        if (isNetworkConnected()) {
            val currentCountryApi = GetCurrentCountryApi(this, this)
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                currentCountryApi.getCurrentCountry()
                hideProgressLoader()
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }

    /**
     * Sends the email and provider id from Google or Facebook; the result goes to
     * onSocialLoginSuccess or onSocialLoginFailure.
     */
    private fun callApiToSocialLogin(socialLoginRequestModel: SocialLoginRequestModel) {
        if (isNetworkConnected()) {
            val socialLoginApi = SocialLoginApi(this, this)
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                socialLoginApi.login(socialLoginRequestModel)
                hideProgressLoader()
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }

    private fun logEvent(id: String) {
        // Creates a new Facebook event logger on each call.
        val logger = AppEventsLogger.newLogger(this)
        val params = Bundle()
        params.putString("UserID", id)
        logger.logEvent("fb_mobile_complete_registration")
    }


    /**
     * Exact, case-sensitive match. The country list and spinner normalize names to a leading
     * capital, so a server name "INDIA" becomes "India" and matches.
     */
    fun isUserFromIndia() = countryName=="India"

    /**
     * Handles the lookup response differently for India and other countries. In the India branch,
     * a success uses type 1 for password mode and type 3 for account conversion; any other type
     * goes to OTP. A failure shows the server message if there is one, or else picks a screen from
     * the identifier. In the other branch, a success goes to OTP, and the exact error "User not
     * found" triggers registration.
     */
    override fun onLoginSuccess(data: LoginResponseModel) {
        if (isUserFromIndia()) {
            if (data.success) {
                when (data.type) {
                    1 -> {
                            changeToOldLoginWithEmail()
                    }

                    3 -> {
                        ConvertUserActivity.start(this@LoginActivity, data.user)
                    }

                    else -> {
                        OTPActivity.start(this@LoginActivity, phone)
                    }
                }
            } else {

                // A non-empty message takes priority over the identifier checks below.
                if (!TextUtils.isEmpty(data.message)) {
                    CommonUtils.showSelfDismissibleAlert(
                        this@LoginActivity,
                        getString(R.string.label_login),
                        data.message
                    )
                } else {
                    // Checks whether phone, the identifier last submitted, looks like an email.
                    if (CommonUtils.isValidMail(phone)) {
                        PhoneNumberActivity.start(this@LoginActivity, phone)
                    } else {
                        // Reads the input field again and adds countryCode, so the number is
                        // validated exactly as onClick built it.
                        if (CommonUtils.validPhone(this@LoginActivity,countryCode+ binding.activityLoginEtPhoneOrEmail.text.toString().trim())
                        ) {
                            if(countryName.equals("Bangladesh", true)){
                                val phone=countryCode+ binding.activityLoginEtPhoneOrEmail.text.toString().trim()
                                val registrationRequestModel =
                                    RegistrationRequestModel(
                                        phone,
                                        "noemail@streaming.example",
                                        countryName
                                    )
                            } else {
                                EmailIDActivity.start(this@LoginActivity, phone)
                            }
                        }
                    }
                }
            }
        } else {
            if (data.success) {
                OTPActivity.start(this@LoginActivity, phone)
            } else {
                // Exact, case-sensitive comparison; a null error never matches.
                if (data.error.equals("User not found")) {
                    // The request carries an empty phone and the email field text. On success,
                    // onRegistrationSuccess opens OTP with phone, which the Proceed click set to
                    // that same email after trimming.
                    val m=binding.activityLoginEtEmail.text.toString()
                    val registrationRequestModel =
                        RegistrationRequestModel(
                            "",
                            m,
                            countryName
                        )
                    callApiToRegisterUser(registrationRequestModel)
                }
                // Logs the error on every failure in this branch, including after registration has
                // started.
                Log.i(TAG, "onLoginSuccess: ${data.error}")
            }
        }
    }

    override fun onLoginFailure(msg: String) {
        // Transport-level failure; shown as a dismissible alert titled with the login label.
        CommonUtils.showSelfDismissibleAlert(this@LoginActivity, getString(R.string.label_login), msg)
    }

    /**
     * Only the Proceed, back, forgot-password, fb_btn and google_btn ids have branches; clicks on
     * the other registered views do nothing.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.activity_login_btnProceed -> {
                // Password mode is checked first, so once isOldLogin is true, the country no
                // longer decides the request.
                if (isOldLogin) {
                    if (checkValidation()) {
                        callApiToOldLogin(OldLoginRequestModel(phone, binding.activityLoginEtPassword.text.toString().trim()))
                    }
                } else if(isUserFromIndia()){
                    // For example, countryCode "+91" and typed " 9876543210 " give "+919876543210"
                    // after the trim.
                    val m=countryCode+ binding.activityLoginEtPhoneOrEmail.text.toString().trim()
                    if (CommonUtils.validPhone(this@LoginActivity,m)) {
                        // phone is updated only after validation passes, so later screens receive
                        // the full prefixed number.
                        this.phone = m
                        val loginRequestModel =
                            LoginRequestModel(m)
                        callApiToLogin(loginRequestModel)
                    } else {
                        CommonUtils.showSelfDismissibleAlert(
                            this@LoginActivity,
                            getString(R.string.label_login),
                            getString(R.string.alert_valid_phone_number_without_country_code)
                        )
                    }
                } else {
                    if (CommonUtils.isValidMail(binding.activityLoginEtEmail.text.toString().trim())) {
                        val loginRequestModel =
                            LoginRequestModel(binding.activityLoginEtEmail.text.toString().trim())
                        // In this branch phone holds the email, and onLoginSuccess passes it on to
                        // OTP.
                        this.phone = binding.activityLoginEtEmail.text.toString().trim()
                        callApiToLogin(loginRequestModel)
                    } else {
                        CommonUtils.showSelfDismissibleAlert(
                            this@LoginActivity,
                            getString(R.string.label_login),
                            getString(R.string.alert_valid_valid_email)
                        )
                    }
                }
            }

            R.id.activity_login_ibBack -> {
                // Clears the pending video id before closing; onBackPressed does the same, so both
                // exits reset it.
                Constants.TRIED_PLAYING_VIDEO_ID = ""
                finish()
            }

            R.id.activity_login_tvForgotPwd -> {
                // Opens the reset page in whatever app handles ACTION_VIEW for the URL.
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://streaming.example/forgot-password"))
                startActivity(intent)
            }

            R.id.fb_btn -> {
                // Blocks repeat taps on the Facebook container. The cancel and error callbacks and
                // onSocialLoginSuccess make it clickable again.
                binding.activityLoginRlFaceBook.isClickable = false
                onFaceBookLogin()
            }

            R.id.google_btn -> {
                // The result comes back in onActivityResult under RC_SIGN_IN.
                signIn()
            }
        }
    }

    override fun onBackPressed() {
        Constants.TRIED_PLAYING_VIDEO_ID = ""
        super.onBackPressed()
    }

    private fun checkValidation(): Boolean {
        // Only checks that the trimmed password is non-empty; nothing else about the password is
        // validated.
        if (TextUtils.isEmpty(binding.activityLoginEtPassword.text.toString().trim())) {
            CommonUtils.showSelfDismissibleAlert(
                this@LoginActivity,
                getString(R.string.label_login),
                getString(R.string.alert_password)
            )
            return false
        }

        return true
    }

    override fun defineLayoutResource(): Int {
        // The view itself is set from the inflated binding in initializeBinding.
        return R.layout.activity_login
    }

    /**
     * Intentionally empty; this screen plays no music.
     */
    override fun initializeMusicPlayer() {

    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Uses the Google account email as phone and the account id as the social id; the !! throws if
     * the id is null. A null account shows an error toast instead.
     */
    private fun showAccountDetails(account: GoogleSignInAccount?) {
        if (account != null) {
            this.phone = account.email.toString().trim()
            callApiToSocialLogin(SocialLoginRequestModel(phone, account.id!!))
        } else {
            CommonUtils.showToast(this@LoginActivity, getString(R.string.social_login_error_msg))
        }
    }

    /**
     * Starts the Facebook login and registers the callback on the shared LoginManager. The result
     * is delivered later through mCallbackManager in onActivityResult, which is why registering
     * after the login call still receives it.
     */
    private fun onFaceBookLogin() {
        LoginManager.getInstance()
            .logInWithReadPermissions(this, listOf("email", "public_profile", "user_friends"))
        LoginManager.getInstance().registerCallback(mCallbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                onFaceBookAuthSuccess(result.accessToken)
            }

            override fun onCancel() {
                CommonUtils.showToast(
                    this@LoginActivity,
                    getString(R.string.social_login_facebook_error_msg)
                )
                binding.activityLoginRlFaceBook.isClickable = true
            }

            override fun onError(error: FacebookException) {
                CommonUtils.showToast(
                    this@LoginActivity,
                    getString(R.string.social_login_facebook_error_msg)
                )
                binding.activityLoginRlFaceBook.isClickable = true
            }
        })
    }

    /**
     * Requires a current Facebook token that has not expired and a non-null token from the result.
     * It then asks the Graph API for the profile and sends the id and email to social login. If
     * any check fails, only a toast is shown.
     */
    private fun onFaceBookAuthSuccess(accessToken: AccessToken?) {
        if (isFBLoggedIn()) {
            // The elvis operator binds tighter than ==, so a missing current token counts as
            // expired and the check fails.
            if (AccessToken.getCurrentAccessToken()
                    ?.isExpired ?: true == false && accessToken != null
            ) {
                // The lambda runs after the request completes. A missing "id" field leaves an
                // empty id, and a missing "email" field leaves phone unchanged.
                val request = GraphRequest.newMeRequest(accessToken) { `object`, response ->
                    var id = ""
                    if (`object` != null) {
                        if (`object`.has("id")) {
                            id = `object`.getString("id")
                        }
                        if (`object`.has("email")) {
                            this.phone = `object`.getString("email")
                        }
                    } else {
                        CommonUtils.showToast(
                            this@LoginActivity,
                            getString(R.string.social_login_facebook_error_msg)
                        )
                        // Returns from the lambda only, so no social login is sent when the
                        // profile object is null.
                        return@newMeRequest
                    }
                    callApiToSocialLogin(SocialLoginRequestModel(phone, id))
                }
                val parameters = Bundle()
                parameters.putString(
                    "fields",
                    "id,first_name,last_name,email,gender,birthday"
                ) // will ask facebook to get the fields as on their docs
                request.parameters = parameters
                // The request is asynchronous, so this method returns before the profile arrives.
                request.executeAsync()
            } else {
                CommonUtils.showToast(
                    this@LoginActivity,
                    getString(R.string.social_login_facebook_error_msg)
                )
            }
        } else {
            CommonUtils.showToast(
                this@LoginActivity,
                getString(R.string.social_login_facebook_error_msg)
            )
        }
    }

    private fun isFBLoggedIn(): Boolean {
        // Only checks for a token's presence; expiry is checked separately in
        // onFaceBookAuthSuccess.
        val accessToken = AccessToken.getCurrentAccessToken()
        return accessToken != null
    }

    private fun signIn() {
        val signInIntent: Intent = mGoogleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    /**
     * Google results are matched by RC_SIGN_IN. Every other request code goes to the Facebook
     * callback manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        } else {
            mCallbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult with ApiException rethrows that exception type when the sign-in failed,
            // and the catch below handles it.
            val account = completedTask.getResult(
                ApiException::class.java
            )

            // Signed in successfully, show authenticated UI.
            showAccountDetails(account)
        } catch (e: ApiException) {
            // Logs only the status code, and the user sees a generic toast.
            Log.i(
                TAG,
                "handleSignInResult():" + e.statusCode + " "
            )
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()

            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
        }
    }

    /**
     * Stores the returned token, or an empty string if there is none, then opens account
     * conversion with data.user, which may be null.
     */
    override fun onOldLoginSuccess(data: LoginResponseModel) {
        if (data.success) {
            val accessToken = data.user ?: ""
            Sharedpref.setUserToken(accessToken, this)
            ConvertUserActivity.start(this@LoginActivity, data.user)
        } else {
            CommonUtils.showSelfDismissibleAlert(
                this@LoginActivity,
                getString(R.string.label_login),
                data.message
            )
        }
    }

    override fun onOldLoginFailure(msg: String) {
        CommonUtils.showSelfDismissibleAlert(this@LoginActivity, getString(R.string.label_login), msg)
    }

    override fun onCurrentCountrySuccess(data: CurrentCountryResponseModel) {
        // Stored as received, without the capitalization used for the list, so isUserFromIndia
        // matches only if the server sends "India" exactly.
        this.countryName = data.country ?: ""
    }

    override fun onCurrentCountryFailure(msg: String) {
        // Uses the register label as the alert title, unlike the other login failures.
        CommonUtils.showSelfDismissibleAlert(this@LoginActivity, getString(R.string.label_register), msg)
    }

    /**
     * Opens OTP for the phone that was registered. On a server-side failure it shows the error and
     * calls hideProgressLoader an extra time.
     */
    override fun onRegistrationSuccess(data: LoginResponseModel) {
        Log.i(TAG, "onRegistrationSuccess: " + data.user)
        if (data.success) {
            OTPActivity.start(this@LoginActivity, phone)
        } else {
           CommonUtils.showToast(this,data.error)
            hideProgressLoader()
        }
    }

    override fun onRegistrationFailure(msg: String) {
        // Transport-level registration failure.
        CommonUtils.showSelfDismissibleAlert(this@LoginActivity, getString(R.string.label_register), msg)
    }
    /**
     * Same loader pattern as the login helpers; onRegistrationSuccess or onRegistrationFailure
     * receives the outcome.
     */
    private fun callApiToRegisterUser(registrationRequestModel: RegistrationRequestModel) {
        if (isNetworkConnected()) {
            val registrationApi = RegistrationApi(this, this)
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                registrationApi.register(registrationRequestModel)
                hideProgressLoader()
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }
    /**
     * First logs out of Facebook and re-enables its container so the next tap starts a fresh
     * login. A success uses type 4 for a full session, 1 for password mode and 3 for conversion;
     * any other type goes to OTP. A failure asks for a phone number.
     */
    override fun onSocialLoginSuccess(data: LoginResponseModel) {
        if (isFBLoggedIn()) {
            LoginManager.getInstance().logOut()
            binding.activityLoginRlFaceBook.isClickable = true
        }
        if (data.success) {
            if (data.type == 4)
                validateSocialUser(data)
            else if (data.type == 1)
                changeToOldLoginWithEmail()
            else if (data.type == 3)
                ConvertUserActivity.start(this@LoginActivity, data.user)
            else
                OTPActivity.start(this@LoginActivity, phone)
        } else {
            PhoneNumberActivity.start(this@LoginActivity, phone)
        }
    }

    override fun onSocialLoginFailure(msg: String) {
        // A transport failure takes the same path as a rejected social login and asks for a phone
        // number.
        PhoneNumberActivity.start(this@LoginActivity, phone)
    }


    /**
     * Called once from initializeBehavior. onGetCountrySuccess fills the spinner; without a
     * connection the spinner stays empty.
     */
    private fun loadCountry() {
        if (isNetworkConnected()) {
            val countryapi = GetCountryapi(this, this)
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                countryapi.getCountriesInfo()
                hideProgressLoader()
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }

    /**
     * Rebuilds the spinner from the server list, normalizing each name to a capital first letter
     * and lower case after it. For example, "UNITED KINGDOM" becomes "United kingdom". countryName
     * ends as the last name in the list until a selection replaces it. An empty name would make
     * substring(1) throw.
     */
    override fun onGetCountrySuccess(data: CountryResponse) {
        listCountries.clear()
        for (country in data.data) {
            map[country.id] = country.name
            countryName = country.name.take(1).uppercase()+country.name.substring(1).lowercase()
            listCountries.add(countryName)
        }

        // The adapter is built after the list is filled, so it starts with every country.
        adapterCountry = ArrayAdapter(this,R.layout.spinner_lightondark,  listCountries)
        adapterCountry.setDropDownViewResource(R.layout.spinner_lightondark_item)

        binding.activityLoginSpCountry.adapter = adapterCountry
        // Runs on every selection, recomputing the country name, the visible input and the dial
        // code from the same response data.
        binding.activityLoginSpCountry.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                        // Uses the same normalization as the list, so the name matches
                        // isUserFromIndia. Indexing [0] throws if the selected text is empty.
                        this@LoginActivity.countryName=binding.activityLoginSpCountry.selectedItem.toString()[0].uppercase()+binding.activityLoginSpCountry.selectedItem.toString().substring(1).lowercase()
                    // onClick reads the phone field for India and the email field otherwise, so
                    // the visible container must match that choice.
                    if (isUserFromIndia()) {
                        binding.llPhoneContainer.visibility=View.VISIBLE
                        binding.llEmailContainer.visibility=View.GONE
                    } else {
                        binding.llPhoneContainer.visibility=View.GONE
                        binding.llEmailContainer.visibility=View.VISIBLE
                    }
                    // Case-insensitive scan of every country; the last match wins. If nothing
                    // matches, countryCode keeps its previous value.
                    for (country in data.data){
                        if(country.name.equals(this@LoginActivity.countryName, true)){
                            this@LoginActivity.countryCode = "+"+country.phone_code
                        }
                    }
                }

                // Nothing is reset when the selection clears, so the previous country and code
                // stay in effect.
                override fun onNothingSelected(p0: AdapterView<*>?) {


                }
            }
    }

    override fun onGetCountryFailure(msg: String) {
        // Only a toast; the spinner keeps whatever it held before.
        CommonUtils.showToast(this, msg)
    }


    companion object {
        /**
         * Request code that onActivityResult uses to tell Google sign-in results apart from
         * Facebook results.
         */
        private const val RC_SIGN_IN = 140
        private const val TAG = "LoginActivity"
        /**
         * Starts this screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }
    }
}
