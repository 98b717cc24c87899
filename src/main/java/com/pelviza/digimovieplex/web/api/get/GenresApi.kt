/*
 * Loads genres with a parameterless service call and delivers them to GenresListener. The response
 * is checked in a fixed order: a success with a body goes to onGenresSuccess, and any other status
 * goes through errorCodeMessage to onGenresFailure. Three nested catches turn exceptions into a
 * generic failure. The one exception is HttpException, which is only logged.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.search.GenresResponse
import retrofit2.HttpException

class GenresApi(mActivity: Context,private  val mListener: GenresListener) : BaseApi(mActivity) {
    companion object{
        private const val TAG = "GenresApi"
    }

    suspend fun getGenres(){
        try {
            // Exceptions from this call skip the inner blocks and are handled by the outermost
            // catch.
            val response = service.getGenres()
            try{
                if (response.isSuccessful){
                    response.body()?.let {
                        mListener.onGenresSuccess(it)
                    }
                    return
                }
                try {
                    errorCodeMessage(response.code()).let {

                        mListener.onGenresFailure(it)
                        Log.d(TAG, "API: Response Code $it")
                    }
                    return
                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                    return
                } catch (t: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onGenresFailure("Something else went wrong")
                    return
                }

            }catch ( e: java.lang.Exception){
                mListener.onGenresFailure("Something else went wrong")
            }
        }catch (e:java.lang.Exception){
            mListener.onGenresFailure("Something else went wrong")
        }
    }

    interface GenresListener {

        fun onGenresSuccess(data: GenresResponse)

        fun onGenresFailure(msg:String)
    }

}
