/*
 * Gson model of the phone-update reply, holding only its success flag.
 */
package com.pelviza.digimovieplex.web.model.updateUserPhone

import com.google.gson.annotations.SerializedName

data class UpdatePhoneResponseModel (
    @SerializedName("success")
    val success: Boolean

)
