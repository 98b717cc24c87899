/*
 * Fetches the terms and conditions for a user id through the backend service and passes either the
 * parsed model or an error message to a TermsAndConditionListner.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.termsAndcondition.TermsAndConditionResponseModel
import retrofit2.HttpException
import java.io.IOException

class TermsAndConditionApi (mActivity: Context, private val mListener: TermsAndConditionListner) :
    BaseApi(mActivity) {
    companion object{
        private val TAG = "TermsAndConditionApi"
    }

    //get terms and condition api
    suspend fun getTermsAndConditionInfo(userId: Int) {
        // Only an IOException from the call is caught here; it reports a failure and returns
        // before the status check, while any other exception reaches the calling coroutine.
        val response = try {
            service.getTermsAndCondition(userId)
        } catch (e: IOException) {
            Log.d(TAG, "API: Exception ${e.message}")
            mListener.onTermsAndConditionFailure("Something else went wrong")
            return
        }
        // A successful response whose body is null calls neither callback.
        if(response.isSuccessful){
            response.body()?.let {
                mListener.onTermsAndConditionSuccess(it)
            }
        }else{
            try {
                val message = errorCodeMessage(response.code())
                mListener.onTermsAndConditionFailure(message)
                Log.d(TAG, "API: Response Code $message")
            }catch (e: HttpException) {
                Log.d(TAG, "API: Exception ${e.message}")
            }catch (t: Throwable) {
                Log.d(TAG, "API: Oops Something else went wrong")
                mListener.onTermsAndConditionFailure("Something else went wrong")
            }
        }
    }

    interface TermsAndConditionListner{
        fun onTermsAndConditionSuccess(data: TermsAndConditionResponseModel)
        fun onTermsAndConditionFailure(msg:String)

    }

}
