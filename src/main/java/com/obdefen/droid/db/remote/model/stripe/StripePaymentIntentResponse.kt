/*
 * Holds a Stripe payment intent as Gson builds it from JSON, with keys bound by SerializedName.
 */
package com.obdefen.droid.db.remote.model.stripe

import com.google.gson.annotations.SerializedName

/**
 * The id key fills paymentIntentId, and client_secret fills clientSecret.
 */
data class StripePaymentIntentResponse(
    @SerializedName("id")
    var paymentIntentId: String,

    @SerializedName("object")
    var paymentIntentObject: String,

    @SerializedName("amount")
    var amount: Long,

    @SerializedName("currency")
    var currency: String,

    @SerializedName("client_secret")
    var clientSecret: String
)
