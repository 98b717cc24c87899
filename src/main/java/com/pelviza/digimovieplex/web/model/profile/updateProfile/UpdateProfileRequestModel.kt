/*
 * Profile update request with the id, first and last name, email and phone, each sent under the
 * snake_case key named in SerializedName.
 */
package com.pelviza.digimovieplex.web.model.profile.updateProfile

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequestModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("first_name")
    val first_name: String,
    @SerializedName("last_name")
    val last_name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: String
)
