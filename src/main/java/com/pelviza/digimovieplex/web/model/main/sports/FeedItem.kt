/*
 * Holds one feed entry read from JSON, with each property bound to the key named in its
 * SerializedName annotation.
 */
package com.pelviza.digimovieplex.web.model.main.sports

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for this
 * class.
 */
data class FeedItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("vertical_image") val verticalImage: String = "",
    @SerializedName("horizontal_image") val horizontal_image: String = "",
    @SerializedName("type") val type: Int = 0,
    @SerializedName("slug") val slug: String = "",
    @SerializedName("language_code") val language_code: String = "",
    @SerializedName("category_slug") val category_slug: String = ""
)
