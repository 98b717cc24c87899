/*
 * One country record as Gson reads it from JSON; keys map one-to-one through SerializedName.
 */
package com.pelviza.digimovieplex.web.model.country

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("phone_code")
    val phone_code: Int,
    @SerializedName("deleted_at")
    val deleted_at: String,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("updated_at")
    val updated_at: String
)
