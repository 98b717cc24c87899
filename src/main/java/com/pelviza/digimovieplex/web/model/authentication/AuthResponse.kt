/*
 * Immutable user profile record; as a data class it gets value equality, copy and toString over
 * all eight fields.
 */
package com.pelviza.digimovieplex.web.model.authentication

data class AuthResponse(
    val country: Int,
    val country_name: String,
    val email: String,
    val first_name: String,
    val id: Int,
    val last_name: String,
    val phone: String,
    val picture: Any
)
