/*
 * Holds a Gson-parsed reply that carries only a nullable success flag.
 */
package com.pelviza.digimovieplex.web.model.Favourites

import com.google.gson.annotations.SerializedName

data class FavouritesAddModel(
    @field:SerializedName("success")
    var success: Boolean?
)
