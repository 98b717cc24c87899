/*
 * Sends a social login request through the inherited service and reports the result to a
 * SocialLoginListener instead of returning it. login suspends, so it must be called from a
 * coroutine. Each path calls the success or failure callback, except two: an empty success body,
 * and an HttpException raised while mapping the error, which call neither.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.authentication.LoginResponseModel
import com.pelviza.digimovieplex.web.model.authentication.SocialLoginRequestModel
import retrofit2.HttpException

class SocialLoginApi (val mActivity:Context, private val mListener: SocialLoginListener) : BaseApi(mActivity)  {

    companion object{

        private const val TAG = "SocialLoginApi"

    }
    /**
     * Callbacks run in the coroutine context login was called from, because no dispatcher switch
     * happens here.
     */
    interface SocialLoginListener{
        fun onSocialLoginSuccess(data: LoginResponseModel)
        fun onSocialLoginFailure(msg:String)
    }

    suspend fun login(loginRequestModel: SocialLoginRequestModel){
        try {
            val response = service.socialLogin(loginRequestModel)
            if (response.isSuccessful) {
                // A 2xx response with a null body reaches neither callback.
                response.body()?.let {
                    mListener.onSocialLoginSuccess(it) }
            } else {
                try {
                    // The inherited errorCodeMessage turns a non-2xx status code into the message
                    // text.
                    val errorMsg = errorCodeMessage(response.code())
                    mListener.onSocialLoginFailure(errorMsg)
                    Log.d(TAG, "API: Response Code " + errorMsg)


                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception " + e.message)
                } catch (t: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onSocialLoginFailure("Something else went wrong")
                }
            }
        }catch (e:Exception){
            // This also catches exceptions thrown by onSocialLoginSuccess, so a success handler
            // that throws is followed by a failure callback.
            mListener.onSocialLoginFailure("Something else went wrong")
        }
    }
}
