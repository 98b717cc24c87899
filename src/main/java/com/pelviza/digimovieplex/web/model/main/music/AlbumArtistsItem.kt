/*
 * Links an audio album to an artist and embeds the Artist object; createdAt has no SerializedName,
 * so Gson matches it by field name.
 */
package com.pelviza.digimovieplex.web.model.main.music

import com.google.gson.annotations.SerializedName

data class AlbumArtistsItem(
    @SerializedName("artist")
    val artist: Artist,
    @SerializedName("audio_album_id")
    val audioAlbumId: Int=0,
    val createdAt: String="",
    @SerializedName("id")
    val id: Int=0,
    @SerializedName("artist_id")
    val artistId: Int=0
)
