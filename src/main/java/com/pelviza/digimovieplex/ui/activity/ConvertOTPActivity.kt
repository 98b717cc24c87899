/*
 * Checks a one-time code typed by the user and lets them ask for a new one for the phone number
 * passed in through start. The proceed button sends the trimmed code with the stored user token
 * through VerifyOTPApi on a main-thread coroutine. Results come back through the listener methods
 * this class implements, because the activity passes itself as the listener. On success the
 * returned details are saved to Sharedpref, a registration event is logged and MainActivity opens.
 * A one-minute countdown starts with the screen and hides the resend link when it ends.
 */
package com.pelviza.digimovieplex.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.api.post.ResendOTPConvertUserApi
import com.pelviza.digimovieplex.web.api.post.VerifyOTPApi
import com.pelviza.digimovieplex.web.model.authentication.ResendOTPRequestModel
import com.pelviza.digimovieplex.web.model.authentication.VerificationSuccessModel
import com.pelviza.digimovieplex.web.model.convertOtp.ConvertOTPRequestModel
import com.pelviza.digimovieplex.web.model.convertOtp.ConvertOTPResponseModel
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import drawable.UiUtils
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_convert_o_t_p.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConvertOTPActivity : BaseActivity(), VerifyOTPApi.VerifyOtpListener,
    ResendOTPConvertUserApi.ResendOTPConvertUserListener {
    override fun defineLayoutResource(): Int {
        return R.layout.activity_convert_o_t_p
    }

    override fun initializeBehavior() {
        activity_otp_ibBack.setOnClickListener { finish() }
        activity_otp_llProceed.setOnClickListener {
            // Input that is empty or only whitespace shows an alert and sends nothing; otherwise
            // the same trimmed text becomes the request body.
            if (TextUtils.isEmpty(activity_otp_etOtp.text.toString().trim())) {
                CommonUtils.showSelfDismissibleAlert(
                    this,
                    getString(R.string.label_otp),
                    getString(R.string.alert_otp)
                )
                return@setOnClickListener
            }

            val verifyOTPRequestModel = ConvertOTPRequestModel(
                activity_otp_etOtp.text.toString().trim())
            // A user token must already be stored, since the !! throws when getUserToken returns
            // null.
            callConvertUserApi(verifyOTPRequestModel, Sharedpref.getUserToken(this)!!)
        }
        activity_otp_tvResend.setOnClickListener {
            // The phone number comes from the extra that start writes under the same "phone" key;
            // the !! requires it to be present.
            val resendOTPRequestModel = ResendOTPRequestModel(intent.getStringExtra("phone")!!)
            callResendOTPApi(resendOTPRequestModel)
        }
        startCountDownTimer()
    }


    override fun initializeMusicPlayer() {

    }

    private fun callConvertUserApi(
        convertOTPRequestModel: ConvertOTPRequestModel,
        token: String
    ) {
        UiUtils.hideKeyboard(this, activity_otp_etOtp)
        when {
            isNetworkConnected() -> {
                val verifyOtpApi = VerifyOTPApi(
                    this,
                    this
                )
                // The outcome is delivered to onVerifyOtpSuccess or onVerifyOtpFailure rather than
                // returned here.
                CoroutineScope(Dispatchers.Main).launch { verifyOtpApi.verifyOTPFromNumber(convertOTPRequestModel,token) }

            }
            else -> CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }


    private fun callResendOTPApi(resendOTPRequestModel: ResendOTPRequestModel) {

        if (isNetworkConnected()) {
            val resendOTPApi =
                ResendOTPConvertUserApi(this, this)
            CoroutineScope(Dispatchers.Main).launch { resendOTPApi.resendOTP(resendOTPRequestModel) }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }


    private var countDownTimer: CountDownTimer? = null

    /* timer for otp*/
    private fun startCountDownTimer() {

        // 1 × 60 × 1000 = 60,000 ms. With the one-second interval below, this gives about sixty
        // ticks.
        val totalTimeCountInMilliseconds = (1 * 60 * 1000).toLong()


        countDownTimer = object : CountDownTimer(totalTimeCountInMilliseconds, 1000) {
            override fun onTick(leftTimeInMilliseconds: Long) {
                // "#.##" adds no leading zero, so 45,300 ms left shows "00 : 45" but 9,000 ms
                // shows "00 : 9".
                val df = DecimalFormat("#.##")
                val seconds = TimeUnit.MILLISECONDS.toSeconds(leftTimeInMilliseconds)
                activity_otp_tvCounter.text = String.format(
                    "00" + " : " + df.format(seconds)
                )
            }

            override fun onFinish() {
                // After the minute runs out, the resend link is hidden, so a new code can only be
                // requested during the countdown.
                activity_otp_tvResend.visibility = View.GONE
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

    override fun onDestroy() {
        // The timer is cancelled before the activity goes away, so no later tick writes to the
        // counter view of a destroyed screen.
        cancelTimer()
        super.onDestroy()
    }

    override fun onVerifyOtpSuccess(data: ConvertOTPResponseModel) {
        // A response without details is handled like a failed verification and shows the same
        // alert as onVerifyOtpFailure.
        if (data.details != null) {
            // Email, phone and first name are saved only when non-empty, so blank fields keep
            // earlier stored values. The id, login flag, token and subscription below are always
            // overwritten.
            if (!TextUtils.isEmpty(data.details!!.email)) {
                Sharedpref.setUserEmail(data.details!!.email, this)
            }
            if (!TextUtils.isEmpty(data.details!!.phone)) {
                Sharedpref.setUserPhone(data.details!!.phone, this)
            }
            if (!TextUtils.isEmpty(data.details!!.first_name)) {
                Sharedpref.setFirstName(data.details!!.first_name, this)
            }
            Sharedpref.setUserID(data.details!!.id.toString().trim(), this)
            Sharedpref.setUserLoggedIn(true, this)
            // The token from the response replaces the token that was sent with the request.
            Sharedpref.setUserToken(data.user.toString().trim(), this)
            Sharedpref.setUserSubscribed(
                data.details!!.is_subscribed, this
            )

            logEvent(data.details!!.id.toString())
            MainActivity.start(this, true)
            cancelTimer()
        } else {
            CommonUtils.showSelfDismissibleAlert(
                this,
                getString(R.string.label_otp),
                getString(R.string.label_otp_verified_failed)
            )
        }
    }

    /**
     * The server message is ignored; the user always sees the same fixed failure text.
     */
    override fun onVerifyOtpFailure(msg: String) {

        CommonUtils.showSelfDismissibleAlert(
            this,
            getString(R.string.label_otp),
            getString(R.string.label_otp_verified_failed)
        )
    }

    override fun onOTPResendSuccess(data: VerificationSuccessModel) {

        CommonUtils.showSelfDismissibleAlert(
            this,
            getString(R.string.label_otp),
            getString(R.string.msg_otp_sent)
        )
    }

    override fun onOTPResendFailure(msg: String) {
        CommonUtils.showSelfDismissibleAlert(
            this,
            getString(R.string.label_otp),
            getString(R.string.msg_otp_not_sent)
        )
    }

    /**
     * Reports a completed-registration event to AppEventsLogger, with the account id passed as the
     * ContentID parameter.
     */
    fun logEvent(id: String) {
        val logger = AppEventsLogger.newLogger(this)
        val params = Bundle()
        params.putString("ContentID", id)
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params)
    }

    companion object {
        private const val TAG = "ConvertOTPActivity"

        /**
         * Stores the phone number under "phone", which the resend click handler reads back when it
         * builds its request.
         */
        fun start(context: Context, phone: String) {
            val intent = Intent(context, ConvertOTPActivity::class.java)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }
    }



}
