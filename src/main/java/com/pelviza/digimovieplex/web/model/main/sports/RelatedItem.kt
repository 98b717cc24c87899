/*
 * Holds one related entry read from JSON, bound by SerializedName to snake_case keys.
 */
package com.pelviza.digimovieplex.web.model.main.sports

import com.google.gson.annotations.SerializedName

/**
 * Its type field is declared as a String, whereas FeedItem and TopBanner declare type as Int.
 */
data class RelatedItem(
    @SerializedName("vertical_image") val verticalImage: String = "",
    @SerializedName("id") val id: Int = 0,
    @SerializedName("slug") val slug: String = "",
    @SerializedName("horizontal_image") val horizontal_image: String = "",
    @SerializedName("category_slug") val category_slug: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("language_code") val language_code: String = ""
)
