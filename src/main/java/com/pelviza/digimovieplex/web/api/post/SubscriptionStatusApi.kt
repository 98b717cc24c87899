/*
 * Requests the subscription status for a token and passes the GeneralResponse or an error message
 * to a SubscriptionStatusApiListener. It follows the same flow as the other post APIs here: a
 * suspend service call, a status check, then a listener callback. Failures are reported as strings
 * rather than thrown.
 */
package com.pelviza.digimovieplex.web.api.post

import android.app.Activity
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.api.GeneralResponse
import retrofit2.HttpException

class SubscriptionStatusApi(
    val mActivity: Activity,
    val mListener: SubscriptionStatusApiListener
) : BaseApi(mActivity) {

    companion object {
        private const val TAG = "SubscriptionStatusApi"
    }

    interface SubscriptionStatusApiListener {
        fun onSubscriptionStatusSuccess(data: GeneralResponse)
        fun onSubscriptionStatusFailed(msg: String)
    }

    suspend fun checkSubscriptionStatus(token: String) {

        try {
            // The token goes to the service as given, without the Bearer prefix that VerifyOTPApi
            // adds.
            val response = service.subscriptionStatus(token)
            if (response.isSuccessful) {
                response.body()?.let {
                    mListener.onSubscriptionStatusSuccess(it)
                }
            } else {
                try {
                    val errorMsg = errorCodeMessage(response.code())
                    // The listener is notified before the log line, so if
                    // onSubscriptionStatusFailed throws, the Throwable branch calls it a second
                    // time with the generic message.
                    mListener.onSubscriptionStatusFailed(errorMsg)
                    Log.d(TAG, "API: Response Code $errorMsg")

                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (t: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onSubscriptionStatusFailed("Something else went wrong")
                }
            }
        } catch (e: Exception) {
            mListener.onSubscriptionStatusFailed("Something else went wrong")
        }
    }
}
