/*
 * Requests a checksum for the Paytm payment gateway by sending a PayTMChecksumRequestModel through
 * the service inherited from BaseApi. The result goes to the GenerateChecksumListener supplied at
 * construction. getPayTMChecksum suspends, so it runs from a coroutine. On a 2xx reply with a
 * body, the listener gets the PayTMChecksumResponseModel; other replies and thrown exceptions go
 * to onChecksumGenerateFailure as text.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.payment.PayTMChecksumRequestModel
import com.pelviza.digimovieplex.web.model.payment.PayTMChecksumResponseModel
import retrofit2.HttpException

class PayTMChecksumApi(mActivity: Context, private val mListener: GenerateChecksumListener) :
  BaseApi(mActivity) {
  companion object {
    private const val TAG = "PayTMChecksumApi"
  }

  /**
   * Get the checksum for the paytm payment gateway
   * @param payTMChecksumRequestModel Data Model containing the input parameters
   */
  suspend fun getPayTMChecksum(payTMChecksumRequestModel: PayTMChecksumRequestModel) {
    try {
      val response = service.getPayTMChecksum(payTMChecksumRequestModel)
      if (response.isSuccessful) {
        // A 2xx reply whose body is null produces no callback at all.
        response.body()
          ?.let { checksumResponse -> mListener.onChecksumGenerateSuccess(checksumResponse) }
      } else {
        try {
          // For a non-2xx reply, the status code, for example 400, is converted by
          // errorCodeMessage into the failure text.
          val errorMsg = errorCodeMessage(response.code())
          mListener.onChecksumGenerateFailure(errorMsg)
          Log.d(TAG, "API: Response Code $errorMsg")
        } catch (exception: HttpException) {
          Log.d(TAG, "API: Exception " + exception.message)
        } catch (throwable: Throwable) {
          Log.d(TAG, "API: Oops Something else went wrong")
          mListener.onChecksumGenerateFailure("Something else went wrong")
        }
      }
    } catch (exception: Exception) {
      // Any Exception from the request or from onChecksumGenerateSuccess is reduced to this fixed
      // message, and the original exception is not logged.
      mListener.onChecksumGenerateFailure("Something else went wrong")
    }
  }

  /**
   * Listener for the PayTM Checksum Generation Api Operation
   */
  interface GenerateChecksumListener {
    fun onChecksumGenerateSuccess(data: PayTMChecksumResponseModel)
    fun onChecksumGenerateFailure(msg: String)
  }
}
