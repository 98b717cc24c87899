/*
 * Fetches the home feed through the service inherited from BaseApi and hands the outcome to a
 * HomeFeedListener instead of returning it. getHomeFeed is the only entry point. A successful
 * response with a body goes to onHomeFeedSuccess. An error status is turned into a message by
 * errorCodeMessage and sent to onHomeFeedFailure. Exceptions from the request end in a fixed
 * failure message.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.main.sports.FeedResponse
import retrofit2.HttpException

class HomeFeedApi(mActivity: Context, private val mListener: HomeFeedListener) : BaseApi(mActivity) {

    /**
     * Receives the outcome of getHomeFeed; msg is either an errorCodeMessage result or the fixed
     * fallback text.
     */
    interface HomeFeedListener {
        fun onHomeFeedSuccess(data: FeedResponse)
        fun onHomeFeedFailure(msg: String)
    }

    /**
     * isAndroid and token are passed to service.getHome unchanged.
     */
    suspend fun getHomeFeed(isAndroid: Boolean, token: String) {
        try {
            val call = service.getHome(isAndroid, token)
            if (call.isSuccessful) {
                // A successful response whose body is null triggers no callback at all.
                call.body()?.let {
                    mListener.onHomeFeedSuccess(it)
                }
            } else {
                try {

                    val errorCode = errorCodeMessage(call.code())
                    mListener.onHomeFeedFailure(errorCode)
                    Log.d(TAG, "API: Response Code $errorCode")

                } catch (e: HttpException) {
                    // An HttpException raised while building the error message is only logged, so
                    // the listener hears nothing in that case.
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (throwable: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onHomeFeedFailure("Something else went wrong")
                }
            }
        } catch (e: Exception) {
            // Catches exceptions from the request itself or from onHomeFeedSuccess; the cause is
            // logged and the listener gets a fixed message.
            Log.d(TAG, "getHomeFeed: ${e.message}")
            mListener.onHomeFeedFailure("Something else went wrong")

        }
    }

    companion object {
        private const val TAG = "HomeFeedApi"
    }
}
