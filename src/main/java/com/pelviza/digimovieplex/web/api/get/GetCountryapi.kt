/*
 * Fetches country data with a parameterless call on the inherited service and reports it to
 * GetCountryListener. A success with a body goes to onGetCountrySuccess. A non-success status is
 * mapped by errorCodeMessage to a message for onGetCountryFailure. Exceptions from the call or
 * from handling the response end in a failure callback with a fixed text, except HttpException
 * raised while handling the failure, which is only logged.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.country.CountryResponse
import retrofit2.HttpException

class GetCountryapi(mActivity: Context,private  val mListener: GetCountryListener) :
    BaseApi(mActivity) {
    companion object{
        private const val TAG = "GetCountryapi"
    }

    /**
     * Suspends until the response arrives; must be called from a coroutine.
     */
    suspend fun getCountriesInfo(){
        try {
            val response = service.getCountries()
            try{
                if (response.isSuccessful){
                    // A null body on a successful response is ignored and neither callback runs.
                    response.body()?.let {

                        mListener.onGetCountrySuccess(it)

                    }
                    return
                }
                try {
                    errorCodeMessage(response.code()).let {

                        mListener.onGetCountryFailure(it)
                        Log.d(TAG, "API: Response Code $it")
                    }
                    return
                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                    return
                } catch (t: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onGetCountryFailure("Something else went wrong")
                    return
                }

            }catch ( e: java.lang.Exception){
                mListener.onGetCountryFailure("Something else went wrong")
            }
        }catch (e:java.lang.Exception){
            // Handles exceptions from service.getCountries itself, such as I/O errors, before any
            // response exists.
            mListener.onGetCountryFailure("Something else went wrong")
        }
    }

    interface GetCountryListener {

        fun onGetCountrySuccess(data: CountryResponse)

        fun onGetCountryFailure(msg:String)
    }

}
