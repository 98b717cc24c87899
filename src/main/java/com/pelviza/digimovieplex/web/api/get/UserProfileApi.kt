/*
 * Fetches a user's profile through the shared service from BaseApi and hands the outcome to a
 * caller-supplied listener instead of returning it. A caller runs getUpdateProfile inside a
 * coroutine. A successful response with a body goes to the success callback, while a non-success
 * status is turned into a message by errorCodeMessage and sent to the failure callback. Any
 * exception thrown by the request or by the callbacks ends in a fixed failure message.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.profile.responseModel.ProfileResponse

import retrofit2.HttpException

class UserProfileApi(
    mActivity: Context,
    mListener: GetProfileListener
) : BaseApi(mActivity) {
    /**
     * Kept for the object's lifetime; every result of this class reaches the caller only through
     * this listener.
     */
    private val mListener = mListener

    interface GetProfileListener {
        fun onGetProfileSuccess(data: ProfileResponse)
        fun onGetProfileFailure(msg: String)
    }

    companion object {
        private const val TAG = "UserProfileApi"
    }

    suspend fun getUpdateProfile(userId: String) {
        try {
            val response = service.getUserProfile(
                userId
            )
            when (response.isSuccessful) {
                true -> {
                    // A successful status with a null body triggers no callback at all.
                    response.body()?.let { mListener.onGetProfileSuccess(it) }
                }

                false -> {
                    try {
                        val responseCode = errorCodeMessage(response.code())
                        // The listener is notified before logging, so a throwing callback skips
                        // the log line and lands in one of the catches below.
                        mListener.onGetProfileFailure(responseCode)
                        Log.d(TAG, "API: Response Code $responseCode")
                    } catch (e: HttpException) {
                        // On this path the listener gets no callback, only a log entry.
                        Log.d(
                            TAG,
                            "API: Exception ${e.message}"
                        )
                    } catch (e: Throwable) {
                        Log.d(TAG, "API: Oops Something else went wrong")
                        // Also reached when errorCodeMessage or the failure callback throws
                        // anything other than HttpException.
                        mListener.onGetProfileFailure("Something else went wrong")
                    }
                }
            }
        } catch (e: Exception) {
            // Covers errors thrown by the request itself, such as network failures, and anything
            // thrown by the success callback.
            mListener.onGetProfileFailure("Something else went wrong")
        }
    }
}
