/*
 * Requests legal disclaimer information for a user id and passes the result to a LegalInfoListner
 * callback rather than returning it. getLegalInfo sends the body of a successful response to
 * onLegalInfoSuccess. An error status is converted by errorCodeMessage into a message for
 * onLegalInfoFailure. Thrown exceptions become a fixed failure message.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.legaldisclaimer.LegalDisclaimerResponseModel
import retrofit2.HttpException

class LegalDisclaimerapi(mActivity: Context, private val mListener: LegalInfoListner) : BaseApi(mActivity)  {
    interface LegalInfoListner {
        fun onLegalInfoSuccess(data: LegalDisclaimerResponseModel)
        fun onLegalInfoFailure(msg: String)
    }


    /**
     * userId goes to service.getLegalInfo as is; a successful response with a null body produces
     * no callback.
     */
    suspend fun getLegalInfo(userId:Int) {
        try {
            val call = service.getLegalInfo(userId)
            if (call.isSuccessful) {
                call.body()?.let {

                    mListener.onLegalInfoSuccess(it)
                }
            } else {
                try {
                    val errorCode = errorCodeMessage(call.code())
                    mListener.onLegalInfoFailure(errorCode)
                    Log.d(TAG, "API: Response Code $errorCode")
                } catch (e: HttpException) {
                    // In this case the exception is only logged and no listener method runs.
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (throwable: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onLegalInfoFailure("Something else went wrong")
                }
            }
        } catch (e: Exception) {
            // Unlike in getHomeFeed, the exception here is not logged, so the caller sees only the
            // generic message.
            mListener.onLegalInfoFailure("Something else went wrong")
        }
    }

    companion object {
        private const val TAG = "LegalDisclaimerapi"
    }

}
