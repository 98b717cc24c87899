/*
 * Fetches a collection list through the inherited service and reports the outcome only through
 * CollectionListListener, never by return value or thrown exception. A successful response with a
 * body goes to onCollectionListSuccess. A non-success status becomes the text errorCodeMessage
 * returns for it and goes to onCollectionListFailure. Exceptions from the call or from the
 * handling code are caught and reported with a fixed message.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.main.home.CollectionDetailsResponse
import retrofit2.HttpException

class CollectionListApi(mActivity: Context,private  val mListener: CollectionListListener) : BaseApi(mActivity) {
    companion object{
        private const val TAG = "CollectionListApi"
    }

    /**
     * Suspends, so it must be called from a coroutine; stringMap is handed unchanged to the
     * service.
     */
    suspend fun getCollectionList(stringMap: java.util.HashMap<String,String>){
        try {
            val response = service.getCollectionList(stringMap)
            try{
                if (response.isSuccessful){
                    // A successful response whose body is null calls neither callback and just
                    // returns.
                    response.body()?.let {
                        mListener.onCollectionListSuccess(it)
                    }
                    return
                }
                try {
                    errorCodeMessage(response.code()).let {

                        mListener.onCollectionListFailure(it)
                        Log.d(TAG, "API: Response Code $it")
                    }
                    return
                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                    return
                } catch (t: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onCollectionListFailure("Something else went wrong")
                    return
                }

            }catch ( e: java.lang.Exception){
                mListener.onCollectionListFailure("Something else went wrong")
            }
        }catch (e:java.lang.Exception){
            mListener.onCollectionListFailure("Something else went wrong")
        }
    }

    interface CollectionListListener {

        fun onCollectionListSuccess(data: CollectionDetailsResponse)

        fun onCollectionListFailure(msg:String)
    }

}
