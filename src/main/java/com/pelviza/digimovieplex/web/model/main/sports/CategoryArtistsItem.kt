/*
 * Gson fills an artist's image and name, using the same JSON keys as ArtistsItem.
 */
package com.pelviza.digimovieplex.web.model.main.sports

import com.google.gson.annotations.SerializedName

data class CategoryArtistsItem(

	@SerializedName("image")
	val image: String = "",

	@SerializedName("name")
	val name: String = ""
)
