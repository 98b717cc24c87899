/*
 * Describes one watchlist entry parsed by Gson. Every parameter has a default, so Kotlin generates
 * a no-argument constructor, and keys missing from the JSON keep these empty or zero values.
 */
package com.pelviza.digimovieplex.web.model.Watchlist

import com.google.gson.annotations.SerializedName

data class WatchItems(
    @field:SerializedName("title")
    val title: String="",
    @field:SerializedName("id")
    val id: Int=0,
    @field:SerializedName("horizontal_image")
    val horizontal_image: String="",
    @field:SerializedName("parental_rating")
    val parental_rating: String="",
    @field:SerializedName("season")
    val season: String=""
)
