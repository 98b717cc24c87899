/*
 * Requests a promo coupon by id with a user token and reports the outcome to a
 * GetPromoSubscriptionListener. A non-null success body goes to onGetPromoSuccess. An error status
 * passes through errorCodeMessage to onGetPromoFailure, and any exception becomes a fixed failure
 * message.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.payment.GetPromoResponseModel
import retrofit2.HttpException

class GetPromoSubscriptionApi(
    mActivity: Context,
    private val mListener: GetPromoSubscriptionListener
) : BaseApi(mActivity) {
    companion object {
        private const val TAG = "GetPromoSubscriptionApi"
    }

    /**
     * Listener for promo coupon response
     */
    interface GetPromoSubscriptionListener {
        fun onGetPromoSuccess(data: GetPromoResponseModel)
        fun onGetPromoFailure(msg: String)
    }


    suspend fun getPromo(id: String,token: String) {
        try {
            val response = service.getPromoCoupon(id,token)
            // A successful status with a null body calls neither listener method.
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    mListener.onGetPromoSuccess(body)
                }
            } else {
                // The listener is told before the log line. If either step throws something other
                // than HttpException, onGetPromoFailure runs again with the generic text.
                runCatching {
                    val message = errorCodeMessage(response.code())
                    mListener.onGetPromoFailure(message)
                    Log.d(TAG, "API: Response Code $message")
                }.getOrElse {
                    if (it is HttpException) {
                        Log.d(TAG, "API: Exception ${it.message}")
                    } else {
                        Log.d(TAG, "API: Oops Something else went wrong")
                        mListener.onGetPromoFailure("Something else went wrong")
                    }
                }
            }
        } catch (e: Exception) {
            mListener.onGetPromoFailure("Something else went wrong")
        }
    }

}
