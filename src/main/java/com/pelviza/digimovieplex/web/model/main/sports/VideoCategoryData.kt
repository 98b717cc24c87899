/*
 * Holds one video category as read by Gson: its name, descriptions, images and slug, a season
 * flag, an optional featured TopVideo, and two nullable lists, one of season videos and one of
 * category videos.
 */
package com.pelviza.digimovieplex.web.model.main.sports

import com.google.gson.annotations.SerializedName

data class VideoCategoryData(
    @SerializedName("horizontal_image")
    val horizontalImage: String = "",

    @SerializedName("season_videos")
    val seasonVideos: ArrayList<SeasonVideosItem>?,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("description")
    val description: String = "",

    @SerializedName("season")
    val season: Boolean = false,

    @SerializedName("top_video")
    val topVideo: TopVideo?,

    @SerializedName("videos")
    val videos: ArrayList<CategoryVideosItem>?,

    @SerializedName("long_description")
    val longDescription: String = "",

    @SerializedName("vertical_image")
    val verticalImage: String = "",

    @SerializedName("slug")
    val slug: String = ""
)
