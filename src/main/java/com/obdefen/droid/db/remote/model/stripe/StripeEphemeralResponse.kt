/*
 * Holds a Stripe ephemeral key as Gson builds it from JSON.
 */
package com.obdefen.droid.db.remote.model.stripe

import com.google.gson.annotations.SerializedName

/**
 * The JSON secret key fills secretKey, and object fills objectName.
 */
data class StripeEphemeralResponse(
    @SerializedName("id")
    var id: String,

    @SerializedName("object")
    var objectName: String,

    @SerializedName("livemode")
    var liveMode: Boolean,

    @SerializedName("secret")
    var secretKey: String
)
