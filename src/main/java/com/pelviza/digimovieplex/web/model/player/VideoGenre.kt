/*
 * Immutable join record linking a video_id to a Genre, with timestamps.
 */
package com.pelviza.digimovieplex.web.model.player

data class VideoGenre(
    val created_at: String,
    val deleted_at: Any,
    val genre: Genre,
    val genre_id: Int,
    val id: Int,
    val updated_at: String,
    val video_id: Int
)
