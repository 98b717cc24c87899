/*
 * Gson model of the privacy policy answer, whose text is in body.
 */
package com.pelviza.digimovieplex.web.model.privacyPolicy

import com.google.gson.annotations.SerializedName

data class PrivacyPolicyResponseModel(
    @SerializedName("body")
    val body: String
)
