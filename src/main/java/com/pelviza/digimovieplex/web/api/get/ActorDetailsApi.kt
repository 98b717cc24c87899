/*
 * Loads details for one actor id via the BaseApi service and hands the result to an
 * ActorDetailsApiListener. Success with a body calls onActorDetailsApiSuccess; a non-success
 * status is mapped to text by errorCodeMessage and sent to onActorDetailsApiFailure.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.web.model.actorDetails.ActorDetailsResponse

import retrofit2.HttpException

class ActorDetailsApi(
    context: Context,
    private val mListener: ActorDetailsApiListener
) : BaseApi(context) {
    companion object {
        private const val TAG = "ActorDetailsApi"
    }

    suspend fun getActorDetails(actorId: Int) {
        // The outer catch turns any Exception raised by the request or its handling into a generic
        // failure callback.
        try {
            val response = service.getActorDetails(actorId = actorId)
            if (response.isSuccessful) {
                // A null body on success triggers no callback.
                response.body()?.let {
                    mListener.onActorDetailsApiSuccess(it)
                }
            } else {
                try {
                    val errorCode = errorCodeMessage(response.code())
                    mListener.onActorDetailsApiFailure(errorCode)
                } catch (e: HttpException) {
                    // An HttpException caught here is only logged; the listener gets no callback.
                    Log.d(TAG, "API: Exception ${e.message}}")
                } catch (t: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onActorDetailsApiFailure("Something else went wrong")
                }
            }
        } catch (t: Exception) {
            mListener.onActorDetailsApiFailure("Something else went wrong")
        }
    }

    interface ActorDetailsApiListener {
        // when api call success
        fun onActorDetailsApiSuccess(data: ActorDetailsResponse)

        // when api call failure
        fun onActorDetailsApiFailure(msg: String)
    }
}
