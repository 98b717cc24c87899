/*
 * Names one ExoPlayer track by group and track index; only trackIndex is mutable.
 */
package com.pelviza.digimovieplex.web.model.player

import com.google.android.exoplayer2.source.TrackGroupArray

class BitRateModel (
    var trackIndex: Int = 0,
    val groupIndex: Int = 0,
    val trackName: String = "",
    val trackGroupArray: TrackGroupArray? = null
)
