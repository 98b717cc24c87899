/*
 * Gson maps one JSON song-zone record onto these fields through the keys in each SerializedName
 * annotation.
 */
package com.pelviza.digimovieplex.web.model.main.music

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for this
 * class.
 */
data class SongZonesItem(

	@SerializedName("song_id")
	val songId: Int = 0,

	@SerializedName("zone_id")
	val zoneId: Int = 0,

	@SerializedName("updated_at")
	val updatedAt: String = "",

	@SerializedName("id")
	val id: Int = 0,

	@SerializedName("free")
	val free: Int = 0,

	@SerializedName("registration_needed")
	val registrationNeeded: Int = 0
)
