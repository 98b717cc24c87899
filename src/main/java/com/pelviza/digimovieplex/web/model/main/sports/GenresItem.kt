/*
 * Holds one genre's image, title and slug, each read from the JSON key its annotation names.
 */
package com.pelviza.digimovieplex.web.model.main.sports

import com.google.gson.annotations.SerializedName

data class GenresItem(
    @SerializedName("image") val image: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("slug") val slug: String = ""
)
