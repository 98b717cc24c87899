/*
 * Holds the same four fields with the same types as OldLoginResponseModel, with no logic.
 */
package com.pelviza.digimovieplex.web.model.authentication

data class VerificationSuccessModel(
    val authResponse: AuthResponse,
    val details: Details,
    val success: Boolean,
    val user: String
)
