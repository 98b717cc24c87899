/*
 * Converts a user by posting a LoginRequestModel with a bearer token and reports the result to the
 * ConvertUserListener. Outcomes are handled as in the other BaseApi subclasses here: the body on
 * 2xx, the errorCodeMessage text on other codes, and a fixed message when an exception escapes the
 * request.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.authentication.LoginRequestModel
import com.pelviza.digimovieplex.web.model.authentication.VerificationSuccessModel

import retrofit2.HttpException

class ConvertUserApi constructor(
    mActivity: Context, private val mListener: ConvertUserListener
) : BaseApi(mActivity) {
    companion object {
        private const val TAG = "ConvertUserApi"
    }

    interface ConvertUserListener {
        fun onConvertUserSuccess(data: VerificationSuccessModel)
        fun onConvertUserFailure(msg: String?)
    }

    suspend fun convertUser(loginRequestModel: LoginRequestModel, token: String) {
        try {
            // The raw token gets the Bearer scheme prefix here, so callers pass it bare: token
            // abc123 is sent as "Bearer abc123".
            val response = service.convertUser(loginRequestModel, "Bearer $token")

            if (response.isSuccessful) {
                response.body()?.let {
                    mListener.onConvertUserSuccess(it)
                }
            } else {
                try {
                    val errorMessage = errorCodeMessage(response.code())
                    mListener.onConvertUserFailure(errorMessage)
                    Log.d(TAG, "API: Response Code $errorMessage")

                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (e: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onConvertUserFailure("Something else went wrong")
                }
            }
        } catch (e: Exception) {
            mListener.onConvertUserFailure("Something else went wrong")
        }
    }
}
