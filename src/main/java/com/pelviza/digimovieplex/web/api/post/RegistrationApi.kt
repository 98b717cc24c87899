/*
 * Submits a registration request through the BaseApi service and reports the outcome to a
 * RegistrationListener. On success the body is a LoginResponseModel, the same type a login
 * returns. Errors are split into three paths: an HTTP error status gets a mapped message, an
 * exception in that mapping gets the fixed message, and an exception from the request itself also
 * gets the fixed message.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.authentication.LoginResponseModel
import com.pelviza.digimovieplex.web.model.authentication.RegistrationRequestModel

import retrofit2.HttpException

class RegistrationApi (mActivity: Context,
                       private val mListener: RegistrationListener

) : BaseApi(mActivity) {
    companion object{
        private val TAG = RegistrationApi::class.java.simpleName
    }

    public suspend fun register(registrationRequestModel :RegistrationRequestModel){
        try {
            val response=service.userRegistration(registrationRequestModel)
            if(response.isSuccessful){
                // The listener is called only when the body parsed to a non-null value.
                response.body()?.let {
                    mListener.onRegistrationSuccess(it)
                }
            }else {
                try {

                    // The error text depends only on the numeric status code. The error body is
                    // never read.
                    val errorCode: String = errorCodeMessage(response.code())
                    mListener.onRegistrationFailure(errorCode)
                    Log.d(TAG, "API: Response Code ${errorCode}")
                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (t: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onRegistrationFailure("Something else went wrong")
                }
            }
        }
        catch (e: Exception) {
            mListener.onRegistrationFailure("Something else went wrong")

        }
    }
    interface RegistrationListener {
        fun onRegistrationSuccess(data: LoginResponseModel)

        fun onRegistrationFailure(msg: String)
    }
}
