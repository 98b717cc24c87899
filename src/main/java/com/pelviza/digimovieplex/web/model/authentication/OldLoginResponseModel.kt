package com.pelviza.digimovieplex.web.model.authentication

/**
 * Data class file. No logic.
 **/
data class OldLoginResponseModel(
    val authResponse: AuthResponse,
    val details: Details,
    val success: Boolean,
    val user: String
)
