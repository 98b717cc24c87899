/*
 * Holds an artist's id, image and name as immutable data values.
 */
package com.pelviza.digimovieplex.web.model.player

data class Artist(
    val id: Int,
    val image: String,
    val name: String
)
