/*
 * Album entry in search results, with its id, vertical image and name; because every field has a
 * default, keys missing from the JSON keep those defaults.
 */
package com.pelviza.digimovieplex.web.model.search

import com.google.gson.annotations.SerializedName

data class AlbumsItem(

	@field:SerializedName("id")
	val id: Int = 0,

	@field:SerializedName("vertical_image")
	val verticalImage: String = "",

	@field:SerializedName("name")
	val name: String = ""
)
