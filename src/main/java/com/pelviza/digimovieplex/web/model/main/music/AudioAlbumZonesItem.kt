/*
 * Ties an audio album to one zone by id, along with that pairing's free and registration settings.
 */
package com.pelviza.digimovieplex.web.model.main.music

import com.google.gson.annotations.SerializedName

/**
 * free and registrationNeeded are held as strings, not booleans.
 */
data class AudioAlbumZonesItem(
    @SerializedName("zone_id")
    val zoneId: Int=0,
    @SerializedName("updated_at")
    val updatedAt: String="",
    @SerializedName("audio_album_id")
    val audioAlbumId: Int=0,
    @SerializedName("id")
    val id: Int=0,
    @SerializedName("free")
    val free: String="",
    @SerializedName("registration_needed")
    val registrationNeeded: String=""
)
