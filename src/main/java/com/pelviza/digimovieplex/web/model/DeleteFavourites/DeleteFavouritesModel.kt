/*
 * Holds the Gson-parsed reply to a favourite deletion: a nullable success flag and nullable error
 * text.
 */
package com.pelviza.digimovieplex.web.model.DeleteFavourites

import com.google.gson.annotations.SerializedName

data class DeleteFavouritesModel(
    @field:SerializedName("success")
    var success: Boolean?,
    @field:SerializedName("error")
    var error: String?
)
