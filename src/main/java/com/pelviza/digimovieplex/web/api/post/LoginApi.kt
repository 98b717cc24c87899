/*
 * Posts login credentials through the inherited service and hands the parsed LoginResponseModel,
 * or a failure message, to LoginListener. Non-success statuses are turned into text by
 * errorCodeMessage. Any Exception from the request yields the fixed message "Something else went
 * wrong", so onLoginFailure receives a String, never the exception itself.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.authentication.LoginRequestModel
import com.pelviza.digimovieplex.web.model.authentication.LoginResponseModel

import retrofit2.HttpException

class LoginApi(mActivity: Context, private val mListener: LoginListener): BaseApi(mActivity) {
    suspend fun login(loginRequestModel: LoginRequestModel){
        try {
            val response = service.login(loginRequestModel)
            if (response.isSuccessful){
                response.body()?.let {
                    mListener.onLoginSuccess(it)
                }
            }else{
                try {
                    val error = errorCodeMessage(response.code())
                    mListener.onLoginFailure(error)
                    Log.d(TAG, "API: Response Code $error")
                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (e: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onLoginFailure("Something else went wrong")
                }
            }
        }catch (e: Exception){
            mListener.onLoginFailure("Something else went wrong")
        }
    }

    companion object{
        private const val TAG = "LoginApi"
    }

    interface LoginListener{
        fun onLoginSuccess(data: LoginResponseModel)
        fun onLoginFailure(msg: String)
    }
}
