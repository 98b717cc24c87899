/*
 * Holds one user record decoded from JSON with Gson, binding each property to the snake_case key
 * named in its annotation. The @field: target puts the annotation on the backing field, which is
 * where Gson looks for it.
 */
package com.pelviza.digimovieplex.web.model.convertOtp

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection, so a key missing from the JSON can leave a null even in a
 * non-null String. The two Any fields take whatever shape the JSON value has. Flags such as
 * verified are read as numbers, but is_subscribed must arrive as a JSON true or false.
 */
data class Details(
    @field:SerializedName(value = "id")
    val id: Int,
    @field:SerializedName(value = "first_name")
    val first_name: String,
    @field:SerializedName(value = "last_name")
    val last_name: String,
    @field:SerializedName(value = "image")
    val image: String,
    @field:SerializedName(value = "phone")
    val phone: String,
    @field:SerializedName(value = "type")
    val type: Int,
    @field:SerializedName(value = "otp")
    val otp: String,
    @field:SerializedName(value = "country_id")
    val country_id: Int,
    @field:SerializedName(value = "verification_code")
    val verification_code: String,
    @field:SerializedName(value = "verified")
    val verified: Int,
    @field:SerializedName(value = "social_id")
    val social_id: String,
    @field:SerializedName(value = "site_type")
    val site_type: Int,
    @field:SerializedName(value = "email")
    val email: String,
    @field:SerializedName(value = "user_name")
    val user_name: String,
    @field:SerializedName(value = "has_logged_in")
    val has_logged_in: Int,
    @field:SerializedName(value = "imported_from")
    val imported_from: Int,
    @field:SerializedName(value = "reset_password_token")
    val reset_password_token: Any,
    @field:SerializedName(value = "points")
    val points: String,
    @field:SerializedName(value = "renewal")
    val renewal: Int,
    @field:SerializedName(value = "is_login")
    val is_login: Int,
    @field:SerializedName(value = "new_format")
    val new_format: Int,
    @field:SerializedName(value = "deleted_at")
    val deleted_at: Any,
    @field:SerializedName(value = "created_at")
    val created_at: String,
    @field:SerializedName(value = "updated_at")
    val updated_at: String,
    @field:SerializedName(value = "is_subscribed")
    val is_subscribed: Boolean,
)
