/*
 * Gson maps an artist's image and name; missing keys stay empty.
 */
package com.pelviza.digimovieplex.web.model.main.sports

import com.google.gson.annotations.SerializedName

data class ArtistsItem(

	@SerializedName("image")
	val image: String = "",

	@SerializedName("name")
	val name: String = ""
)
