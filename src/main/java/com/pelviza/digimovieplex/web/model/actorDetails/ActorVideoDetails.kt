/*
 * Describes one entry of an actor's video_artists list, giving its id, website and app images,
 * role, video_id and artist_id, with the nested video object parsed as VideoDetails.
 */
package com.pelviza.digimovieplex.web.model.actorDetails

import com.google.gson.annotations.SerializedName

class ActorVideoDetails(
    @field:SerializedName("id")
    val actorVideoDetailId:Int,
    @field:SerializedName("image_website")
    val actorVideoImageWebsite:String,
    @field:SerializedName("image_app")
    val actorVideoImageApp:String,
    @field:SerializedName("video_id")
    val actorVideoId:Int,
    @field:SerializedName("role")
    val actorVideoRole:String,
    @field:SerializedName("artist_id")
    val actorVideoArtistId:Int,
    @field:SerializedName("video")
    val actorVideo:VideoDetails
)
