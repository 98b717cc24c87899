/*
 * Describes one song in a search result, mapping JSON keys onto Kotlin properties for its titles,
 * image links, media links, lyrics, points, album id and timestamps.
 */
package com.pelviza.digimovieplex.web.model.search

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor; Gson can use it,
 * which leaves a property at its default, such as an empty string or zero, when its key is absent
 * from the JSON.
 */
data class SongsItem(

	@field:SerializedName("tv_image")
	val tvImage: String="",

	@field:SerializedName("created_at")
	val createdAt: String="",

	@field:SerializedName("title")
	val title: String="",

	@field:SerializedName("og_image")
	val ogImage: String="",

	@field:SerializedName("points")
	val points: Int = 0,

	@field:SerializedName("file")
	val file: String="",

	@field:SerializedName("music")
	val music: String="",

	@field:SerializedName("updated_at")
	val updatedAt: String="",

	@field:SerializedName("audio_album_id")
	val audioAlbumId: Int=0,

	@field:SerializedName("title_bengali")
	val titleBengali: String="",

	@field:SerializedName("id")
	val id: Int=0,

	@field:SerializedName("vertical_image")
	val verticalImage: String="",

	@field:SerializedName("tv_background")
	val tvBackground: String="",

	@field:SerializedName("lyrics")
	val lyrics: String = "",

	@field:SerializedName("slug")
	val slug: String=""
)
