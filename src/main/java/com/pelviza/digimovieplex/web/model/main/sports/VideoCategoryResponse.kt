/*
 * Gson-mapped response envelope holding video category data and a success flag that defaults to
 * false.
 */
package com.pelviza.digimovieplex.web.model.main.sports

import com.google.gson.annotations.SerializedName

data class VideoCategoryResponse(
    @field:SerializedName("data") val data: VideoCategoryData,
    @field:SerializedName("success") val success: Boolean = false

)
