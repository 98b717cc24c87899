/*
 * Holds one JSON record that joins an audio album to a tag by their ids, and carries the nested
 * Tag object alongside them.
 */
package com.pelviza.digimovieplex.web.model.main.music

import com.google.gson.annotations.SerializedName

data class AudioTagsItem(
    @SerializedName("updated_at")
    val updatedAt: String = "",

    @SerializedName("audio_album_id")
    val audioAlbumId: Int = 0,

    @SerializedName("tag_id")
    val tagId: Int = 0,

    @SerializedName("created_at")
    val createdAt: String = "",

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("tag")
    val tag: Tag
)
