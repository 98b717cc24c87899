/*
 * Genre record with slug, type and timestamps; description and deleted_at are typed Any.
 */
package com.pelviza.digimovieplex.web.model.player

data class Genre(
    val created_at: String,
    val deleted_at: Any,
    val description: Any,
    val id: Int,
    val name: String,
    val slug: String,
    val type: Int,
    val updated_at: String
)
