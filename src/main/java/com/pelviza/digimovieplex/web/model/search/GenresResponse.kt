/*
 * Genre search answer: a success flag and the Data that holds the genres list.
 */
package com.pelviza.digimovieplex.web.model.search

import com.google.gson.annotations.SerializedName

data class GenresResponse(
	@field:SerializedName("success")
	val success: Boolean = false,

	@field:SerializedName("data")
	val data: Data
)
