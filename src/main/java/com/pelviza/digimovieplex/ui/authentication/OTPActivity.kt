/*
 * Runs the one-time-code screen that follows phone entry: it reads the phone number passed in by
 * start, collects a six-digit code across six single-character boxes, and sends the joined code
 * for verification. Text watchers move focus forward as each box fills, key listeners move it back
 * on delete, and a watcher on the last box sends focus to the first empty box. A sixty-second
 * countdown starts with the screen and shows the resend button when it ends; a successful resend
 * hides it again and starts a new countdown. Requests run in main-thread coroutines, and their
 * outcomes arrive through the listener callbacks at the bottom.
 */
package com.pelviza.digimovieplex.ui.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import androidx.core.os.bundleOf

import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivityOTPBinding
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.utils.Analytics
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.ExtensionUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.api.post.OTPResendApi
import com.pelviza.digimovieplex.web.api.post.OTPVerificationApi
import com.pelviza.digimovieplex.web.model.authentication.ResendOTPRequestModel
import com.pelviza.digimovieplex.web.model.authentication.VerificationSuccessModel
import com.pelviza.digimovieplex.web.model.authentication.VerifyOTPRequestModel
import com.facebook.appevents.AppEventsLogger

import drawable.UiUtils

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OTPActivity : BaseActivity(),
    OTPVerificationApi.OTPVerificationListener,
    OTPResendApi.OTPResendApiListener {

    /**
     * Set only by initializeBinding, so that method must run before initializeBehavior or any
     * timer callback touches the views.
     */
    private lateinit var binding: ActivityOTPBinding
    /**
     * Nullable so cancelTimer and startTimer are no-ops before the first countdown is built; each
     * call to startCountDownTimer replaces it.
     */
    private var countDownTimer: CountDownTimer? = null
    private var phone_no: String = ""
    /**
     * The six parts are refreshed by the sixth box's watcher; otp is rebuilt separately on each
     * proceed tap.
     */
    var otpOne:String = ""
    var otpTwo:String = ""
    var otpThree:String = ""
    var otpFour:String = ""
    var otpFive:String = ""
    var otpSix:String = ""
    var otp:String =""
    private lateinit var analytics: Analytics

    companion object {
        private const val TAG = "OTPActivity"

        /**
         * The "phone" extra is required, because initializeBehavior and the resend handler read it
         * with a non-null assertion.
         */
        fun start(context: Context, phone: String) {
            context.startActivity(
                Intent(context, OTPActivity::class.java)
                .putExtra("phone", phone)
            )
        }
    }

    override fun initializeMusicPlayer() {

    }

    override fun defineLayoutResource(): Int {
        return R.layout.activity_o_t_p
    }

    override fun initializeBehavior() {
        analytics = Analytics(this)

        // Throws if the activity was started without the "phone" extra, which is why start is the
        // entry point.
        phone_no = intent.getStringExtra("phone")!!
        binding.activityOtp.text = "Enter the six digit code send to $phone_no"

        binding.activityOtpIbBack.setOnClickListener { finish() }

        // Each box hands focus to the next once it holds one character; the sixth box has no
        // forward watcher because there is nothing after it.
        binding.edOne.addTextChangedListener(GenericTextWatcher(binding.edOne, binding.edTwo));
        binding.edTwo.addTextChangedListener(GenericTextWatcher(binding.edTwo, binding.edThree))
        binding.edThree.addTextChangedListener(GenericTextWatcher(binding.edThree, binding.edFour))
        binding.edFour.addTextChangedListener(GenericTextWatcher(binding.edFour, binding.edFive))
        binding.edFive.addTextChangedListener(GenericTextWatcher(binding.edFive, binding.edSix))

        // The first box gets no previous view; GenericKeyEvent skips ed_one by id, so that null is
        // never dereferenced.
        binding.edOne.setOnKeyListener(GenericKeyEvent(binding.edOne, null));
        binding.edTwo.setOnKeyListener(GenericKeyEvent(binding.edTwo, binding.edOne));
        binding.edThree.setOnKeyListener(GenericKeyEvent(binding.edThree, binding.edTwo));
        binding.edFour.setOnKeyListener(GenericKeyEvent(binding.edFour, binding.edThree));
        binding.edFive.setOnKeyListener(GenericKeyEvent(binding.edFive, binding.edFour));
        binding.edSix.setOnKeyListener(GenericKeyEvent(binding.edSix, binding.edFive));

        binding.edSix.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every change to the last box, so typing the final digit while an earlier
            // box is still blank sends focus back; for example, with box three empty, focus jumps
            // to box three.
            override fun afterTextChanged(s: Editable?) {
                otpOne = binding.edOne.text.toString()
                otpTwo = binding.edTwo.text.toString()
                otpThree = binding.edThree.text.toString()
                otpFour = binding.edFour.text.toString()
                otpFive = binding.edFive.text.toString()
                otpSix = binding.edSix.text.toString()

                val emptyEditText: View? = when {
                    TextUtils.isEmpty(otpOne) -> binding.edOne
                    TextUtils.isEmpty(otpTwo) -> binding.edTwo
                    TextUtils.isEmpty(otpThree) -> binding.edThree
                    TextUtils.isEmpty(otpFour) -> binding.edFour
                    TextUtils.isEmpty(otpFive) -> binding.edFive
                    TextUtils.isEmpty(otpSix) -> binding.edSix
                    else -> null
                }

                if (emptyEditText != null) {
                    // At least one EditText is empty, move focus to the first empty one
                    emptyEditText?.requestFocus()
                }
            }

        });

        binding.activityLoginBtnProceed.setOnClickListener {
            // The six parts are read from the boxes at the time of the tap, so later corrections
            // to any box are included.
            otp = binding.edOne.text.toString() + binding.edTwo.text.toString() + binding.edThree.text.toString() +
                binding.edFour.text.toString() + binding.edFive.text.toString() + binding.edSix.text.toString()
            // Six characters is taken as all boxes filled; for example, "12345" has length 5 and
            // shows the alert instead of calling the server.
            if (otp.length == 6) {
                if (!TextUtils.isEmpty(intent.getStringExtra("phone"))) {
                    callApiToVerifyOTP(
                        VerifyOTPRequestModel(
                            intent.getStringExtra("phone")!!,
                            otp
                        )
                    )
                }
            } else {
                CommonUtils.showSelfDismissibleAlert(this, getString(R.string.label_otp), getString(R.string.alert_otp))
            }


        }

        binding.activityLoginBtnResend.setOnClickListener {
            // Reads the extra again rather than phone_no; both come from the same intent, so they
            // hold the same number.
            callApiToResendOTP(ResendOTPRequestModel(intent.getStringExtra("phone")!!))
        }

        binding.fbButton.setOnClickListener {
            binding.fbButton.isClickable = false;
        }

        binding.gbutton.setOnClickListener(){

        }
        startCountDownTimer()
    }

    /**
     * Gives backspace on an empty box a reverse move: it clears the previous box and focuses it,
     * so one press both steps back and deletes that digit.
     */
    class GenericKeyEvent internal constructor(private val currentView: EditText, private val previousView: EditText?) :
        View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Only the key-down half is handled, so one press acts once rather than on both down
            // and up.
            if (event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                if (currentView.id != R.id.ed_one && currentView.getText().isEmpty()) {
                    //If current is empty then previous EditText's number will also be deleted
                    previousView!!.setText(null)
                    previousView.requestFocus()
                    // Returning true consumes the delete key so the now-focused previous box does
                    // not also receive it; false lets normal deletion happen.
                    return true
                }
            }
            return false
        }

    }

    class GenericTextWatcher internal constructor(private val currentView: View, private val nextView: View?) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            // Matching on the view id means a box not listed here, such as ed_six, never moves
            // focus forward.
            when (currentView.id) {
                R.id.ed_one -> if (text.length == 1) nextView!!.requestFocus()
                R.id.ed_two -> if (text.length == 1) nextView!!.requestFocus()
                R.id.ed_three -> if (text.length == 1) nextView!!.requestFocus()
                R.id.ed_four -> if (text.length == 1) nextView!!.requestFocus()
                R.id.ed_five -> if (text.length == 1) nextView!!.requestFocus()
            }
        }

    }
    /**
     * Sends a registration-completion event with the given id under "UserID" to the app-events
     * logger created for this context.
     */
    fun logEvent(id: String){
        val logger = AppEventsLogger.newLogger(this)
        val params = Bundle()
        params.putString("UserID",id)
        logger.logEvent("fb_mobile_complete_registration", params)
    }

    override fun initializeBinding() {
        binding = ActivityOTPBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }



    /**
     * Hides the keyboard first so the loader is not covered; when offline nothing is sent and no
     * message is shown.
     */
    private fun callApiToResendOTP(resendOTPRequestModel: ResendOTPRequestModel) {
        UiUtils.hideKeyboard(this, binding.activityOtpEtOTP)
        if (isNetworkConnected()) {
            val resendOTPApi = OTPResendApi(this, this)

            // The loader is shown before the suspend call and hidden after it returns; the result
            // itself is handled in onOTPResendSuccess or onOTPResendFailure.
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()

                val response = resendOTPApi.resendOTP(resendOTPRequestModel)

                hideProgressLoader()
            }

        }
    }

    /**
     * Unlike resend, the offline case here tells the user with a toast.
     */
    private fun callApiToVerifyOTP(verifyOTPRequestModel: VerifyOTPRequestModel) {
        if (isNetworkConnected()) {
            val verifyOTPApi = OTPVerificationApi(this, this)

            CoroutineScope(Dispatchers.Main).launch {
                showLoader()

                val response = verifyOTPApi.verifyOTP(verifyOTPRequestModel)

                hideProgressLoader()
            }

        } else {
            val msg = getString(R.string.msg_no_internet)
            CommonUtils.showToast(this, msg)
        }
    }

    private fun startCountDownTimer() {
        // Counts 60 000 ms in 1 000 ms ticks, so the label goes from about 59 down to 1 before
        // onFinish runs.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val df = DecimalFormat("#.##")
                // toSeconds truncates, so 44 900 ms left shows as 44; the format gives "00 : 44",
                // and single digits are not padded, so 5 seconds shows "00 : 5".
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                binding.activityOtpTvTimer.text = String.format("00"+" : "+df.format(seconds))

            }

            // Reveals the resend button only after the full minute has passed.
            override fun onFinish() {
                binding.activityLoginBtnResend.visibility = View.VISIBLE
                binding.activityOtpTvTimer.visibility = View.VISIBLE
            }
        }

        startTimer()
    }

    private fun startTimer() {
        countDownTimer?.start()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Cancelling before destruction stops ticks and onFinish from writing to views of a finished
     * activity.
     */
    override fun onDestroy() {
        cancelTimer()
        super.onDestroy()
    }

    override fun onOTPVerificationSuccess(data: VerificationSuccessModel) {
        // A missing details object is treated as a failed verification and shown as an alert
        // rather than logging the user in.
        if (data.details != null) {
            // Cached tab feeds are cleared before the new user's data is saved, so nothing from a
            // previous session carries over.
            Sharedpref.clearTabsFeeds(this)
            // Email, phone and first name are written only when non-empty, so an empty reply keeps
            // any stored value; id, token, login flag and subscription state are always written.
            if (!TextUtils.isEmpty(data.details.email)) {
                Sharedpref.setUserEmail(data.details.email, this)
            }

            if (!TextUtils.isEmpty(data.details.phone)) {
                Sharedpref.setUserPhone(data.details.phone, this)

            }

            if (!TextUtils.isEmpty(data.details.first_name)) {
                Sharedpref.setFirstName(data.details.first_name, this)
            }

            Sharedpref.setUserID(data.details.id.toString().trim(), this)
            Sharedpref.setUserToken(data.user.toString().trim(), this)
            Sharedpref.setUserLoggedIn(true, this)
            Sharedpref.setUserSubscribed(data.details.is_subscribed, this)
            analytics.loginAnalytics(data.details.id.toString())
            ExtensionUtils.logEvent(this, "LoginAndroid", bundleOf("user_id" to data.details.id.toString()))
            MainActivity.start(this, true)
            // Stops the countdown so onFinish does not reveal the resend button after the user has
            // moved on.
            cancelTimer()

        } else {
            CommonUtils.showSelfDismissibleAlert(this, getString(R.string.label_otp), getString(R.string.label_otp_verified_failed))
        }

    }

    override fun onOTPVerificationFailure(msg: String) {
        CommonUtils.showSelfDismissibleAlert(this, getString(R.string.label_otp_verified_failed), msg)
    }

    /**
     * Hides resend and restarts the one-minute countdown, so the button stays hidden until the new
     * countdown ends.
     */
    override fun onOTPResendSuccess(data: VerificationSuccessModel) {
        binding.activityLoginBtnResend.visibility = View.GONE
        startCountDownTimer()
    }

    override fun onOTPResendFailure(msg: String) {
        CommonUtils.showToast(this, msg)
    }
}
