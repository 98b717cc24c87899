/*
 * Gson model of one upcoming entry, with each property mapped to the JSON key in its
 * @SerializedName.
 */
package com.pelviza.digimovieplex.web.model.upcoming

import com.google.gson.annotations.SerializedName

/**
 * trailer and parental_rating are the only nullable fields, so readers must handle their absence.
 */
data class UpcomingDataModel(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("image")
    val image: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("trailer")
    val trailer: String?,
    @SerializedName("type")
    val type: Int,
    @SerializedName("language_code")
    val language_code: String,
    @SerializedName("parental_rating")
    val parental_rating: String?
)
