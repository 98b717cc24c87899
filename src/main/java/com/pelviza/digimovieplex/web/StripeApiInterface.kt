package com.pelviza.digimovieplex.web

import com.obdefen.droid.db.remote.model.stripe.StripeCustomerResponse
import com.obdefen.droid.db.remote.model.stripe.StripeEphemeralResponse
import com.obdefen.droid.db.remote.model.stripe.StripePaymentIntentResponse

import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
Stripe Flow
create a customer
Create Ephemeral Keys
create a payment intent
*/
interface StripeApiInterface {

/*---------------------------------create customer------------------------------------*/
    @POST("customers")
    suspend fun postCustomerDetails(
        @Header("Authorization") token : String
    ) : Response<StripeCustomerResponse>
/*---------------------------------create ephemeral key------------------------------*/
    @POST("ephemeral_keys")
    suspend fun postEphemeralDetails(
        @Header("Authorization") token : String,
        @Header("Stripe-Version") stripeVersion : String,
        @Query("customer") customerId :String
    ) : Response<StripeEphemeralResponse>


/*---------------------------------create payment intent-----------------------------*/
    @POST("payment_intents")
    suspend fun postPaymentIntentDetails(
        @Header("Authorization") token : String,
        @Query("customer") customerId :String,
        @Query("currency") currency :String,
        @Query("amount") amount :Int,
        @Query("automatic_payment_methods[enabled]") autoPay : Boolean
        ) : Response<StripePaymentIntentResponse>
}
