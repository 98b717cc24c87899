/*
 * Holds a top banner's image, video, trailer id and linking fields, each bound by SerializedName
 * to its JSON key.
 */
package com.pelviza.digimovieplex.web.model.main.sports

import com.google.gson.annotations.SerializedName

/**
 * Any argument left out defaults to an empty string or zero.
 */
data class TopBanner(
    @SerializedName("image") val image: String = "",
    @SerializedName("trailer_id") val trailerId: String = "",
    @SerializedName("slug") val slug: String = "",
    @SerializedName("type") val type: Int = 0,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("video") val video: String = "",
    @SerializedName("language_code") val language_code: String = "",
    @SerializedName("category_slug") val category_slug: String = ""
)
