/*
 * Wraps two country lookups against the service inherited from BaseApi and reports each outcome to
 * one CurrentCountryListener. Both suspend methods take the same path: call the service, hand a
 * non-null success body to onCurrentCountrySuccess, turn an error status into a message through
 * errorCodeMessage, and map any thrown exception to a fixed failure text. They must be called from
 * a coroutine.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.country.CurrentCountryResponseModel
import retrofit2.HttpException
import java.util.HashMap

class GetCurrentCountryApi(
    mActivity: Context,
    private val mListener: CurrentCountryListener
) : BaseApi(mActivity) {
    companion object {
        private const val TAG = "GetCurrentCountryApi"
    }

    /**
     * Listener for current country response
     */
    interface CurrentCountryListener {
        fun onCurrentCountrySuccess(data: CurrentCountryResponseModel)
        fun onCurrentCountryFailure(msg: String)
    }

    /**
     * Fetching the current country from server
     */
    suspend fun getCurrentCountry() {
        // A successful status with a null body reaches neither callback, so the caller gets no
        // result for that case.
        try {
            val response = service.getCurrentCountry()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    mListener.onCurrentCountrySuccess(body)
                }
            } else {
                // If building the message or calling the listener throws, an HttpException is only
                // logged and the listener is not told. Any other throwable reports the generic
                // failure, so a listener that throws here can receive onCurrentCountryFailure
                // twice.
                runCatching {
                    val message = errorCodeMessage(response.code())
                    mListener.onCurrentCountryFailure(message)
                    Log.d(TAG, "API: Response Code $message")
                }.getOrElse {
                    if (it is HttpException) {
                        Log.d(TAG, "API: Exception ${it.message}")
                    } else {
                        Log.d(TAG, "API: Oops Something else went wrong")
                        mListener.onCurrentCountryFailure("Something else went wrong")
                    }
                }
            }
        } catch (e: Exception) {
            mListener.onCurrentCountryFailure("Something else went wrong")
        }
    }

    /**
     * Same flow as getCurrentCountry, but the map goes to the payment-countries endpoint. The
     * result still arrives through onCurrentCountrySuccess, so that endpoint must yield a
     * CurrentCountryResponseModel.
     */
    suspend fun getCurrentPaymentCountry(map: HashMap<String,String>) {
        try {
            val response = service.getPaymentCountries(map)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    mListener.onCurrentCountrySuccess(body)
                }
            } else {
                runCatching {
                    val message = errorCodeMessage(response.code())
                    mListener.onCurrentCountryFailure(message)
                    Log.d(TAG, "API: Response Code $message")
                }.getOrElse {
                    if (it is HttpException) {
                        Log.d(TAG, "API: Exception ${it.message}")
                    } else {
                        Log.d(TAG, "API: Oops Something else went wrong")
                        mListener.onCurrentCountryFailure("Something else went wrong")
                    }
                }
            }
        } catch (e: Exception) {
            mListener.onCurrentCountryFailure("Something else went wrong")
        }
    }
}
