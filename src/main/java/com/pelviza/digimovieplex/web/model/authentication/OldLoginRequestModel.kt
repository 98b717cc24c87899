/*
 * Holds the email and password sent with a login request.
 */
package com.pelviza.digimovieplex.web.model.authentication

data class OldLoginRequestModel(
    val email: String,
    val password: String
)
