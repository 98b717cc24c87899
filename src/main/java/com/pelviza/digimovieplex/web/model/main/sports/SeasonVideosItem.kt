/*
 * Pairs a season's name and id with its videos list, which is nullable and has no default, so
 * callers must pass it and readers must handle null.
 */
package com.pelviza.digimovieplex.web.model.main.sports

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SeasonVideosItem(
    @SerializedName("name") val name: String = "",
    @SerializedName("videos") val videos: ArrayList<CategoryVideosItem>?,
    @SerializedName("id") val id: Int = 0
)
