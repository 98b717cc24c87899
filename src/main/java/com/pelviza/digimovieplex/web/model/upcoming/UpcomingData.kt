/*
 * Gson model for the upcoming response: a success flag and its list of entries.
 */
package com.pelviza.digimovieplex.web.model.upcoming

import com.google.gson.annotations.SerializedName

data class UpcomingData(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("data")
    val data: ArrayList<UpcomingDataModel>
)
