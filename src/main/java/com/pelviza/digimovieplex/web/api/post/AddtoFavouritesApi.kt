/*
 * Posts a string map to the service's addToFavourites call and passes the result to the
 * AddFavouritesListener. The Response is checked in order: a 2xx status with a body goes to
 * success, and other codes go through errorCodeMessage. An exception thrown by the call or by the
 * success callback lands in the outer catch, which reports a generic message.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.Favourites.FavouritesAddModel

import java.util.HashMap

import retrofit2.HttpException
import retrofit2.Response

class AddtoFavouritesApi constructor(
    mActivity: Context,
    private val mListener: AddFavouritesListener
) : BaseApi(mActivity) {

    companion object {
        private const val TAG = "AddtoFavouritesApi"
    }

    interface AddFavouritesListener {
        fun onAddFavouritesSuccess(data: FavouritesAddModel)
        fun onAddFavouritesFailure(msg: String?)
    }

    /**
     * The map is forwarded exactly as given, and its keys and values are not checked here.
     */
    suspend fun getAddDetailsFavourites(map: HashMap<String, String>) {
        try {
            val response: Response<FavouritesAddModel> =
                service.addToFavourites(map)
            if (response.isSuccessful) {
                // A 2xx response whose body is null matches neither branch, so no listener method
                // is called for it.
                response.body()?.let {
                    mListener.onAddFavouritesSuccess(it)
                }
            } else {
                try {
                    val errorMessage = errorCodeMessage(response.code())
                    mListener.onAddFavouritesFailure(errorMessage)
                    Log.d(TAG, "API: Response Code $errorMessage")

                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (e: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onAddFavouritesFailure("Something else went wrong")
                }
            }
        } catch (e: Exception) {
            mListener.onAddFavouritesFailure("Something else went wrong")
        }
    }
}
