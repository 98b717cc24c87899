/*
 * Gson-mapped envelope for video details, holding the data, a success flag defaulting to false and
 * an error message defaulting to empty.
 */
package com.pelviza.digimovieplex.web.model.main.sports

import com.google.gson.annotations.SerializedName

data class VideoDetailsResponse (
		@field:SerializedName("data") val data : VideoDetailsData,
		@field:SerializedName("success") val success : Boolean = false,
		@field:SerializedName("error") val error : String = ""
)
