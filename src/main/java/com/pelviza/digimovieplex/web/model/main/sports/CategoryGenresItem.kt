/*
 * Gson reads a genre's name; a missing key leaves it empty.
 */
package com.pelviza.digimovieplex.web.model.main.sports

import com.google.gson.annotations.SerializedName

data class CategoryGenresItem(

	@SerializedName("name")
	val name: String = ""
)
