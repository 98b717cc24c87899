package com.pelviza.digimovieplex.web.model.authentication

import com.google.gson.annotations.SerializedName

/**
 * Data class file. No logic.
 **/
data class SilentLoginRequest(
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("password")
    val password: String
)
