/*
 * Immutable category record holding descriptive text, image strings and ordering values, together
 * with the VideoPlayModel list belonging to it.
 */
package com.pelviza.digimovieplex.web.model.player

/**
 * Generated equals compares all nineteen fields, videos included.
 */
data class VideoCategory(
    val description: String,
    val horizontal_image: String,
    val id: Int,
    val image_cover: String,
    val is_commented: Int,
    val long_description: String,
    val meta_description: String,
    val meta_title: String,
    val name: String,
    val name_bengali: String,
    val og_image: String,
    val order: Int,
    val originals: Int,
    val slug: String,
    val tv_background: String,
    val tv_image: String,
    val type: Int,
    val vertical_image: String,
    val videos: List<VideoPlayModel>
)
