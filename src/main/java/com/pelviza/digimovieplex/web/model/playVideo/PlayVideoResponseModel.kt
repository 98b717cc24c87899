/*
 * Wraps a Data payload with a success flag and optional error details.
 */
package com.pelviza.digimovieplex.web.model.playVideo

data class PlayVideoResponseModel(
    val data: Data,
    val success: Boolean,
    val error: String? = null,
    val error_code: Int? = null
)
