/*
 * Gson maps one JSON song record onto this class, including nested zone and artist lists, through
 * the keys in each SerializedName annotation; counts such as reaction and points arrive as Int,
 * while totalReaction is kept as a String.
 */
package com.pelviza.digimovieplex.web.model.main.music

import com.google.gson.annotations.SerializedName

/**
 * songZones is the one parameter without a default, and both the list and each of its entries are
 * nullable, so readers must null-check the list and every item.
 */
data class SongsItem(

    @SerializedName("tv_image")
    val tvImage: String = "",

    @SerializedName("reaction")
    val reaction: Int = 0,

    @SerializedName("sharelink")
    val sharelink: String = "",

    @SerializedName("song_zones")
    val songZones: List<SongZonesItem?>?,

    @SerializedName("title")
    val title: String = "",

    @SerializedName("og_image")
    val ogImage: String = "",

    @SerializedName("points")
    val points: Int = 0,

    @SerializedName("file")
    val file: String = "",

    @SerializedName("totalReaction")
    val totalReaction: String = "",

    @SerializedName("updated_at")
    val updatedAt: String = "",

    @SerializedName("song_artists")
    val songArtists: ArrayList<SongArtistsItem> = arrayListOf(),

    @SerializedName("audio_album_id")
    val audioAlbumId: Int = 0,

    @SerializedName("title_bengali")
    val titleBengali: String = "",

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("vertical_image")
    val verticalImage: String = "",

    @SerializedName("tv_background")
    val tvBackground: String = "",

    @SerializedName("lyrics")
    val lyrics: String = "",

    @SerializedName("slug")
    val slug: String = ""
)
