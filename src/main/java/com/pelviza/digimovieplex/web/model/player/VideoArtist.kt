/*
 * Immutable link between a video_id and an artist, carrying the nested ArtistX and a role string.
 */
package com.pelviza.digimovieplex.web.model.player

data class VideoArtist(
    val artist: ArtistX,
    val artist_id: Int,
    val created_at: String,
    val deleted_at: Any,
    val id: Int,
    val image_app: Any,
    val image_website: Any,
    val role: String,
    val updated_at: String,
    val video_id: Int
)
