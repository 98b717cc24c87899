/*
 * Request body that carries an OTP, which Gson writes under the otp key.
 */
package com.pelviza.digimovieplex.web.model.convertOtp

import com.google.gson.annotations.SerializedName

data class ConvertOTPRequestModel(
    @field:SerializedName(value = "otp")
    val otp: String
)
