/*
 * Holds the nested video of an ActorVideoDetails entry: its id and vertical image.
 */
package com.pelviza.digimovieplex.web.model.actorDetails

import com.google.gson.annotations.SerializedName

class VideoDetails(
    @field:SerializedName("id")
    val videoId:Int,
    @field:SerializedName("vertical_image")
    val videoVerticalImage:String
)
