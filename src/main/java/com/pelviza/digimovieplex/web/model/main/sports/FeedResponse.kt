/*
 * Wraps a list of FeedDataItem entries together with a success flag, both bound to JSON keys.
 */
package com.pelviza.digimovieplex.web.model.main.sports

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class FeedResponse(
    @SerializedName("data") val data: ArrayList<FeedDataItem> = arrayListOf(),
    @SerializedName("success") val success: Boolean = false
)
