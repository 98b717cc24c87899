/*
 * Sends the caller's bearer token and a user verification token to the server's device-token
 * endpoint and saves any non-empty token from the reply into Sharedpref. It then notifies the
 * optional listener. Failures follow the shared pattern of mapped status text or a generic
 * message. The ?. operator skips every callback when no listener was given.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.model.playVideo.LocalDeviceTokenResponse

import retrofit2.HttpException

/**
 * The listener may be null. The request is still sent; the device token the server stores is kept in
 * Sharedpref either way.
 */
class LocalDeviceTokenApi(mActivity: Context, private val mListener: LocalDeviceTokenListener?) :
    BaseApi(mActivity) {
    interface LocalDeviceTokenListener {
        fun onLocalDeviceTokenSuccess(data: LocalDeviceTokenResponse)
        fun onLocalDeviceTokenFailure(msg: String)
    }

    suspend fun getLocalDeviceToken(token: String?, userVerificationToken: String?){
        try{
            // A null userVerificationToken is sent as an empty string rather than omitted.
            val response = service.updateDeviceToken("Bearer $token", userVerificationToken ?: "")
            if (response.isSuccessful){
                response.body()?.let {
                    // The token is stored before the listener runs, so a success handler can
                    // already read it from Sharedpref; a null or empty token leaves the stored
                    // value unchanged.
                    if (!it.token.isNullOrEmpty()) Sharedpref.setDeviceLocalToken(it.token, context)
                    mListener?.onLocalDeviceTokenSuccess(it)
                }
            }else{
                try {
                    val error = errorCodeMessage(response.code())
                    mListener?.onLocalDeviceTokenFailure(error)
                    Log.d(TAG, "API: Response Code $error")
                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (e: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener?.onLocalDeviceTokenFailure("Something else went wrong")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "getLocalDeviceToken: $e", )
            mListener?.onLocalDeviceTokenFailure("Something else went wrong")
        }
    }

    companion object{
        private const val TAG = "LocalDeviceTokenApi"
    }

}
