/*
 * Runs a search for a key string and reports to a SearchDataListener, handing the same key back
 * with the results so the receiver can tell which query they answer. A non-success status becomes
 * a message from errorCodeMessage, and any Exception from the request becomes a fixed failure
 * text.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.search.SearchDataResponse

import retrofit2.HttpException

class SearchDataApi(mActivity: Context, private val mListener: SearchDataListener) :
    BaseApi(mActivity) {

    interface SearchDataListener {
        fun onSearchDataSuccess(data: SearchDataResponse, key: String)
        fun onSearchDataFailure(msg: String)
    }

    suspend fun getSearchedData(key: String) {
        try {
            val response = service.getSearchedData(key)
            if (response.isSuccessful) {
                val apiResponse = response.body()
                // A null body on a successful response ends the call silently, with neither
                // callback.
                if (apiResponse != null) {
                    mListener.onSearchDataSuccess(apiResponse, key)
                }
            } else if (!response.isSuccessful) {
                try {
                    val errorCode = errorCodeMessage(response.code())
                    mListener.onSearchDataFailure(errorCode)
                    Log.d(TAG, "API: Response Code $errorCode")
                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception " + e.message)
                } catch (t: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onSearchDataFailure("Something else went wrong")
                }
            }
        } catch (e: Exception) {
            mListener.onSearchDataFailure("Something else went wrong")
        }
    }

    companion object {
        private val TAG = SearchDataApi::class.java.simpleName
    }
}
