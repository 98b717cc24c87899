/*
 * Immutable record pairing a video id with a zone id; deleted_at is typed Any, so it accepts any
 * decoded value.
 */
package com.pelviza.digimovieplex.web.model.player

data class VideoZone(
    val created_at: String,
    val deleted_at: Any,
    val free: Int,
    val id: Int,
    val registration_needed: Int,
    val updated_at: String,
    val video_id: Int,
    val zone_id: Int
)
