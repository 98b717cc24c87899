/*
 * Wraps a watchlist reply: a success flag and the WatchItems list read from the data key.
 */
package com.pelviza.digimovieplex.web.model.Watchlist

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WatchListModel (
    @field:SerializedName("success")
    val success: Boolean=false,
    @field:SerializedName("data")
    val data: ArrayList<WatchItems>
)
