/*
 * Loads the sports feed through the inherited service, always passing true as the call's only
 * argument. It delivers the FeedResponse or a failure message to a SportsFeedListener: the body on
 * success, a status-code message on an unsuccessful response, or a fixed text when the request
 * throws.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.main.sports.FeedResponse

import retrofit2.HttpException

class SportsFeedApi(mActivity: Context, private val mListener: SportsFeedListener) :
    BaseApi(mActivity) {

    interface SportsFeedListener {
        fun onSportsFeedSuccess(data: FeedResponse)
        fun onSportsFeedFailure(msg: String)
    }

    suspend fun getSportsFeed() {
        try {
            val response = service.getSports(true)
            if (response.isSuccessful) {
                val apiResponse = response.body()
                // A null body on success produces no callback.
                if (apiResponse != null) {
                    mListener.onSportsFeedSuccess(apiResponse)
                }
            } else if (!response.isSuccessful) {
                try {
                    val errorCode = errorCodeMessage(response.code())
                    mListener.onSportsFeedFailure(errorCode)
                    Log.d(TAG, "API: Response Code $errorCode")
                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception " + e.message)
                } catch (t: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onSportsFeedFailure("Something else went wrong")
                }
            }
        } catch (e: Exception) {
            mListener.onSportsFeedFailure("Something else went wrong")
        }
    }

    companion object {
        private val TAG = SportsFeedApi::class.java.simpleName
    }
}
