/*
 * Deletes the signed-in user's account using the token saved in Sharedpref and tells
 * DeleteAccountListener only whether it worked; no body or message is handed on. A success status
 * alone is enough for onDeleteAccountSuccess, whatever the body holds.
 */
package com.pelviza.digimovieplex.web.api.post

import android.content.Context
import android.util.Log

import com.pelviza.digimovieplex.base.BaseApi
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.model.search.GenresResponse

import retrofit2.HttpException

class DeleteUserAccountApi(val mActivity: Context, val mListener: DeleteAccountListener) : BaseApi(mActivity) {


    suspend fun userDelete() {
        try {
            // With no saved token, the !! throws a NullPointerException before any request is
            // sent, and the outer catch turns it into onDeleteAccountFailure.
            val response = service.deleteUserAccount(Sharedpref.getUserToken(mActivity)!!)
            if (response.isSuccessful) {
                val userDeleteData: GenresResponse? = response.body()
                mListener.onDeleteAccountSuccess()
            } else {
                try {
                    val error = errorCodeMessage(response.code())
                    mListener.onDeleteAccountFailure()
                } catch (e: HttpException) {
                    Log.d(TAG, "API: Exception ${e.message}")
                } catch (e: Throwable) {
                    Log.d(TAG, "API: Oops Something else went wrong")
                    mListener.onDeleteAccountFailure()
                }
            }
        } catch (e: Exception) {
            mListener.onDeleteAccountFailure()
        }
    }


    /**
     * Both callbacks take no arguments, so callers cannot tell a status failure from a thrown
     * exception.
     */
    interface DeleteAccountListener {
        fun onDeleteAccountSuccess()
        fun onDeleteAccountFailure()
    }
    companion object {
        private const val TAG = "DeleteUserAccountApi"
    }


}
