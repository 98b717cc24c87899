/*
 * Gson maps the "success" flag and nested "user" object onto this immutable pair.
 */
package com.pelviza.digimovieplex.web.model.profile.responseModel

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("user")
    val user: User
)
