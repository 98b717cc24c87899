/*
 * Gson maps the upper-case STATUS and RESPMSG keys; only status may be null.
 */
package com.pelviza.digimovieplex.web.api

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("STATUS")
    var status: String?,
    @SerializedName("RESPMSG")
    var respMsg: String
)
