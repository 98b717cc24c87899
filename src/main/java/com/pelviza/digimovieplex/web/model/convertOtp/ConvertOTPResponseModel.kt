/*
 * Answer to the OTP call: nullable details and a user string, which Gson reads from fields by key.
 */
package com.pelviza.digimovieplex.web.model.convertOtp

import com.google.gson.annotations.SerializedName

data class ConvertOTPResponseModel(
    @field:SerializedName(value = "details")
    val details: Details?,
    @field:SerializedName(value = "user")
    val user: String
)
