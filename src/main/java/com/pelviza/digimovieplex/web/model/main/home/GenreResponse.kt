/*
 * Wraps a parsed GenreData list with a success flag; data may be null.
 */
package com.pelviza.digimovieplex.web.model.main.home

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GenreResponse(
    @SerializedName("data")
    val data: ArrayList<GenreData>?,
    @SerializedName("success")
    val success: Boolean=false
)
