/*
 * Describes the search result Gson reads from JSON, grouping matching albums, artists, videos and
 * songs with a genres object and a success flag.
 */
package com.pelviza.digimovieplex.web.model.search

import com.google.gson.annotations.SerializedName
import com.pelviza.digimovieplex.web.model.main.sports.ArtistsItem

/**
 * Each result list is nullable, so callers must check for null before iterating it.
 */
data class SearchDataResponse(

	@field:SerializedName("albums")
	val albums: ArrayList<AlbumsItem>?,

	@field:SerializedName("artists")
	val artists: ArrayList<ArtistsItem>?,

	@field:SerializedName("success")
	val success: Boolean = false,

	@field:SerializedName("genres")
	val genres: Genres,

	@field:SerializedName("videos")
	val videos: ArrayList<VideosItem>?,

	@field:SerializedName("songs")
	val songs: ArrayList<SongsItem>?
)
