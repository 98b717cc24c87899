/*
 * Gson model of the logout answer, which reports only success.
 */
package com.pelviza.digimovieplex.web.model.logout

import com.google.gson.annotations.SerializedName

data class LogoutResponseModel(
    @SerializedName("success")
    val success: Boolean
)
