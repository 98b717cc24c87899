/*
 * Asks the server to resend an OTP through the BaseApi service and reports the result to a
 * ResendOTPConvertUserListener. resendOTP must be called from a coroutine. A successful body
 * arrives as a VerificationSuccessModel. Error statuses and exceptions become failure messages.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.authentication.ResendOTPRequestModel
import com.pelviza.digimovieplex.web.model.authentication.VerificationSuccessModel

import retrofit2.HttpException

class ResendOTPConvertUserApi (
    context: Context,
    val mListener: ResendOTPConvertUserListener
) : BaseApi(
    context
) {

    companion object {
        private val TAG = ResendOTPConvertUserApi::class.java.simpleName
    }

    suspend fun resendOTP(resendOTPRequestModel: ResendOTPRequestModel) {
        try {
            val response = service.resendOTPConvert(resendOTPRequestModel)
            if (response.isSuccessful) {
                // When the body is null on a successful status, no callback fires.
                response.body()?.let {
                    mListener.onOTPResendSuccess(it)
                }
            } else {
                try {
                    // Unlike the other error branches, this one does not log the mapped error text
                    // before passing it on.
                    mListener.onOTPResendFailure(errorCodeMessage(response.code()))
                } catch (e: HttpException) {
                    Log.i(TAG, "API: Exception ${e.message()} ")
                } catch (e: Throwable) {
                    Log.i(TAG, "API: Oops Something else went wrong")
                    mListener.onOTPResendFailure("Something else went wrong")
                }
            }

        } catch (e: Exception) {
            mListener.onOTPResendFailure("Something else went wrong")
        }
    }

    interface ResendOTPConvertUserListener {
        fun onOTPResendSuccess(data: VerificationSuccessModel)

        fun onOTPResendFailure(msg: String)
    }
}
