/*
 * Submits an OTP verification request with a bearer token and reports the ConvertOTPResponseModel
 * or an error message to a VerifyOtpListener. verifyOTPFromNumber suspends on the service call. It
 * then forwards a non-null success body, or a message derived from the HTTP status code, through
 * the listener. Exceptions are caught and turned into a generic failure string, so nothing is
 * thrown to the caller.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.convertOtp.ConvertOTPRequestModel
import com.pelviza.digimovieplex.web.model.convertOtp.ConvertOTPResponseModel
import retrofit2.HttpException

class VerifyOTPApi(
    mActivity: Context,
    private val mListener: VerifyOtpListener
) : BaseApi(mActivity) {

    companion object {
        private const val TAG = "VerifyOTPApi"
    }

    interface VerifyOtpListener {
        fun onVerifyOtpSuccess(data: ConvertOTPResponseModel)
        fun onVerifyOtpFailure(msg: String)
    }

    suspend fun verifyOTPFromNumber(convertOTPRequestModel: ConvertOTPRequestModel, token :String) {

        try {
            // The caller passes the bare token and the Bearer prefix is added here, so an already
            // prefixed token would be sent with the prefix twice.
            val response = service.verifyOTP(convertOTPRequestModel, "Bearer $token")
            if (response.isSuccessful) {
                response.body()?.let {
                    mListener.onVerifyOtpSuccess(it)
                }
            } else {
                try {
                    val errorMsg = errorCodeMessage(response.code())
                    // Failure is reported before logging, so if the listener throws, the Throwable
                    // branch below calls onVerifyOtpFailure again with the generic text.
                    mListener.onVerifyOtpFailure(errorMsg)
                    Log.d(TAG, "API: Response Code $errorMsg")

                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (t: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onVerifyOtpFailure("Something else went wrong")
                }
            }
        } catch (e: Exception) {
            mListener.onVerifyOtpFailure("Something else went wrong")
        }
    }

}
