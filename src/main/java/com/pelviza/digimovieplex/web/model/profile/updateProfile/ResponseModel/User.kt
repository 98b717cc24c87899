/*
 * Holds the user record inside the update-profile response and is filled by Gson when it parses
 * the user field of UpdateProfileResponseModel. Each property is bound to its JSON key through
 * @SerializedName.
 */
package com.pelviza.digimovieplex.web.model.profile.updateProfile.ResponseModel

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection rather than through this constructor, so Kotlin does not
 * check its non-null types against the JSON: a missing or null key leaves a String field null and
 * an Int field 0. Timestamps stay raw strings, and only points accepts fractional numbers.
 */
data class User(
    @SerializedName("id")
    val id: Int,
    @SerializedName("first_name")
    val first_name: String,
    @SerializedName("last_name")
    val last_name: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("temp_phone")
    val temp_phone: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("otp")
    val otp: Int,
    @SerializedName("country_id")
    val country_id: String,
    @SerializedName("verification_code")
    val verification_code: String,
    @SerializedName("verified")
    val verified: Int,
    @SerializedName("social_id")
    val social_id: String,
    @SerializedName("site_type")
    val site_type: Int,
    @SerializedName("email")
    val email: String,
    @SerializedName("user_name")
    val user_name: String,
    @SerializedName("has_logged_in")
    val has_logged_in: Int,
    @SerializedName("imported_from")
    val imported_from: Int,
    @SerializedName("reset_password_token")
    val reset_password_token: String,
    @SerializedName("points")
    val points: Double,
    @SerializedName("renewal")
    val renewal: Int,
    @SerializedName("is_login")
    val is_login: Int,
    @SerializedName("new_format")
    val new_format: Int,
    @SerializedName("deleted_at")
    val deleted_at: String,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("updated_at")
    val updated_at: String
)
