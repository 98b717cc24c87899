package com.pelviza.digimovieplex.utils

object Constants {
    /** Video the user tried to play while logged out; MainActivity reopens it after login. */
    @JvmField
    var TRIED_PLAYING_VIDEO_ID: String = ""

    /** Title the player shows in its action bar for a trailer. */
    @JvmField
    var INTENT_GetTitle: String = ""
}
