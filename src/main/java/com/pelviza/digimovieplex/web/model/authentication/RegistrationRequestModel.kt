package com.pelviza.digimovieplex.web.model.authentication

/**
 * Data class file. No logic.
 **/
data class RegistrationRequestModel(
    val phone: String,
    val email: String,
    val country: String
)
