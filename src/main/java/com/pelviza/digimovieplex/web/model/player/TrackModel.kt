/*
 * Mirrors BitRateModel plus isSupported; all fields default, so TrackModel() holds zeros, empty
 * name, false, null.
 */
package com.pelviza.digimovieplex.web.model.player

import com.google.android.exoplayer2.source.TrackGroupArray

class TrackModel (
    var trackIndex: Int = 0,
    val groupIndex: Int = 0,
    val trackName: String = "",
    val isSupported: Boolean = false,
    val trackGroupArray: TrackGroupArray? = null
)
