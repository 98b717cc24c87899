/*
 * Carries one album's details, parsed as Data, together with a success flag.
 */
package com.pelviza.digimovieplex.web.model.main.music

import com.google.gson.annotations.SerializedName

data class AlbumDetailsResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("success")
    val success: Boolean=false
)
