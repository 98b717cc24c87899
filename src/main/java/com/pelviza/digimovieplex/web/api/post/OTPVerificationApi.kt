/*
 * Submits the user's one-time password for checking through the service inherited from BaseApi,
 * and reports the result to the OTPVerificationListener given at construction. verifyOTP suspends,
 * so it runs inside a coroutine. The outcome reaches the listener as a VerificationSuccessModel or
 * as a message string.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.authentication.VerificationSuccessModel
import com.pelviza.digimovieplex.web.model.authentication.VerifyOTPRequestModel
import retrofit2.HttpException

class OTPVerificationApi(mActivity: Context, private val mListener: OTPVerificationListener) :
  BaseApi(mActivity) {
  companion object {
    private const val TAG = "OTPVerificationApi"
  }

  suspend fun verifyOTP(verifyOTPRequestModel: VerifyOTPRequestModel) {
    try {
      val response = service.verifyOTP(verifyOTPRequestModel)
      if (response.isSuccessful) {
        // A 2xx reply with an empty body triggers no callback.
        response.body()?.let { verifyOTPResponse -> mListener.onOTPVerificationSuccess(verifyOTPResponse) }
      } else {
        try {
          val errorMsg = errorCodeMessage(response.code())
          mListener.onOTPVerificationFailure(errorMsg)
          // The message is logged only after the listener call returns, so an exception thrown
          // there skips this log.
          Log.d(TAG, "API: Response Code $errorMsg")
        } catch (exception: HttpException) {
          Log.d(TAG, "API: Exception " + exception.message)
        } catch (throwable: Throwable) {
          Log.d(TAG, "API: Oops Something else went wrong")
          mListener.onOTPVerificationFailure("Something else went wrong")
        }
      }
    } catch (exception: Exception) {
      // This outer catch covers failures of the request itself, and any Exception thrown by
      // onOTPVerificationSuccess.
      mListener.onOTPVerificationFailure("Something else went wrong")
    }
  }

  /**
   * Listener for the OTP Verification Api Operation Response
   */
  interface OTPVerificationListener {
    fun onOTPVerificationSuccess(data: VerificationSuccessModel)
    fun onOTPVerificationFailure(msg: String)
  }
}
