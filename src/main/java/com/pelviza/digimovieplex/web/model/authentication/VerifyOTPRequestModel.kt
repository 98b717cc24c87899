/*
 * Pairs a non-null phone string with a non-null otp string, with no logic.
 */
package com.pelviza.digimovieplex.web.model.authentication

data class VerifyOTPRequestModel(
    val phone: String,
    val otp: String

)
