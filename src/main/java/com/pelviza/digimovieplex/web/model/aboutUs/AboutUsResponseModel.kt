/*
 * Gson model of the about-us answer, whose text is in body.
 */
package com.pelviza.digimovieplex.web.model.aboutUs

import com.google.gson.annotations.SerializedName

data class AboutUsResponseModel(
    @SerializedName("body")
    val body: String
)
