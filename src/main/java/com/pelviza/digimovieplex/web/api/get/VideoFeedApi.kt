/*
 * Fetches the video feed from the shared service and reports the outcome to a listener rather than
 * returning it. The method takes no arguments and always passes true to the service call. A
 * successful response with a body reaches the success callback, and a non-success status is turned
 * into a message by errorCodeMessage. Any exception thrown ends in a fixed failure message.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.main.sports.FeedResponse

import retrofit2.HttpException

class VideoFeedApi(
    mActivity: Context,
    mListener: VideoFeedListener
) : BaseApi(mActivity) {
    /**
     * Stays with the object for its lifetime and carries every result.
     */
    private val mListener = mListener

    interface VideoFeedListener {
        fun onVideosFeedSuccess(data: FeedResponse)
        fun onVideosFeedFailure(msg: String)
    }

    companion object {
        private const val TAG = "VideoFeedApi"
    }

    suspend fun getVideosFeed() {
        try {

            val response = service.getVideo(true)
            when (response.isSuccessful) {
                true -> {
                    // No callback fires when the body is null.
                    response.body()?.let { mListener.onVideosFeedSuccess(it) }
                }
                false -> {
                    try {
                        // Because the callback precedes the log line, an exception from it skips
                        // logging.
                        val responseCode = errorCodeMessage(response.code())
                        mListener.onVideosFeedFailure(responseCode)
                        Log.d(TAG, "API: Response Code $responseCode")
                    } catch (e: HttpException) {
                        // This path only logs, without notifying the listener.
                        Log.d(TAG, "API: Exception ${e.message}")
                    } catch (e: Throwable) {
                        Log.d(TAG, "API: Oops Something else went wrong")
                        mListener.onVideosFeedFailure("Something else went wrong")
                    }
                }
            }
        } catch (e: Exception) {
            // Catches request failures and exceptions from the success callback.
            mListener.onVideosFeedFailure("Something else went wrong")
        }
    }
}
