/*
 * Sends a payment-success request through the service inherited from BaseApi and reports the
 * outcome to the PaymentSuccessListener given at construction. orderSuccess must run inside a
 * coroutine. A successful response hands its parsed body to onPaymentSuccess. An error status or a
 * thrown exception ends in onPaymentFailure with a message.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.payment.CreateOrderResponseModel
import com.pelviza.digimovieplex.web.model.payment.PaymentSuccessRequestModel

import retrofit2.HttpException

class PaymentSuccessApi(
    val mActivity: Context, private val mListener: PaymentSuccessListener
) : BaseApi(mActivity) {

    companion object {
        private const val TAG = "PaymentSuccessApi"
    }

    suspend fun orderSuccess(paymentSuccessRequestModel: PaymentSuccessRequestModel) {
        Log.i(TAG, "callOrderSuccessApi: $paymentSuccessRequestModel")

        try {
            val response = service.orderSuccess(paymentSuccessRequestModel)
            if (response.isSuccessful) {
                // A successful status with a null body calls neither listener method, so the
                // caller gets no callback.
                response.body()?.let {
                    mListener.onPaymentSuccess(it)
                }
            } else {
                try {
                    // A 404 status is passed to errorCodeMessage as 404, and the text it returns
                    // becomes the failure message.
                    val errorCode: String = errorCodeMessage(response.code())
                    mListener.onPaymentFailure(errorCode)
                    Log.d(TAG, "API: Response Code ${errorCode}")
                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (t: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onPaymentFailure("Something else went wrong")
                }
            }
        } catch (t: Exception) {
            mListener.onPaymentFailure("Something else went wrong")
        }

    }

    interface PaymentSuccessListener {

        fun onPaymentSuccess(data: CreateOrderResponseModel)

        fun onPaymentFailure(msg: String)
    }
}
