/*
 * Requests an order ID from the service for a CreateOrderRequestBody and hands either the
 * CreateOrderResponseModel or an error string to the CreateOrderListener. createOrder is a suspend
 * function, so it runs inside the caller's coroutine. It returns after a listener method has run,
 * or without any call when a 2xx body is null.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.payment.CreateOrderRequestBody
import com.pelviza.digimovieplex.web.model.payment.CreateOrderResponseModel

import retrofit2.HttpException
import retrofit2.Response

class CreateOrderApi(
    mActivity: Context,
    private val mListener: CreateOrderListener
) : BaseApi(mActivity) {
    companion object {
        private const val TAG = "CreateOrderApi"
    }

    interface CreateOrderListener {
        fun onCreateOrderSuccess(data: CreateOrderResponseModel)
        fun onCreateOrderFailure(msg: String?)
    }

    suspend fun createOrder(createOrderRequestBody: CreateOrderRequestBody) {
        try {
            val response: Response<CreateOrderResponseModel> =
                service.getOrderID(createOrderRequestBody)
            if (response.isSuccessful) {
                response.body()?.let {
                    mListener.onCreateOrderSuccess(it)
                }
            } else {
                try {
                    // errorCodeMessage from BaseApi turns the HTTP status into text. For example,
                    // a 500 response passes 500 here, and the listener receives whatever text
                    // comes back.
                    val errorMessage = errorCodeMessage(response.code())
                    mListener.onCreateOrderFailure(errorMessage)
                    Log.d(TAG, "API: Response Code $errorMessage")

                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (e: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onCreateOrderFailure("Something else went wrong")
                }
            }
        } catch (e: Exception) {
            mListener.onCreateOrderFailure("Something else went wrong")
        }
    }
}
