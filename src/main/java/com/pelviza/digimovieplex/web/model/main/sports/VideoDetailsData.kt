/*
 * Gson-mapped details of one video, with image, trailer and metadata fields that default to empty
 * strings, false or zero, plus optional related, artist and genre lists. getArtistNames turns the
 * artist list into a single display string.
 */
package com.pelviza.digimovieplex.web.model.main.sports

import com.google.gson.annotations.SerializedName

/**
 * The related, artists and genres lists are nullable and have no default, so callers must handle
 * null for them, unlike the other fields.
 */
data class VideoDetailsData (
		@field:SerializedName("director") val director : String = "",
		@field:SerializedName("primary_language") val primaryLanguage : String = "",
		@field:SerializedName("trailer_image") val trailer_image : String = "",
		@field:SerializedName("description") val description : String = "",
		@field:SerializedName("episode") val episode : String = "",
		@field:SerializedName("subscription") val subscription : Boolean = false,
		@field:SerializedName("is_favourite") val is_favourite : Boolean = false,
		@field:SerializedName("title") val title : String = "",
		@field:SerializedName("year_of_production") val yearOfProduction : String = "",
		@field:SerializedName("trailer") val trailer : String = "",
		@field:SerializedName("brightcove_trailer") val brightcoveTrailer : String = "",
		@field:SerializedName("parental_rating") val parentalRating : String = "",
		@field:SerializedName("horizontal_image") val horizontalImage : String = "",
		@field:SerializedName("related") val related : ArrayList<RelatedItem>?,
		@field:SerializedName("artists") val artists : ArrayList<ArtistsItem>?,
		@field:SerializedName("genres") val genres : ArrayList<VideoGenresItem>?,
		@field:SerializedName("share_url") val shareUrl : String = "",
		@field:SerializedName("season") val season : String = "",
		@field:SerializedName("id") val id : Int = 0,
		@field:SerializedName("vertical_image") val verticalImage : String = "",
		@field:SerializedName("category") val category : String = "",
		@field:SerializedName("category_slug") val categorySlug : String = "",
		@field:SerializedName("brightcove_video") val brightcoveVideo : String = ""
){
	// Joins artist names with ", " between them and nothing after the last one. A null artist list
	// gives an empty string, and so does an empty list.
	fun getArtistNames():String {
		val builder: StringBuilder = StringBuilder()
		artists?.let {
			for (parameterIndex in 0 until it.size){
				builder.append(artists[parameterIndex].name)
				// The separator is skipped only at the final index, so names A, B, C yield "A, B,
				// C" and a single artist yields just its name.
				if (parameterIndex != artists.size - 1){
					builder.append(", ")
				}
			}
		}
		return builder.toString()
	}
}
