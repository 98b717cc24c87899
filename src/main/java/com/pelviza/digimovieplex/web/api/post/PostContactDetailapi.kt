/*
 * Posts a contact-us form through the BaseApi service and reports the result to a
 * PostContactListner. Call postContactDetail from a coroutine. A successful response passes its
 * body to postContactDetailSuccess. An error status or an exception produces exactly one
 * postContactDetailFailure call, unless the listener throws or errorCodeMessage raises an
 * HttpException.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.contactDetailModel.ContactUsRequestModel
import com.pelviza.digimovieplex.web.model.contactDetailModel.ContactUsResponseModel

import retrofit2.HttpException

class PostContactDetailapi(mActivity: Context,
                           private val mListener: PostContactListner
) : BaseApi(mActivity) {
    companion object{
        private val TAG = PostContactDetailapi::class.java.simpleName

    }
    public suspend fun postContactDetail(contactUsRequestModel: ContactUsRequestModel){
        try {
            val response = service.postContactDetail(contactUsRequestModel)
            if (response.isSuccessful) {
                // A null body on a successful status sends nothing to the listener.
                response.body()?.let {
                    mListener.postContactDetailSuccess(it)
                }
            } else {
                try {

                    // The HTTP status, for example 500, is converted by errorCodeMessage into the
                    // text shown to the listener.
                    val errorCode: String = errorCodeMessage(response.code())
                    mListener.postContactDetailFailure(errorCode)
                    Log.d(TAG, "API: Response Code ${errorCode}")
                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (t: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.postContactDetailFailure("Something else went wrong")
                }
            }
        } catch (e: Exception) {
            mListener.postContactDetailFailure("Something else went wrong")
        }
    }
    interface PostContactListner {
        fun postContactDetailSuccess(data: ContactUsResponseModel)

        fun postContactDetailFailure(msg: String)
    }
}
