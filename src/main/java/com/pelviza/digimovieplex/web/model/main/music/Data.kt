/*
 * Describes one audio album as read from JSON, where each SerializedName maps a snake_case key to
 * its property: names, image and share URLs, publishing fields, its songs, and nested lists of
 * similar albums, zones, tags and artists.
 */
package com.pelviza.digimovieplex.web.model.main.music

import com.google.gson.annotations.SerializedName

/**
 * The nullable lists have no default, so every constructor call must pass them; songs defaults to
 * an empty ArrayList.
 */
data class Data(
    @SerializedName("tv_image")
    val tvImage: String = "",

    @SerializedName("name_bengali")
    val nameBengali: String = "",

    @SerializedName("similars")
    val similars: List<SimilarsItem>?,

    @SerializedName("og_image")
    val ogImage: String = "",

    @SerializedName("audio_album_zones")
    val audioAlbumZones: List<AudioAlbumZonesItem>?,

    @SerializedName("song_count")
    val songCount: Int = 0,

    @SerializedName("share_url")
    val shareUrl: String = "",

    @SerializedName("songs")
    val songs: ArrayList<SongsItem> = ArrayList(),

    @SerializedName("name")
    val name: String = "",

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("vertical_image")
    val verticalImage: String = "",

    @SerializedName("audio_tags")
    val audioTags: List<AudioTagsItem>?,

    @SerializedName("tv_background")
    val tvBackground: String = "",

    @SerializedName("album_artists")
    val albumArtists: List<AlbumArtistsItem>?,

    @SerializedName("published_date")
    val publishedDate: String = "",

    @SerializedName("slug")
    val slug: String = ""
)
