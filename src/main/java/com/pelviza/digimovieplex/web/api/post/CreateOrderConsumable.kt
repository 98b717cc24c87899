/*
 * Requests an order ID through the service's getOrderIDForInApp call and reports to its own
 * CreateOrderConsumableListener. It uses the same request and response models as CreateOrderApi.
 * Errors follow the shared pattern: non-2xx codes become errorCodeMessage text, and thrown
 * exceptions become a fixed generic message.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.payment.CreateOrderRequestBody
import com.pelviza.digimovieplex.web.model.payment.CreateOrderResponseModel

import retrofit2.HttpException
import retrofit2.Response

class CreateOrderConsumable(
    mActivity: Context,
    private val mListener: CreateOrderConsumableListener
) : BaseApi(mActivity) {
    companion object {
        /**
         * The tag text is the same as in CreateOrderApi, so filtering logs by this tag shows lines
         * from both classes.
         */
        private const val TAG = "CreateOrderApi"
    }

    interface CreateOrderConsumableListener {
        fun onCreateOrderConsumableSuccess(data: CreateOrderResponseModel)
        fun onCreateOrderConsumableFailure(msg: String?)
    }

    suspend fun createOrderConsumable(createOrderRequestBody: CreateOrderRequestBody) {
        try {
            val response: Response<CreateOrderResponseModel> =
                service.getOrderIDForInApp(createOrderRequestBody)
            if (response.isSuccessful) {
                response.body()?.let {
                    mListener.onCreateOrderConsumableSuccess(it)
                }
            } else {
                try {
                    val errorMessage = errorCodeMessage(response.code())
                    mListener.onCreateOrderConsumableFailure(errorMessage)
                    Log.d(TAG, "API: Response Code $errorMessage")

                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (e: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onCreateOrderConsumableFailure("Something else went wrong")
                }
            }
        } catch (e: Exception) {
            mListener.onCreateOrderConsumableFailure("Something else went wrong")
        }
    }
}
