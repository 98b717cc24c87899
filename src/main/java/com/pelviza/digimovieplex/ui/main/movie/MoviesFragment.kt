package com.pelviza.digimovieplex.ui.main.movie

import androidx.fragment.app.Fragment

/**
 * The movies tab. MainActivity calls stopPlayer when it pauses; this plain fragment holds no
 * inline player, so there is nothing to stop.
 */
class MoviesFragment : Fragment() {
    fun stopPlayer() {}
}
