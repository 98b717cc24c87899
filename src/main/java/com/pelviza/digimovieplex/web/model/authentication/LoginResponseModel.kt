package com.pelviza.digimovieplex.web.model.authentication

/**
 * Data class file. No logic.
 **/
data class LoginResponseModel(
    val authResponse: Any,
    val details: Details,
    val success: Boolean,
    val type: Int,
    val user: String,
    val via_phone: Boolean,
    val message: String,
    val error: String
)
