/*
 * Performs a silent login by posting a SilentLoginRequest through the BaseApi service's
 * postLoginSiti call, then notifies a SilentLoginListener. getSilentLogin must run in a coroutine.
 * A successful body, a VerificationSuccessModel, goes to onSilentLoginSuccess. Error statuses and
 * exceptions go to onSilentLoginFailure.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.authentication.SilentLoginRequest
import com.pelviza.digimovieplex.web.model.authentication.VerificationSuccessModel

import retrofit2.HttpException

class SilentLoginApi(
    mActivity: Context, private val mListener: SilentLoginListener
) : BaseApi(mActivity) {

    companion object {
        private const val TAG = "SilentLoginApi"
    }

    suspend fun getSilentLogin(silentLoginRequest: SilentLoginRequest) {
        try {
            val response = service.postLoginSiti(silentLoginRequest)
            if (response.isSuccessful) {
                // A successful status with an empty body leaves the listener uncalled.
                response.body()?.let {
                    mListener.onSilentLoginSuccess(it)
                }
            } else {
                try {
                    // For example a 401 status becomes whatever message errorCodeMessage returns
                    // for 401. That message is passed to the listener before it is logged.
                    val errorCode: String = errorCodeMessage(response.code())
                    mListener.onSilentLoginFailure(errorCode)
                    Log.d(TAG, "API: Response Code ${errorCode}")
                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (t: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onSilentLoginFailure("Something else went wrong")
                }
            }

        } catch (e: Exception) {
            mListener.onSilentLoginFailure("Something else went wrong")
        }
    }

    interface SilentLoginListener {
        fun onSilentLoginSuccess(data: VerificationSuccessModel)

        fun onSilentLoginFailure(msg: String)
    }
}
