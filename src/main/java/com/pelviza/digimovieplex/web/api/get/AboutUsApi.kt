/*
 * Fetches about-us data for a user id through the service inherited from BaseApi and reports the
 * outcome to an AboutUsListener. A successful response goes to onAboutUsInfoSuccess; otherwise
 * errorCodeMessage turns the HTTP status code into text for onAboutUsInfoFailure.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.aboutUs.AboutUsResponseModel

import retrofit2.HttpException

class AboutUsApi(
    mActivity: Context,
    private val mListener: AboutUsListener
) : BaseApi(mActivity) {

    companion object {
        private const val TAG = "AboutUsApi"
    }

    suspend fun getAboutUsInfo(userId: Int) {
        // Not wrapped in try, so an exception from this call propagates to the caller instead of
        // reaching the listener.
        val response = service.getAboutUs(id = userId)
        if (response.isSuccessful) {
            // A null body on success triggers no callback.
            response.body()?.let {
                mListener.onAboutUsInfoSuccess(it)
            }
        } else {
            try {
                val errorCode = errorCodeMessage(response.code())
                mListener.onAboutUsInfoFailure(errorCode)

                Log.d(TAG, "API: Response Code $errorCode")
            } catch (e: HttpException) {
                Log.d(TAG, "API: Exception ${e.message}")
            } catch (t: Throwable) {
                Log.d(TAG, "API: Oops Something else went wrong")
                mListener.onAboutUsInfoFailure("Something else went wrong")

            }
        }
    }

    interface AboutUsListener {
        fun onAboutUsInfoSuccess(data: AboutUsResponseModel)
        fun onAboutUsInfoFailure(msg: String)
    }
}
