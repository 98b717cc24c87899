/*
 * Gson-mapped message body; the JSON key "message" is read into msg, which may be null.
 */
package com.pelviza.digimovieplex.web.api

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("platform")
    var platform: String,
    @SerializedName("gateway")
    var gateway: String,
    @SerializedName("response")
    var response: Response,
    @SerializedName("message")
    var msg: String?
)
