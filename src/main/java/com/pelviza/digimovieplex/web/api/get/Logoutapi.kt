/*
 * Logs the current user out by sending the token stored in Sharedpref to the service's logout
 * call, then reports the response to a LogoutListner. userLogout reads the token itself, so
 * callers pass nothing. A successful body goes to onLogoutSuccess. An error status becomes a
 * message via errorCodeMessage for onLogoutFailure, and thrown exceptions become a fixed failure
 * message.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.model.logout.LogoutResponseModel
import retrofit2.HttpException

class Logoutapi(mActivity: Context, private val mListener: LogoutListner) : BaseApi(mActivity) {
    interface LogoutListner {
        fun onLogoutSuccess(data: LogoutResponseModel)
        fun onLogoutFailure(msg: String)
    }

    suspend fun userLogout() {
        try {
            // The token is read at call time with the context held by BaseApi, so whatever token
            // is stored at that moment is sent.
            val call = service.userLogOut(Sharedpref.getUserToken(context))
            if (call.isSuccessful) {
                // A successful response with a null body triggers no callback.
                call.body()?.let {

                    mListener.onLogoutSuccess(it)
                }
            } else {
                try {
                    val errorCode = errorCodeMessage(call.code())
                    mListener.onLogoutFailure(errorCode)
                    Log.d(TAG, "API: Response Code $errorCode")
                } catch (e: HttpException) {
                    // Only logged here; the listener gets no callback.
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (throwable: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onLogoutFailure("Something else went wrong")
                }
            }
        } catch (e: Exception) {
            // Covers failures of the token read, the request and onLogoutSuccess alike; the
            // exception is discarded.
            mListener.onLogoutFailure("Something else went wrong")
        }
    }

    companion object {
        private const val TAG = "Logoutapi"
    }
}
