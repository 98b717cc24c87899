/*
 * Gson model of the legal disclaimer answer, whose text is in body.
 */
package com.pelviza.digimovieplex.web.model.legaldisclaimer

import com.google.gson.annotations.SerializedName

data class LegalDisclaimerResponseModel(
    @SerializedName("body")
    val body: String
)
