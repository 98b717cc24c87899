/*
 * Fetches the watch list for a token through the service inherited from BaseApi and reports the
 * result to the WatchListListener given at construction. watchListInfo suspends, so it must run
 * inside a coroutine. A 2xx body goes to onWatchListSuccess, any other status code goes out as the
 * text from errorCodeMessage, and an exception escaping the call becomes a fixed generic message.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.Watchlist.WatchListModel

import retrofit2.HttpException
import retrofit2.Response

class WatchListApi constructor(
    mActivity: Context,
    private val mListener: WatchListListener
) : BaseApi(mActivity) {
    companion object {
        private const val TAG = "WatchListApi"
    }

    interface WatchListListener {
        fun onWatchListSuccess(data: WatchListModel)
        fun onWatchListFailure(msg: String?)
    }

    /**
     * The token is passed to getWatchList unchanged, with no scheme prefix added, unlike
     * ConvertUserApi.
     */
    suspend fun watchListInfo(token: String) {
        try {
            val response: Response<WatchListModel> = service.getWatchList(token)
            if (response.isSuccessful) {
                response.body()?.let {
                    mListener.onWatchListSuccess(it)
                }
            } else {
                try {
                    val errorMessage = errorCodeMessage(response.code())
                    mListener.onWatchListFailure(errorMessage)
                    Log.d(TAG, "API: Response Code $errorMessage")

                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (e: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onWatchListFailure("Something else went wrong")
                }
            }
        } catch (e: Exception) {
            mListener.onWatchListFailure("Something else went wrong")
        }
    }
}
