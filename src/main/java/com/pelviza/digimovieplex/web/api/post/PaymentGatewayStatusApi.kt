/*
 * Fetches the payment gateway status from the server with a request that carries no parameters,
 * and delivers the result to the PaymentGatewayStatusListener given at construction. The context
 * is kept as a public property and is also passed to BaseApi. getPaymentGatewayStatus suspends and
 * runs from a coroutine. Success produces a PaymentGatewayStatusResponse; other outcomes produce a
 * message string.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.payment.PaymentGatewayStatusResponse
import retrofit2.HttpException

class PaymentGatewayStatusApi(
  val mActivity: Context,
  val mListener: PaymentGatewayStatusListener
) :
  BaseApi(mActivity) {
  companion object {
    private const val TAG = "PaymentGatewayStatusApi"
  }

  /**
   * Get the payment gateway status
   */
  suspend fun getPaymentGatewayStatus() {
    try {
      val response = service.getPaymentGatewayStatus()
      if (response.isSuccessful) {
        // A successful reply with a null body calls neither listener method.
        response.body()
          ?.let { paymentGatewayStatusResponse -> mListener.onPaymentGatewayStatusSuccess(paymentGatewayStatusResponse) }
      } else {
        try {
          // The failure text comes from errorCodeMessage applied to the non-2xx status code, for
          // example 503.
          val errorMsg = errorCodeMessage(response.code())
          mListener.onPaymentGatewayStatusFailure(errorMsg)
          Log.d(TAG, "API: Response Code $errorMsg")
        } catch (exception: HttpException) {
          Log.d(TAG, "API: Exception " + exception.message)
        } catch (throwable: Throwable) {
          Log.d(TAG, "API: Oops Something else went wrong")
          mListener.onPaymentGatewayStatusFailure("Something else went wrong")
        }
      }
    } catch (exception: Exception) {
      // Failures of the request, such as an IOException, and exceptions from
      // onPaymentGatewayStatusSuccess reach here as a fixed message.
      mListener.onPaymentGatewayStatusFailure("Something else went wrong")
    }
  }

  /**
   * Listener for the Payment Gateway Status Api Operation
   */
  interface PaymentGatewayStatusListener {
    fun onPaymentGatewayStatusSuccess(data: PaymentGatewayStatusResponse)
    fun onPaymentGatewayStatusFailure(msg: String)
  }
}
