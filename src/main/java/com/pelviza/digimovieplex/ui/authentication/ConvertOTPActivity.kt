/*
 * Screen where the user types a one-time code, which is sent with the stored user token to a
 * verification API. On success it saves the returned profile, new token and subscription flag
 * through the Sharedpref setters, then opens the main screen. The phone number comes in as an
 * intent extra set by start and is used only to request a new code. A 60-second countdown starts
 * with initializeBehavior, updates a counter label each second and hides the resend link when it
 * ends. The API classes are given this activity as their listener and report through the four
 * callback methods below.
 */
package com.pelviza.digimovieplex.ui.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View

import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivityConvertOTPBinding
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.CommonUtils.showToast
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.getUserToken
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.setFirstName
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.setUserEmail
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.setUserID
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.setUserLoggedIn
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.setUserPhone
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.setUserSubscribed
import com.pelviza.digimovieplex.utils.Sharedpref.Companion.setUserToken
import com.pelviza.digimovieplex.web.api.post.ResendOTPConvertUserApi
import com.pelviza.digimovieplex.web.api.post.VerifyOTPApi
import com.pelviza.digimovieplex.web.model.authentication.ResendOTPRequestModel
import com.pelviza.digimovieplex.web.model.authentication.VerificationSuccessModel
import com.pelviza.digimovieplex.web.model.convertOtp.ConvertOTPRequestModel
import com.pelviza.digimovieplex.web.model.convertOtp.ConvertOTPResponseModel
import com.facebook.appevents.AppEventsLogger

import drawable.UiUtils.hideKeyboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

