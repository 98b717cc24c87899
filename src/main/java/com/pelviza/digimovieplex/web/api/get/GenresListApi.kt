/*
 * Requests a genre list with a caller-supplied string map and passes the outcome to
 * GenresListListener. A successful response with a non-null body goes to onGenresListSuccess. A
 * status outside the success range is turned into text by errorCodeMessage, then sent to
 * onGenresListFailure and logged. Exceptions from the network call or the callbacks are caught and
 * reported with a fixed message.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.main.home.GenreResponse
import retrofit2.HttpException

class GenresListApi(mActivity: Context,private  val mListener: GenresListListener) : BaseApi(mActivity) {
    companion object{
        private const val TAG = "GenresListApi"
    }

    /**
     * The map is passed straight to service.getGenreList without being checked or copied here.
     */
    suspend fun getGenreList(stringMap: java.util.HashMap<String,String>){
        try {
            val response = service.getGenreList(stringMap)
            try{
                if (response.isSuccessful){
                    response.body()?.let {
                        mListener.onGenresListSuccess(it)
                    }
                    return
                }
                try {
                    // For example, a 500 response fails isSuccessful, so code 500 reaches here and
                    // the returned text is both sent and logged.
                    errorCodeMessage(response.code()).let {

                        mListener.onGenresListFailure(it)
                        Log.d(TAG, "API: Response Code $it")
                    }
                    return
                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                    return
                } catch (t: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onGenresListFailure("Something else went wrong")
                    return
                }

            }catch ( e: java.lang.Exception){
                mListener.onGenresListFailure("Something else went wrong")
            }
        }catch (e:java.lang.Exception){
            mListener.onGenresListFailure("Something else went wrong")
        }
    }

    interface GenresListListener {

        fun onGenresListSuccess(data: GenreResponse)

        fun onGenresListFailure(msg:String)
    }

}
