/*
 * Loads video category data from the shared service using a caller-built map of string parameters
 * and delivers the outcome to a listener. The map is passed unchanged, so the caller decides which
 * keys are sent. A success with a body goes to the success callback, and a non-success status is
 * turned into a message by errorCodeMessage. Thrown exceptions end in a fixed failure message.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.main.sports.VideoCategoryResponse

import java.util.HashMap

import retrofit2.HttpException

class VideoCategoryApi(
    mActivity: Context,
    mListener: VideoCategoryListener
) : BaseApi(mActivity) {
    /**
     * The only path by which results leave this class; it is held for the object's lifetime.
     */
    private val mListener = mListener

    interface VideoCategoryListener {
        fun onVideoCategorySuccess(data: VideoCategoryResponse)
        fun onVideoCategoryFailure(msg: String)
    }

    companion object {
        private const val TAG = "VideoCategoryApi"
    }

    suspend fun getVideoCategory(stringMap: HashMap<String, String>) {
        try {

            // The map is handed over as is, and an empty map is sent without any check.
            val response = service.getVideoCategory(stringMap)
            when (response.isSuccessful) {
                true -> {
                    // When the body is null, no callback fires.
                    response.body()?.let { mListener.onVideoCategorySuccess(it) }
                }
                false -> {
                    try {
                        // Failure is reported before logging, so an exception from the callback
                        // skips the log line.
                        val responseCode = errorCodeMessage(response.code())
                        mListener.onVideoCategoryFailure(responseCode)
                        Log.d(TAG, "API: Response Code $responseCode")
                    } catch (e: HttpException) {
                        // Only logged; the listener hears nothing on this path.
                        Log.d(TAG, "API: Exception ${e.message}")
                    } catch (e: Throwable) {
                        Log.d(TAG, "API: Oops Something else went wrong")
                        mListener.onVideoCategoryFailure("Something else went wrong")
                    }
                }
            }
        } catch (e: Exception) {
            // Handles exceptions from the request and from the success callback.
            mListener.onVideoCategoryFailure("Something else went wrong")
        }
    }
}
