/*
 * Gson-mapped wrapper pairing a success flag with an optional nested Message payload.
 */
package com.pelviza.digimovieplex.web.api

import com.google.gson.annotations.SerializedName

data class GeneralResponse(
    @SerializedName("success")
    var success: Boolean,

    @SerializedName("message")
    var message: Message?
)
