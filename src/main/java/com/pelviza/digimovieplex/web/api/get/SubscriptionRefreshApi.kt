/*
 * Asks the backend for the refresh status of an order and hands either the GeneralResponse or an
 * error message to a SubscriptionRefreshListener.
 */
package com.pelviza.digimovieplex.web.api.get

import android.app.Activity
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.api.GeneralResponse
import retrofit2.HttpException

class SubscriptionRefreshApi(private val mActivity: Activity, private val mListener: SubscriptionRefreshListener) : BaseApi(mActivity) {

    companion object {
        private const val TAG = "SubscriptionRefreshApi"
    }

    //get subscription refresh api
    suspend fun getSubscriptionRefreshStatus(orderId: String){

        // Catches any Exception from the request or from the success callback and reports it as a
        // generic failure.
        try {

            val response = service.getRefreshStatus(orderId)

            if(response.isSuccessful){
                response.body()?.let {
                    mListener.onRefreshStatusSuccess(it)
                }
            }else{
                try {
                    val message = errorCodeMessage(response.code())
                    mListener.onRefreshStatusFailure(message)
                    Log.d(TAG, "API: Response Code $message")
                }catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                }catch (t: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onRefreshStatusFailure("Something went wrong")
                }
            }
        } catch (e:Exception){
            Log.e(TAG,"getSubscriptionRefreshStatus: ",e )
            mListener.onRefreshStatusFailure("Something else went wrong")
        }
    }

    interface SubscriptionRefreshListener {
        fun onRefreshStatusSuccess(data: GeneralResponse)
        fun onRefreshStatusFailure(msg: String)
    }
}