class ConvertOTPActivity : BaseActivity()
        , VerifyOTPApi.VerifyOtpListener,
        ResendOTPConvertUserApi.ResendOTPConvertUserListener {
    /**
     * Stays null until startCountDownTimer assigns it, which is why startTimer and cancelTimer
     * check for null first.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Assigned in initializeBinding; initializeBehavior, the timer and the callbacks all read it,
     * so reading it before that throws the lateinit exception.
     */
    private lateinit var binding: ActivityConvertOTPBinding
    override fun initializeBehavior() {
        binding.activityOtpIbBack.setOnClickListener {
            finish()
        }
        binding.activityOtpLlProceed.setOnClickListener {
            // Trimming means whitespace-only input counts as empty and shows the alert instead of
            // calling the API.
            if (!TextUtils.isEmpty(binding.activityOtpEtOtp.text.toString().trim())) {
                var verificationRequestModel = ConvertOTPRequestModel(
                        binding.activityOtpEtOtp.text.toString().trim()
                )
                // Requires a token already stored; a null here throws from the not-null assertion
                // before any request is made.
                var token = getUserToken(this)!!
                callConvertUserApi(verificationRequestModel, token)
            } else {
                CommonUtils.showSelfDismissibleAlert(this,
                        getString(R.string.label_otp), getString(R.string.alert_otp)
                )
            }
        }


        binding.activityOtpTvResend.setOnClickListener {
            // Reads the extra written under the same key by start; launching without it makes the
            // assertion on the next line throw.
            val phone = intent.getStringExtra("phone")
            callResendOTPApi(ResendOTPRequestModel(phone!!))

        }
        // Runs once per setup, so the resend link stays visible for the first 60 seconds only.
        startCountDownTimer()
    }

    override fun defineLayoutResource(): Int {
        return R.layout.activity_convert_o_t_p
    }

    override fun initializeBinding() {
        binding = ActivityConvertOTPBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initializeMusicPlayer() {}


    private fun callConvertUserApi(convertOTPRequestModel: ConvertOTPRequestModel, token: String) {
        // Runs before the connectivity check, so the keyboard closes even when only the
        // no-internet toast follows.
        hideKeyboard(this@ConvertOTPActivity, binding.activityOtpEtOtp)
        if (isNetworkConnected()) {
            val loginApi = VerifyOTPApi(this@ConvertOTPActivity, this@ConvertOTPActivity)
            // Each tap makes a new main-dispatcher scope; the outcome arrives through
            // onVerifyOtpSuccess or onVerifyOtpFailure, not as a return value.
            CoroutineScope(Dispatchers.Main).launch {
                loginApi.verifyOTPFromNumber(convertOTPRequestModel, token)
            }
        } else {
            showToast(this@ConvertOTPActivity, getString(R.string.msg_no_internet))
        }
    }

    private fun callResendOTPApi(resendOTPRequestModel: ResendOTPRequestModel) {
        if (isNetworkConnected()) {
            val loginApi = ResendOTPConvertUserApi(this@ConvertOTPActivity, this@ConvertOTPActivity)
            CoroutineScope(Dispatchers.Main).launch {
                loginApi.resendOTP(resendOTPRequestModel)
            }
        } else {
            showToast(this@ConvertOTPActivity, getString(R.string.msg_no_internet))
        }
    }

    private fun startCountDownTimer() {
        // 60 * 1000 = 60,000 ms total with a tick every 1,000 ms, about 60 ticks.
        val startTime: Long = (60 * 1000).toLong()
        val interval: Long = 1000

        countDownTimer = object : CountDownTimer(startTime, interval) {
            override fun onTick(millisUntilFinished: Long) {
                val df = DecimalFormat("#.##")
                // Truncates to whole seconds: 45,300 ms becomes 45, shown as "00 : 45"; 5,000 ms
                // shows "00 : 5" because the pattern adds no leading zero and a whole number
                // prints no decimals.
                val timeLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                binding.activityOtpTvCounter.text = String.format("00 : " + df.format(timeLeft))
            }

            override fun onFinish() {
                // Only the resend link is hidden; the counter keeps its last text.
                binding.activityOtpTvResend.visibility = View.GONE
            }
        }
        startTimer()
    }

    private fun startTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.start()
        }
    }

    private fun cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    override fun onDestroy() {
        // Cancelled before the superclass teardown so later ticks cannot write to views of a
        // destroyed screen.
        cancelTimer()
        super.onDestroy()
    }

    override fun onVerifyOtpSuccess(data: ConvertOTPResponseModel) {
        // A response without details is handled like a failed verification.
        if (data.details != null) {
            if (!TextUtils.isEmpty(data.details!!.email)) {
                setUserEmail(data.details.email, this@ConvertOTPActivity)
            }
            if (!TextUtils.isEmpty(data.details.phone)) {
                setUserPhone(data.details.phone, this@ConvertOTPActivity)
            }
            if (!TextUtils.isEmpty(data.details.first_name)) {
                setFirstName(data.details.first_name, this@ConvertOTPActivity)
            }
            // Unlike email, phone and first name, the id is stored without an emptiness check.
            val id = data.details.id.toString().trim()
            setUserID(id, this@ConvertOTPActivity)
            setUserLoggedIn(true, this@ConvertOTPActivity)
            // The token comes from the response's user field and replaces the one sent with the
            // request.
            val token = data.user.toString().trim()
            setUserToken(token, this@ConvertOTPActivity)
            setUserSubscribed(data.details.is_subscribed, this@ConvertOTPActivity)
            logEvent(data.details!!.id.toString())
            // The timer is cancelled only after navigation starts; this activity is not finished
            // here.
            MainActivity.start(this@ConvertOTPActivity, true)
            cancelTimer()

        } else {
            CommonUtils.showSelfDismissibleAlert(this,
                    getString(R.string.label_otp), getString(R.string.label_otp_verified_failed)
            )
        }
    }

    override fun onVerifyOtpFailure(msg: String) {
        // The server message in msg is ignored; the same fixed alert is shown as for missing
        // details.
        CommonUtils.showSelfDismissibleAlert(this,
                getString(R.string.label_otp), getString(R.string.label_otp_verified_failed)
        )
    }

    override fun onOTPResendSuccess(data: VerificationSuccessModel) {
        CommonUtils.showSelfDismissibleAlert(this,
                getString(R.string.label_otp), getString(R.string.msg_otp_sent)
        )
    }

    override fun onOTPResendFailure(msg: String) {
        CommonUtils.showSelfDismissibleAlert(this,
                getString(R.string.label_otp), getString(R.string.msg_otp_not_sent)
        )
    }


    /**
     * Records a completed-registration event with the user id under the ContentID parameter using
     * the Facebook app events logger.
     */
    fun logEvent(id: String) {
        val logger = AppEventsLogger.newLogger(this)
        val params = Bundle()
        params.putString("ContentID", id)
        logger.logEvent("fb_mobile_complete_registration", params)
    }

    companion object {
        private const val TAG = "ConvertOTPActivity"

        /**
         * Puts the phone under the "phone" key that the resend click reads back.
         */
        fun start(context: Context, phone: String) {
            val starter = Intent(context, ConvertOTPActivity::class.java)
            starter.putExtra("phone", phone)
            context.startActivity(starter)
        }
    }
}
