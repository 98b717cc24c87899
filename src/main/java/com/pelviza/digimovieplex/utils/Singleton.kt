/*
 * Creates one MediaPlayer lazily and hands that same instance to every later getMediaPlayer call.
 */
package com.pelviza.digimovieplex.utils

import android.media.MediaPlayer

class Singleton {
    companion object {
        private var instance: MediaPlayer? = null

        fun getMediaPlayer(): MediaPlayer {
            if (instance == null) {
                instance = MediaPlayer()
            }
            return instance as MediaPlayer
        }
    }
}
