/*
 * Holds a Stripe customer object as Gson builds it from JSON, with each property bound to its JSON
 * key through SerializedName.
 */
package com.obdefen.droid.db.remote.model.stripe

import com.google.gson.annotations.SerializedName

/**
 * Gson matches on the SerializedName values rather than property names, so the object key fills
 * userType and the Kotlin names can differ from the JSON.
 */
data class StripeCustomerResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("object")
    val userType: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("balance")
    val balance: Int,
    @SerializedName("created")
    val created: Long,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("default_source")
    val default_source: String,
    @SerializedName("delinquent")
    val delinquent: Boolean,
    @SerializedName("description")
    val description: String,
    @SerializedName("discount")
    val discount: String,
    @SerializedName("email")
    val email: String
)
