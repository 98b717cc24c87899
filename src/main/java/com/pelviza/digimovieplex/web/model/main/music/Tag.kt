/*
 * Gson maps one JSON record with an id, name, slug and update time onto this class.
 */
package com.pelviza.digimovieplex.web.model.main.music

import com.google.gson.annotations.SerializedName

data class Tag(

	@SerializedName("updated_at")
	val updatedAt: String = "",

	@SerializedName("name")
	val name: String = "",

	@SerializedName("id")
	val id: Int = 0,

	@SerializedName("slug")
	val slug: String = ""
)
