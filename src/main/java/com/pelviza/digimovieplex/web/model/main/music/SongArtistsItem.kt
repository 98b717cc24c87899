/*
 * Holds one JSON record that joins a song to an artist, with both ids and the nested Artist
 * object.
 */
package com.pelviza.digimovieplex.web.model.main.music

import com.google.gson.annotations.SerializedName

data class SongArtistsItem(
    @SerializedName("song_id")
    val songId: Int = 0,

    @SerializedName("updated_at")
    val updatedAt: String = "",

    @SerializedName("artist")
    val artist: Artist,

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("artist_id")
    val artistId: Int = 0
)
