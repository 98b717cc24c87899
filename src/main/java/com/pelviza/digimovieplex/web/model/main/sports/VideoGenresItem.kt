package com.pelviza.digimovieplex.web.model.main.sports

import com.google.gson.annotations.SerializedName

/**
 * Gson fills name from the "name" key; a missing key leaves the default.
 */
data class VideoGenresItem(

	@SerializedName("name")
	val name: String = ""
)
