package com.pelviza.digimovieplex.web.model.authentication

import com.google.gson.annotations.SerializedName

/**
 * Data class file. No logic.
 **/
data class ResendOTPRequestModel(
    @SerializedName("phone")
    var userPhone: String
)
