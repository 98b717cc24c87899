/*
 * Playback progress for one video; with no serialized-name annotations, property names serve as
 * keys.
 */
package com.pelviza.digimovieplex.web.model.main.home

import androidx.annotation.Keep

@Keep
data class ContinueWatchingModel (
    val currentTime: Double,
    val duration: Double,
    val id: Long,
    val image_url: String,
    val timestamp: Double,
    val percentage: Double,
    val video_user_id: String,
    val video_title: String,
    val image_horizontal: String,
    val parental_rating: String,
    val lastUpdateTime: Long? = null,
)
