/*
 * Logs a user in with a username and password through the service's loginOld call, and reports the
 * result to the OldLoginListener given at construction. login suspends and must be called from a
 * coroutine. A 2xx reply with a body yields a LoginResponseModel; all other paths produce a
 * failure string.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.authentication.LoginResponseModel
import com.pelviza.digimovieplex.web.model.authentication.OldLoginRequestModel
import retrofit2.HttpException

class OldLoginApi(mActivity: Context, private val mListener: OldLoginListener) :
  BaseApi(mActivity) {
  companion object {
    private const val TAG = "OldLoginApi"
  }

  /**
   * Get the response of username password login
   * @param oldLoginRequestModel Data Model containing the input parameters
   */
  suspend fun login(oldLoginRequestModel: OldLoginRequestModel) {
    try {
      val response = service.loginOld(oldLoginRequestModel)
      if (response.isSuccessful) {
        // The body is optional on success; when it is null, the listener hears nothing.
        response.body()?.let { loginResponse -> mListener.onOldLoginSuccess(loginResponse) }
      } else {
        try {
          // errorCodeMessage turns the HTTP status, for example 500, into the text shown to the
          // listener.
          val errorMsg = errorCodeMessage(response.code())
          mListener.onOldLoginFailure(errorMsg)
          Log.d(TAG, "API: Response Code $errorMsg")
        } catch (exception: HttpException) {
          Log.d(TAG, "API: Exception " + exception.message)
        } catch (throwable: Throwable) {
          Log.d(TAG, "API: Oops Something else went wrong")
          mListener.onOldLoginFailure("Something else went wrong")
        }
      }
    } catch (exception: Exception) {
      // Network or conversion errors from loginOld, and exceptions from onOTPLoginSuccess, arrive
      // here as one fixed message.
      mListener.onOldLoginFailure("Something else went wrong")
    }
  }

  /**
   * Listener for the login Api Operation Response
   */
  interface OldLoginListener {
    fun onOldLoginSuccess(data: LoginResponseModel)
    fun onOldLoginFailure(msg: String)
  }
}
