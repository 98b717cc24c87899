/*
 * Wraps three Stripe requests (customer details, ephemeral key and payment intent), each sent
 * through the stripeService of BaseApi with the secret key as a Bearer header. Each reports its
 * outcome to the listener passed in for that request. Each method is a suspend function, so
 * callers must run it in a coroutine. A successful response with a body goes to the success
 * callback, and a failed status is turned into text by errorCodeMessage and sent to the failure
 * callback.
 */
package com.pelviza.digimovieplex.web.api.get

import android.app.Activity
import com.pelviza.digimovieplex.base.BaseApi
import com.obdefen.droid.db.remote.model.stripe.StripeCustomerResponse
import com.obdefen.droid.db.remote.model.stripe.StripeEphemeralResponse
import com.obdefen.droid.db.remote.model.stripe.StripePaymentIntentResponse

class StripeCustomerDetailsApi (val mActivity: Activity, private val mListener: StripeCustomerDetailsListener, private val mEphemeralListener: StripeEphemeralKeyListener,
                                private val mPaymentIntentListener: StripePaymentIntentListener) : BaseApi(mActivity){

//get customer details from stripe api
    suspend fun getStripeCustomerDetails(customerKey:String) {
        val response = stripeService.postCustomerDetails("Bearer $customerKey")
        // A successful response with a null body calls neither listener method, and exceptions
        // thrown by the request itself are not caught here, so they reach the calling coroutine.
        if(response.isSuccessful){
            response.body()?.let {
                mListener.onStripeDetailsSuccess(it)
            }
        }else{
            // Any Throwable from errorCodeMessage or from the listener is swallowed, which leaves
            // the caller with no callback at all.
            try {
                mListener.onStripeDetailsFailure(errorCodeMessage(response.code()))
            }catch (e:Throwable){}
        }
    }

//get ephemeral key from stripe api
    suspend fun getStripeEphemeralKey(customerKey:String,customerId:String) {
        // Sent with the ephemeral key request as the API version string.
        val version = "2020-08-27"
        val key = "Bearer $customerKey"
        val response = stripeService.postEphemeralDetails(key,version,customerId)
        if(response.isSuccessful){
            response.body()?.let {
                mEphemeralListener.onStripeEphemeralKeySuccess(it)
            }
        }else{
            try {
                mEphemeralListener.onStripeEphemeralKeyFailure(errorCodeMessage(response.code()))
            }catch (e:Throwable){}
        }
    }

    //get payment intent details from stripe api
    suspend fun getStripePaymentIntent(customerKey:String,customerId:String,currency:String,amount:Int) {
        val key = "Bearer $customerKey"
        // The amount is passed on unchanged as an Int, in whatever unit the caller supplies.
        val response = stripeService.postPaymentIntentDetails(key,customerId,currency,amount,true)
        if(response.isSuccessful){
            response.body()?.let {
                mPaymentIntentListener.onStripePaymentIntentSuccess(it)
            }
        }else{
            try {
                mPaymentIntentListener.onStripePaymentIntentFailure(errorCodeMessage(response.code()))
            }catch (e:Throwable){}
        }
    }

    interface StripeCustomerDetailsListener{
        fun onStripeDetailsSuccess(data: StripeCustomerResponse)
        fun onStripeDetailsFailure(msg: String)
    }

    interface StripeEphemeralKeyListener{
        fun onStripeEphemeralKeySuccess(data: StripeEphemeralResponse)
        fun onStripeEphemeralKeyFailure(msg: String)
    }

    interface StripePaymentIntentListener{
        fun onStripePaymentIntentSuccess(data: StripePaymentIntentResponse)
        fun onStripePaymentIntentFailure(msg: String)
    }
}
