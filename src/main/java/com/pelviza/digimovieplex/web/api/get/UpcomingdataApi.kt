/*
 * Loads the upcoming feed with no parameters and routes either the UpcomingData result or an error
 * message to an UpcomingFeedListener.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.upcoming.UpcomingData
import retrofit2.HttpException

class UpcomingdataApi (mActivity: Context, private val mListener: UpcomingFeedListener) :
    BaseApi(mActivity) {
    companion object {
        private val TAG = "UpcomingdataApi"
    }

    //upcoming feed api
    suspend fun getUpcomingFeed(){
        // The outer catch turns any Exception from the request or the success callback into a
        // generic failure, without logging it.
        try {
            val response = service.getUpcomingdata()
            if(response.isSuccessful){
                // A null body on success produces no callback.
                response.body()?.let {
                    mListener.onUpcomingFeedSuccess(it)
                }
            }else{
                try {
                    val message = errorCodeMessage(response.code())
                    mListener.onUpcomingFeedFailure(message)
                    Log.d(TAG, "API: Response Code $message")
                }catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                }catch (t: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onUpcomingFeedFailure("Something else went wrong")
                }
            }
        } catch (e:Exception){
            mListener.onUpcomingFeedFailure("Something else went wrong")
        }
    }

    interface UpcomingFeedListener{
        fun onUpcomingFeedSuccess(data: UpcomingData)
        fun onUpcomingFeedFailure(msg:String)
    }
}
