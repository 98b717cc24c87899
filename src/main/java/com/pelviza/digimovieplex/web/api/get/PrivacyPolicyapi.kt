/*
 * Requests the privacy policy for a user id through the inherited service and passes the result to
 * a PrivacyListner. The listener gets the body on success, or a message built from the HTTP status
 * code on failure.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.privacyPolicy.PrivacyPolicyResponseModel

import retrofit2.HttpException

class PrivacyPolicyapi(mActivity: Context, private val mListener: PrivacyListner) :
    BaseApi(mActivity) {

    interface PrivacyListner {
        fun onPrivacySuccess(data: PrivacyPolicyResponseModel)
        fun onPrivacyFailure(msg: String)
    }

    /**
     * The service call is not wrapped in a try, so exceptions thrown while sending or parsing
     * reach the caller. A successful but empty body calls neither callback.
     */
    suspend fun getprivacyPolicy(userId: Int) {
        val response = service.getPrivacyPolicy(userId)
        if (response.isSuccessful) {
            val apiResponse = response.body()
            if (apiResponse != null) {
                mListener.onPrivacySuccess(apiResponse)
            }
        } else if (!response.isSuccessful) {
            try {
                val errorCode = errorCodeMessage(response.code())
                mListener.onPrivacyFailure(errorCode)
                Log.d(TAG, "API: Response Code $errorCode")
            } catch (e: HttpException) {
                Log.d(TAG, "API: Exception " + e.message)
            } catch (t: Throwable) {
                Log.d(TAG, "API: Oops Something else went wrong")
                mListener.onPrivacyFailure("Something else went wrong")
            }
        }
    }

    companion object {
        private val TAG = PrivacyPolicyapi::class.java.simpleName
    }

}
