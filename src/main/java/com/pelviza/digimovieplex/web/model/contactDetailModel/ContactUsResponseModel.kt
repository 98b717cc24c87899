/*
 * Gson model of the contact-us answer, which reports only success.
 */
package com.pelviza.digimovieplex.web.model.contactDetailModel

import com.google.gson.annotations.SerializedName

data class ContactUsResponseModel(
    @SerializedName("success")
    val success: Boolean
)
