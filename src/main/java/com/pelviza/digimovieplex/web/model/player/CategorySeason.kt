/*
 * Season record tied to a video category through video_category_id, with timestamps.
 */
package com.pelviza.digimovieplex.web.model.player

data class CategorySeason(
    val created_at: String,
    val deleted_at: Any,
    val id: Int,
    val name: String,
    val updated_at: String,
    val video_category_id: Int
)
