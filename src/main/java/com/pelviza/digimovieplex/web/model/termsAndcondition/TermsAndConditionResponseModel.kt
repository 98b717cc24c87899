/*
 * Gson model of the terms-and-conditions answer, whose text is in body.
 */
package com.pelviza.digimovieplex.web.model.termsAndcondition

import com.google.gson.annotations.SerializedName

data class TermsAndConditionResponseModel(
    @SerializedName("body")
    val body: String
)
