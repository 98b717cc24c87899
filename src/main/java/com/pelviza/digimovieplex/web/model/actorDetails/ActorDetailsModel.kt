/*
 * Models the actor record found under the data key of ActorDetailsResponse, with @SerializedName
 * mapping each JSON key onto a renamed Kotlin property. Keys such as videos, albums, tracks and
 * followers are read as Int values. The song_artists, album_artist and video_artists keys become
 * lists of ActorSongsDetails, ActorAlbumDetails and ActorVideoDetails; the first two declare no
 * fields, so only the video entries carry data.
 */
package com.pelviza.digimovieplex.web.model.actorDetails

import com.google.gson.annotations.SerializedName

class ActorDetailsModel(
    @field:SerializedName("id")
    val actorId:Int,
    @field:SerializedName("name")
    val actorName:String,
    @field:SerializedName("slug")
    val actorSlug:String,
    @field:SerializedName("type")
    val actorType:Int,
    @field:SerializedName("image")
    val actorImage:String,
    @field:SerializedName("horizontal_image")
    val actorHorizontalImage:String,
    @field:SerializedName("videos")
    val actorVideoCount:Int,
    @field:SerializedName("albums")
    val actorAlbumCount:Int,
    @field:SerializedName("tracks")
    val actorTrackCount:Int,
    @field:SerializedName("followers")
    val actorFollowers:Int,
    @field:SerializedName("share_url")
    val actorShareUrl:String,
    @field:SerializedName("song_artists")
    val actorSongsList:List<ActorSongsDetails>,
    @field:SerializedName("album_artist")
    val actorAlbumList:List<ActorAlbumDetails>,
    @field:SerializedName("video_artists")
    val actorVideoList:List<ActorVideoDetails>
)
