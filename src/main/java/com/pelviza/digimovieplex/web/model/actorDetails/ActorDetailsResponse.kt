/*
 * Holds the top-level actor details reply: a success flag plus the actor record read from the data
 * key.
 */
package com.pelviza.digimovieplex.web.model.actorDetails

import com.google.gson.annotations.SerializedName

class ActorDetailsResponse(
    @field:SerializedName("success")
    val success:Boolean,
    @field:SerializedName("data")
    val actorDetailsModel:ActorDetailsModel
)
