/*
 * Posts edited profile fields and delivers the server's UpdateProfileResponseModel or an error
 * string to an UpdateProfileListener. postUpdateProfile must run in a coroutine. It sends the
 * request and checks the HTTP status, then either forwards the parsed body or maps the status code
 * through the inherited errorCodeMessage. Any exception becomes the same generic failure text.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.profile.updateProfile.ResponseModel.UpdateProfileResponseModel
import com.pelviza.digimovieplex.web.model.profile.updateProfile.UpdateProfileRequestModel
import retrofit2.HttpException

class UpdateProfileapi(mActivity: Context, private val mListener: UpdateProfileListener) : BaseApi(mActivity) {

    interface UpdateProfileListener {
        fun onUpdateProfileSuccess(data: UpdateProfileResponseModel)
        fun onUpdateProfileFailure(msg: String)
    }

    companion object{
        private  const val TAG = "UpdateProfileapi"
    }
    suspend fun postUpdateProfile(updateProfileRequestModel: UpdateProfileRequestModel) {

        try {
            val response = service.updateUserProfile(updateProfileRequestModel)
            if (response.isSuccessful) {
                // On a 2xx status with an empty body, neither callback fires.
                response.body()?.let {
                    mListener.onUpdateProfileSuccess(it)
                }
            } else {
                try {
                    // For example, a 401 response skips the success branch and lands here, and
                    // whatever errorCodeMessage returns for 401 is passed to
                    // onUpdateProfileFailure.
                    val errorMsg = errorCodeMessage(response.code())
                    mListener.onUpdateProfileFailure(errorMsg)
                    Log.d(TAG, "API: Response Code $errorMsg")

                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (t: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onUpdateProfileFailure("Something else went wrong")
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown by updateUserProfile, such as connection errors, land here, as do
            // exceptions from onUpdateProfileSuccess.
            mListener.onUpdateProfileFailure("Something else went wrong")
        }
    }
}
