/*
 * Gson fills this album record from JSON, renaming id to albumId; absent keys keep the defaults.
 */
package com.pelviza.digimovieplex.web.model.main.sports

import com.google.gson.annotations.SerializedName

data class AlbumItem(

	@SerializedName("id")
	val albumId: Int = 0,

	@SerializedName("vertical_image")
	val verticalImage: String = "",

	@SerializedName("slug")
	val slug: String = "",

	@SerializedName("name_bng")
	val nameBng: String = ""
)
