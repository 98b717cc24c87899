/*
 * Asks the server, through the service inherited from BaseApi, to send the one-time password
 * again, and passes the outcome to the OTPResendApiListener given at construction. resendOTP
 * suspends, so it must be called from a coroutine. A 2xx reply goes to onOTPResendSuccess, and
 * other outcomes go to onOTPResendFailure.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.authentication.ResendOTPRequestModel
import com.pelviza.digimovieplex.web.model.authentication.VerificationSuccessModel
import retrofit2.HttpException

class OTPResendApi(
  context: Context,
  val mListener: OTPResendApiListener
) :
  BaseApi(context) {
  companion object {
    private const val TAG = "OTPResendApi"
  }

  /**
   * Get the resend otp response
   * @param resendOTPRequestModel Data Model containing the input parameters
   */
  suspend fun resendOTP(resendOTPRequestModel: ResendOTPRequestModel) {
    try {
      val response = service.resendOTP(resendOTPRequestModel)
      if (response.isSuccessful) {
        // If a successful reply has a null body, neither listener method is called.
        response.body()?.let { resendOTPResponse -> mListener.onOTPResendSuccess(resendOTPResponse) }
      } else {
        try {
          // For a non-2xx status such as 401, the code is handed to errorCodeMessage, and its text
          // becomes the failure message.
          mListener.onOTPResendFailure(errorCodeMessage(response.code()))
        } catch (exception: HttpException) {
          Log.i(TAG, "API: Exception " + exception.message() + " ")
        } catch (throwable: Throwable) {
          Log.i(TAG, "API: Oops Something else went wrong")
          mListener.onOTPResendFailure("Something else went wrong")
        }
      }
    } catch (exception: Exception) {
      // Exceptions from the service call, such as a network IOException, or from
      // onOTPResendSuccess end up here with a fixed message.
      mListener.onOTPResendFailure("Something else went wrong")
    }
  }

  /**
   * Listener for the OTP Resend Api Operation Response
   */
  interface OTPResendApiListener {
    fun onOTPResendSuccess(data: VerificationSuccessModel)
    fun onOTPResendFailure(msg: String)
  }
}
