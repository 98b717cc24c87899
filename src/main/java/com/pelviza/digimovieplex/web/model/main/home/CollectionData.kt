/*
 * One collection entry read by Gson; @Keep keeps its names through shrinking, and each field
 * defaults when the key is absent.
 */
package com.pelviza.digimovieplex.web.model.main.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CollectionData(
    @SerializedName("id")
    val id: Int=0,
    @SerializedName("vertical_image")
    val verticalImage: String="",
    @SerializedName("type")
    val type: Int=0,
    @SerializedName("slug")
    val slug: String="",
    @SerializedName("language_code")
    val language_code: String="",
)
