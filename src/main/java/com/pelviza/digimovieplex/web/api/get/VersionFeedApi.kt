/*
 * Requests version details for a given platform name from the shared service and reports the
 * result through a listener rather than a return value. The suspend call must run inside a
 * coroutine. A successful response with a body reaches the success callback, and a non-success
 * status is mapped by errorCodeMessage to the text passed to the failure callback. Exceptions
 * thrown anywhere in the call end in a fixed failure message.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.versionCode.VersionCodeResponseModel

import retrofit2.HttpException

class VersionFeedApi(
    mActivity: Context,
    mListener: VersionDetailsListener
) : BaseApi(mActivity) {
    /**
     * Held for the object's lifetime as the only channel for results.
     */
    private val mListener = mListener

    interface VersionDetailsListener {
        fun onVersionDetailsSuccess(data: VersionCodeResponseModel)
        fun onVersionDetailsFailure(msg: String)
    }

    companion object {
        private const val TAG = "VersionFeedApi"
    }

    suspend fun getVersionFeed(
        platform: String,
    ) {
        try {

            val response = service.getVersionDetails(platform)
            when (response.isSuccessful) {
                true -> {
                    // A null body on a successful status produces no callback.
                    response.body()?.let { mListener.onVersionDetailsSuccess(it) }
                }
                false -> {
                    try {
                        // The callback runs before the log line, so if it throws, logging is
                        // skipped and a catch below takes over.
                        val responseCode = errorCodeMessage(response.code())
                        mListener.onVersionDetailsFailure(responseCode)
                        Log.d(TAG, "API: Response Code $responseCode")
                    } catch (e: HttpException) {
                        // Here the listener is not notified; only the log records the exception.
                        Log.d(TAG, "API: Exception ${e.message}")
                    } catch (e: Throwable) {
                        Log.d(TAG, "API: Oops Something else went wrong")
                        mListener.onVersionDetailsFailure("Something else went wrong")
                    }
                }
            }
        } catch (e: Exception) {
            // Catches errors from the request itself and from the success callback.
            mListener.onVersionDetailsFailure("Something else went wrong")
        }
    }
}
