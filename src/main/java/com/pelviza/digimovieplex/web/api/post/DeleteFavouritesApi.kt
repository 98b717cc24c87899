/*
 * Asks the server to remove favourites described by a string map and reports the result to
 * DeleteFavouritesListener. It follows the same paths as the other post calls: success with body,
 * mapped status text, or a generic failure message. The map is passed to the service unchanged, so
 * its keys must match what that service method expects.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.DeleteFavourites.DeleteFavouritesModel

import java.util.HashMap

import retrofit2.HttpException

class DeleteFavouritesApi(mActivity: Context, private val mListener: DeleteFavouritesListener): BaseApi(mActivity) {
    suspend fun deleteFavourites(map: HashMap<String, String>){
        try {
            val response = service.deleteFavourites(map)
            if (response.isSuccessful){
                response.body()?.let {
                    mListener.onDeleteFavouritesSuccess(it)
                }
            }else{
                try {
                    // For example, a 404 response gives errorCodeMessage(404), and that text is
                    // both sent to onDeleteFavouritesFailure and logged.
                    val error = errorCodeMessage(response.code())
                    mListener.onDeleteFavouritesFailure(error)
                    Log.d(TAG, "API: Response Code $error")
                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (e: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onDeleteFavouritesFailure("Something else went wrong")
                }
            }
        }catch (e: Exception){
            mListener.onDeleteFavouritesFailure("Something else went wrong")
        }
    }

    companion object{
        private const val TAG = "DeleteFavouritesApi"
    }
    interface DeleteFavouritesListener{
        fun onDeleteFavouritesSuccess(data: DeleteFavouritesModel)
        fun onDeleteFavouritesFailure(msg: String)
    }
}
