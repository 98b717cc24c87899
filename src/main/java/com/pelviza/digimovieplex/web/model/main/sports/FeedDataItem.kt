/*
 * Models one section of a sports feed as read from JSON: a titled group whose content may come as
 * feed items, genres, top banners, albums or continue-watching entries, each list nullable.
 */
package com.pelviza.digimovieplex.web.model.main.sports

import com.pelviza.digimovieplex.web.model.main.home.ContinueWatchingModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * With no annotation, id binds to the JSON key of the same name.
 */
data class FeedDataItem(
    val id: Int,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("items")
    val items: ArrayList<FeedItem>?,
    @SerializedName("genres")
    val genres: ArrayList<GenresItem>? = null,

    @SerializedName("top_banner")
    val topBanner: ArrayList<TopBanner>? = null,

    @SerializedName("albums")
    val albums: ArrayList<AlbumItem>?,

    @SerializedName("category_id")
    val categoryId: Int?,

    @SerializedName("collection_id")
    val collectionId: Int?,

    @SerializedName("design_type")
    val design_type: Int?,

    @SerializedName("continue_watching")
    val continueWatch: ArrayList<ContinueWatchingModel>?

)
