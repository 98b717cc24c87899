/*
 * Confirms a promo code by sending id and token through the inherited service, then routes the
 * result to PromoListener. A successful response with a body goes to onPromoCodeSuccess. A failing
 * status code is turned into a message by errorCodeMessage, passed to onPromoCodeFailure and
 * logged. Exceptions from the request or from the handling code end in a failure callback carrying
 * a fixed text.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.payment.GetPromoResponseModel
import retrofit2.HttpException

class ConfirmPromoCodeApi(mActivity: Context,private  val mListener: PromoListener) : BaseApi(mActivity) {
    companion object{
        private const val TAG = "ConfirmPromoCodeApi"
    }

    suspend fun confirmPromo(id:String, token:String){
        try {
            val response = service.confirmPromoCode(id, token)
            try{
                if (response.isSuccessful){
                    response.body()?.let {
                        mListener.onPromoCodeSuccess(it)
                    }
                    return
                }
                try {
                    errorCodeMessage(response.code()).let {

                        // The callback runs before the log line, so if it throws, the Throwable
                        // catch below sends a second failure with the fixed text.
                        mListener.onPromoCodeFailure(it)
                        Log.d(TAG, "API: Response Code $it")
                    }
                    return
                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                    return
                } catch (t: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onPromoCodeFailure("Something else went wrong")
                    return
                }

            }catch ( e: java.lang.Exception){
                mListener.onPromoCodeFailure("Something else went wrong")
            }
        }catch (e:java.lang.Exception){
            mListener.onPromoCodeFailure("Something else went wrong")
        }
    }

    interface PromoListener {

        fun onPromoCodeSuccess(data: GetPromoResponseModel)

        fun onPromoCodeFailure(msg:String)
    }

}
