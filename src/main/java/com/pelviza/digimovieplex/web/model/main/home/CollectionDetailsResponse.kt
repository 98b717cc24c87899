/*
 * Wraps the collection list, which stays nullable when "data" is missing.
 */
package com.pelviza.digimovieplex.web.model.main.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CollectionDetailsResponse(
    @SerializedName("data")
    val data: ArrayList<CollectionData>?,
    @SerializedName("sucess")
    val success: Boolean=false,
)
