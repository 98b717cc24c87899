/*
 * Gson reads the response envelope here: a success flag plus the list of country Data records.
 */
package com.pelviza.digimovieplex.web.model.country

import com.google.gson.annotations.SerializedName

data class CountryResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: List<Data>
)
