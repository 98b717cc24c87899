/*
 * Gson parses the update-profile response into this class: a success flag and the returned user
 * record.
 */
package com.pelviza.digimovieplex.web.model.profile.updateProfile.ResponseModel

import com.google.gson.annotations.SerializedName

data class UpdateProfileResponseModel(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("user")
    val user: User
)
