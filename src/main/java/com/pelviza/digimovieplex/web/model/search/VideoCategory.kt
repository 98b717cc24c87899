/*
 * Holds one category entry from a search response, filled by Gson from snake_case JSON keys named
 * in each SerializedName annotation. Every parameter has a default, so Kotlin generates a
 * no-argument constructor that Gson uses, and any key missing from the JSON leaves its property at
 * an empty string or 0.
 */
package com.pelviza.digimovieplex.web.model.search

import com.google.gson.annotations.SerializedName

/**
 * Keys are bound only by the annotation strings, so renaming a property keeps parsing intact, but
 * editing a string changes which key is read.
 */
data class VideoCategory(
    @SerializedName("tv_image")
    val tvImage: String = "",
    @SerializedName("video_type")
    val video_type: String = "",

    @SerializedName("image_cover")
    val imageCover: String = "",
    @SerializedName("meta_title")
    val metaTitle: String = "",
    @SerializedName("name_bengali")
    val nameBengali: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("long_description")
    val longDescription: String = "",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("og_image")
    val ogImage: String = "",
    @SerializedName("meta_description")
    val metaDescription: String = "",
    @SerializedName("horizontal_image")
    val horizontalImage: String = "",
    @SerializedName("is_commented")
    val isCommented: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("vertical_image")
    val verticalImage: String = "",
    @SerializedName("originals")
    val originals: Int = 0,
    @SerializedName("tv_background")
    val tvBackground: String = "",
    @SerializedName("slug")
    val slug: String = "",
    @SerializedName("order")
    val order: Int = 0
)
