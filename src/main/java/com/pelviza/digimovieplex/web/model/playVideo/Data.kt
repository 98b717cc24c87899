/*
 * Carries one video's playback details: stream and trailer sources, previous and next video ids,
 * skip and next-up timings, device limits and a CloudFront Policy.
 */
package com.pelviza.digimovieplex.web.model.playVideo

import com.pelviza.digimovieplex.web.model.player.Artist

/**
 * The subscription and token_valid flags default to false, so any constructor call that omits them
 * reads as not subscribed and token invalid.
 */
data class Data(
    val artists: List<Artist>,
    val brightcove_trailer: String,
    val brightcove_video: String,
    val episode: String,
    val id: Int,
    val next_video_id: Int,
    val previous_video_id: Int,
    val season: String,
    val share_url: String,
    val show_next_in: String,
    val show_next_in_min: String,
    val show_next_in_sec: String,
    val skip_duration: String,
    val skip_start: String,
    val title: String,
    val trailer: String,
    val video: String,
    val video_url: String,
    val policy: Policy,
    val vertical_image:String,
    val max_devices: Int,
    val subscription: Boolean = false,
    val token_valid: Boolean = false

)
