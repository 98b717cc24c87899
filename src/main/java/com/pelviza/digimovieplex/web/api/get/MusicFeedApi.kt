/*
 * Loads the music feed, which uses the same FeedResponse model as the home feed, and passes the
 * result to a MusicFeedListener. getMusicFeed always calls service.getMusic with true and sends no
 * token. A successful body reaches onMusicFeedSuccess, and an error status becomes an
 * errorCodeMessage string for onMusicFeedFailure. Thrown exceptions produce a fixed failure
 * message.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log
import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.main.sports.FeedResponse
import retrofit2.HttpException

class MusicFeedApi(mActivity: Context, private val mListener: MusicFeedListener) : BaseApi(mActivity) {

    interface MusicFeedListener {
        fun onMusicFeedSuccess(data: FeedResponse)
        fun onMusicFeedFailure(msg: String)
    }

    suspend fun getMusicFeed() {
        try {
            val call = service.getMusic(true)
            if (call.isSuccessful) {
                // A successful response with a null body produces no callback.
                call.body()?.let {

                    mListener.onMusicFeedSuccess(it)
                }
            } else {
                try {
                    val errorCode = errorCodeMessage(call.code())
                    mListener.onMusicFeedFailure(errorCode)
                    Log.d(TAG, "API: Response Code $errorCode")
                } catch (e: HttpException) {
                    // Only logged; no listener method is called here.
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (throwable: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    // Any other throwable in this block, including one thrown by
                    // onMusicFeedFailure itself, leads to another failure call with the generic
                    // text.
                    mListener.onMusicFeedFailure("Something else went wrong")
                }
            }
        } catch (e: Exception) {
            // Also reached when the request or onMusicFeedSuccess throws; the exception is not
            // logged.
            mListener.onMusicFeedFailure("Something else went wrong")
        }
    }

    companion object {
        private const val TAG = "MusicFeedApi"
    }

}
