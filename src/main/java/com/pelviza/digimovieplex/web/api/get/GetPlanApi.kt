/*
 * Fetches subscription plans for the android platform, either without a user or for a signed-in
 * user, and reports the result to a GetPlanListener. Each suspend method calls the service
 * inherited from BaseApi and passes a non-null success body to onGetPlanSuccess. It converts an
 * error status into a message through errorCodeMessage and turns any exception into a fixed
 * failure text.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.subscriptionPlans.SubscriptionPlansResponseModel
import retrofit2.HttpException

class GetPlanApi(
    mActivity: Context,
    private val mListener: GetPlanListener
) : BaseApi(mActivity) {
    companion object {
        private const val TAG = "GetPlanApi"
    }

    /**
     * Listener for subscription plans response
     */
    interface GetPlanListener {
        fun onGetPlanSuccess(data: SubscriptionPlansResponseModel)
        fun onGetPlanFailure(msg: String)
    }

    suspend fun getSubscriptionPlansInfo() {
        try {
            val response = service.getPlan("android")
            // A success with a null body calls neither listener method.
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    mListener.onGetPlanSuccess(body)
                }
            } else {
                // When the message lookup throws an HttpException, it is only logged and
                // onGetPlanFailure is not called for that response.
                runCatching {
                    val message = errorCodeMessage(response.code())
                    mListener.onGetPlanFailure(message)
                    Log.d(TAG, "API: Response Code $message")
                }.getOrElse {
                    if (it is HttpException) {
                        Log.d(TAG, "API: Exception ${it.message}")
                    } else {
                        Log.d(TAG, "API: Oops Something else went wrong")
                        mListener.onGetPlanFailure("Something else went wrong")
                    }
                }
            }
        } catch (e: Exception) {
            mListener.onGetPlanFailure("Something else went wrong")
        }
    }

    /**
     * Differs from getSubscriptionPlansInfo only in calling getPlanForLoggedIn with the token, so
     * plans come back for that user. Success and failure reach the same listener methods.
     */
    suspend fun getSubscriptionPlansInfoWithToken(token:String) {
        try {
            val response = service.getPlanForLoggedIn("android",token)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    mListener.onGetPlanSuccess(body)
                }
            } else {
                runCatching {
                    val message = errorCodeMessage(response.code())
                    mListener.onGetPlanFailure(message)
                    Log.d(TAG, "API: Response Code $message")
                }.getOrElse {
                    if (it is HttpException) {
                        Log.d(TAG, "API: Exception ${it.message}")
                    } else {
                        Log.d(TAG, "API: Oops Something else went wrong")
                        mListener.onGetPlanFailure("Something else went wrong")
                    }
                }
            }
        } catch (e: Exception) {
            mListener.onGetPlanFailure("Something else went wrong")
        }
    }

}
