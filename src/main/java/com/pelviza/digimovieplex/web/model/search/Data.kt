/*
 * Search payload that wraps a nullable list of genres, which is null when the answer has no genres
 * key.
 */
package com.pelviza.digimovieplex.web.model.search

import com.google.gson.annotations.SerializedName
import com.pelviza.digimovieplex.web.model.main.sports.GenresItem

data class Data(
	@field:SerializedName("genres")
	val genres: ArrayList<GenresItem>?
)
