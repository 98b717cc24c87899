/*
 * Retrieves video details from the shared service for a caller-supplied parameter map and passes
 * the result to a listener instead of returning it. It must be called from a coroutine. A
 * successful response with a body reaches the success callback, and a non-success status code
 * becomes a message via errorCodeMessage for the failure callback. Any exception ends in a fixed
 * failure message.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.main.sports.VideoDetailsResponse

import java.util.HashMap

import retrofit2.HttpException

class VideoDetailsApi(
    mActivity: Context,
    mListener: VideoDetailsListener
) : BaseApi(mActivity) {
    /**
     * Held for the object's lifetime; callbacks are the only output.
     */
    private val mListener = mListener

    interface VideoDetailsListener {
        fun onVideoDetailsSuccess(data: VideoDetailsResponse)
        fun onVideoDetailsFailure(msg: String)
    }

    companion object {
        private const val TAG = "VideoDetailsApi"
    }

    suspend fun getDetails(map: HashMap<String, String>) {
        try {

            // The map goes to the service unchanged, so its keys are entirely the caller's
            // responsibility.
            val response = service.getVideoDetails(map)
            when (response.isSuccessful) {
                true -> {
                    // A successful status with a null body leads to no callback.
                    response.body()?.let { mListener.onVideoDetailsSuccess(it) }
                }
                false -> {
                    try {
                        // The listener hears of the failure before the log line runs.
                        val responseCode = errorCodeMessage(response.code())
                        mListener.onVideoDetailsFailure(responseCode)
                        Log.d(TAG, "API: Response Code $responseCode")
                    } catch (e: HttpException) {
                        // No listener callback happens for this exception, only a log entry.
                        Log.d(TAG, "API: Exception ${e.message}")
                    } catch (e: Throwable) {
                        Log.d(TAG, "API: Oops Something else went wrong")
                        mListener.onVideoDetailsFailure("Something else went wrong")
                    }
                }
            }
        } catch (e: Exception) {
            // Reached by request errors and by exceptions thrown from the success callback.
            mListener.onVideoDetailsFailure("Something else went wrong")
        }
    }
}
