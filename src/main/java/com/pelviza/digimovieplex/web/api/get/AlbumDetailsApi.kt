/*
 * Requests one album's details through the BaseApi service and reports back to an
 * AlbumDetailsListener. A successful body goes to onAlbumDetailsSuccess; a failed status becomes
 * text via errorCodeMessage, is passed to onAlbumDetailsFailure, then logged.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.main.music.AlbumDetailsResponse

import retrofit2.HttpException

class AlbumDetailsApi(
    mActivity: Context,
    private val mListener: AlbumDetailsListener
) : BaseApi(mActivity) {
    companion object {
        private const val TAG = "AlbumDetailsApi"
    }

    suspend fun getAlbumDetails(albumId: Int) {
        // Any Exception escaping the request or the inner handling ends as a generic
        // onAlbumDetailsFailure call.
        try {
            val response = service.getAlbumDetails(albumId = albumId)
            if (response.isSuccessful) {
                response.body()?.let {
                    mListener.onAlbumDetailsSuccess(it)
                }
            } else {
                try {
                    val errorCode = errorCodeMessage(response.code())
                    mListener.onAlbumDetailsFailure(errorCode)

                    Log.d(TAG, "API: Response Code $errorCode")
                } catch (e: HttpException) {
                    // Only logged: the listener hears nothing when an HttpException is caught
                    // here.
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (t: Throwable) {
                    // Any other Throwable from the mapping, the callback or the log is reported as
                    // a generic failure.
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onAlbumDetailsFailure("Something else went wrong")

                }
            }
        } catch (t: Exception) {
            mListener.onAlbumDetailsFailure("Something else went wrong")
        }
    }

    interface AlbumDetailsListener {
        fun onAlbumDetailsSuccess(data: AlbumDetailsResponse)
        fun onAlbumDetailsFailure(msg: String)
    }
}
