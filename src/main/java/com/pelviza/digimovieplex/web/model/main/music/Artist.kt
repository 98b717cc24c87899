/*
 * Describes an artist as Gson reads it from JSON: name, slug, type, two image strings and an
 * update time, each defaulting to empty or zero.
 */
package com.pelviza.digimovieplex.web.model.main.music

import com.google.gson.annotations.SerializedName

data class Artist(
    @SerializedName("image")
    val image: String="",
    @SerializedName("horizontal_image")
    val horizontalImage: String="",
    @SerializedName("updated_at")
    val updatedAt: String="",
    @SerializedName("name")
    val name: String="",
    @SerializedName("id")
    val id: Int=0,
    @SerializedName("type")
    val type: Int=0,
    @SerializedName("slug")
    val slug: String=""
)
