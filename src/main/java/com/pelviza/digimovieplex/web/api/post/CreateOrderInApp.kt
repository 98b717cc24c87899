/*
 * Sends an in-app order request through the inherited service and turns the outcome into one call
 * on CreateOrderInAppListener. A successful response with a body goes to
 * onCreateOrderInAppSuccess. A non-success status is mapped to a message by errorCodeMessage and
 * passed to onCreateOrderInAppFailure. Any Exception from the call produces a fixed failure
 * message. The suspend function must be called from a coroutine.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.payment.CreateOrderRequestBody
import com.pelviza.digimovieplex.web.model.payment.CreateOrderResponseModel

import retrofit2.HttpException

class CreateOrderInApp(mActivity: Context, private val mListener: CreateOrderInAppListener): BaseApi(mActivity) {
    suspend fun createOrderPurchase(createOrderRequestBody: CreateOrderRequestBody){
        try {
            val response = service.getOrderIDForInApp(createOrderRequestBody)
            // isSuccessful covers 2xx codes; a 2xx response whose body is null calls neither
            // callback.
            if (response.isSuccessful){
                response.body()?.let {
                    mListener.onCreateOrderInAppSuccess(it)
                }
            }else{
                try {
                    val error = errorCodeMessage(response.code())
                    mListener.onCreateOrderInAppFailure(error)
                    Log.d(TAG, "API: Response Code $error")
                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (e: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onCreateOrderInAppFailure("Something else went wrong")
                }
            }
        }catch (e: Exception){
            mListener.onCreateOrderInAppFailure("Something else went wrong")
        }
    }

    companion object{
        private const val TAG = "CreateOrderApi"
    }
    interface CreateOrderInAppListener{
        fun onCreateOrderInAppSuccess(data: CreateOrderResponseModel)
        fun onCreateOrderInAppFailure(msg: String)
    }
}
