package com.pelviza.digimovieplex.web.model.playVideo

import com.google.gson.annotations.SerializedName

// Model for Local Device Token Response
class LocalDeviceTokenResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("stored_token") val token: String?,
    @SerializedName("device_token") val deviceToken: String?
)
