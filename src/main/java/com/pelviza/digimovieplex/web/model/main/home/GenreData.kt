/*
 * Holds one genre entry that Gson reads from JSON, binding each property to its snake_case key
 * through SerializedName.
 */
package com.pelviza.digimovieplex.web.model.main.home

import com.google.gson.annotations.SerializedName

data class GenreData(
    @SerializedName("video_category_id")
    val videoCategoryId: Int=0,
    @SerializedName("id")
    val id: Int=0,
    @SerializedName("vertical_image")
    val verticalImage: String="",
    @SerializedName("type")
    val type: Int=0,
    @SerializedName("slug")
    val slug: String=""
)
