/*
 * Fetches play data for one video and reports the outcome through the listener given at
 * construction. getPlayVideo takes a numeric id, and getPlayVideoLoggedIn takes a string id plus
 * the user and device tokens. Both end in onPlayVideoCallSuccess with the response body or in
 * onPlayVideoCallFailure with a message, and neither returns a value.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.playVideo.PlayVideoResponseModel

import retrofit2.HttpException

class PlayVideoApi(
    context: Context,
    private val mListener: PlayVideoApiListener
) : BaseApi(context) {

    /**
     * The callbacks are called directly inside the suspend methods below, not posted anywhere
     * else.
     */
    interface PlayVideoApiListener {
        fun onPlayVideoCallSuccess(data: PlayVideoResponseModel)
        fun onPlayVideoCallFailure(msg: String)
    }

    /**
     * No try wraps the service call here, so a network or parsing exception escapes to the caller
     * instead of reaching onPlayVideoCallFailure. A successful response with a null body calls
     * neither callback.
     */
    suspend fun getPlayVideo(videoId: Int) {
        val response = service.getPlayVideo(videoId)
        if (response.isSuccessful) {
            val apiResponse = response.body()
            if (apiResponse != null) {
                mListener.onPlayVideoCallSuccess(apiResponse)
            }
        } else if (!response.isSuccessful) {
            try {
                val errorCode = errorCodeMessage(response.code())
                mListener.onPlayVideoCallFailure(errorCode)
                Log.d(TAG, "getPlayVideo: API Response Code $errorCode")
            } catch (e: HttpException) {
                Log.d(TAG, "getPlayVideo: API Exception " + e.message())
            } catch (t: Throwable) {
                Log.d(TAG, "getPlayVideo: API: Oops Something went wrong!!")
                mListener.onPlayVideoCallFailure("Something went wrong!!")
            }
        }
    }

    suspend fun getPlayVideoLoggedIn(videoId: String, token: String, deviceToken: String) {
        try {
            val response = service.getPlayVideoLoggedIn(
                videoId, token, deviceToken
            )
            if (response.isSuccessful) {
                val apiResponse = response.body()
                if (apiResponse != null) {
                    mListener.onPlayVideoCallSuccess(apiResponse)
                }
            } else if (!response.isSuccessful) {
                try {
                    val errorCode = errorCodeMessage(response.code())
                    mListener.onPlayVideoCallFailure(errorCode)
                    Log.d(TAG, "getPlayVideo: API Response Code $errorCode")
                } catch (e: HttpException) {
                    Log.d(TAG, "getPlayVideo: API Exception " + e.message())
                } catch (t: Throwable) {
                    Log.d(TAG, "getPlayVideo: API: Oops Something went wrong!!")
                    mListener.onPlayVideoCallFailure("Something went wrong!!")
                }
            }
        } catch (e: Exception) {
            mListener.onPlayVideoCallFailure("Something went wrong!!")
        }
    }

    companion object {
        private val TAG = PlayVideoApi::class.java.simpleName
    }
}
