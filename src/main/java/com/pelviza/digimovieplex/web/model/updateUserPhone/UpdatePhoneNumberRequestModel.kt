/*
 * Gson request body that carries the new phone number under the key phone.
 */
package com.pelviza.digimovieplex.web.model.updateUserPhone

import com.google.gson.annotations.SerializedName

data class UpdatePhoneNumberRequestModel(
    @SerializedName("phone")
    val phone: String
)
