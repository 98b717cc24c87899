/*
 * Fuller user record holding profile fields, Int-typed flags and counters, String timestamps and
 * codes, and several fields typed as non-null Any.
 */
package com.pelviza.digimovieplex.web.model.authentication

data class Details(
    val country_id: Int,
    val created_at: String,
    val deleted_at: Any,
    val email: String,
    val first_name: String,
    val has_logged_in: Int,
    val id: Int,
    val image: Any,
    val imported_from: Int,
    val is_login: Int,
    val last_name: String,
    val new_format: Int,
    val otp: String,
    val phone: String,
    val points: String,
    val renewal: Int,
    val reset_password_token: Any,
    val site_type: Int,
    val social_id: Any,
    val temp_phone: Any,
    val type: Int,
    val updated_at: String,
    val user_name: Any,
    val verification_code: String,
    val is_subscribed: Boolean=false
)
