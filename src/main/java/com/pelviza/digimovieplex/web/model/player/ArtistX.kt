/*
 * Fuller artist record adding slug, type, horizontal image and timestamps; deleted_at stays
 * untyped.
 */
package com.pelviza.digimovieplex.web.model.player

data class ArtistX(
    val created_at: String,
    val deleted_at: Any,
    val horizontal_image: String,
    val id: Int,
    val image: String,
    val name: String,
    val slug: String,
    val type: Int,
    val updated_at: String
)
