/*
 * Keeps one shared ExoPlayer in the companion object: getInstance builds it on the first call and
 * returns that same player until releasePlayer stops it, releases it and clears the field. After a
 * release, the next getInstance call builds a new player.
 */
package com.pelviza.digimovieplex.ui.player.videoPlayer

import android.content.Context
import com.pelviza.digimovieplex.ui.main.downloads.DemoUtil
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

class VideoPlayer {

    @Synchronized
    fun releasePlayer() {
        // The null check makes repeated release calls do nothing.
        if (player != null) {
            player!!.stop()
            player!!.release()
            // Clearing the field is what lets getInstance build a new player later.
            player = null
        }
    }

    companion object {
        private var player: SimpleExoPlayer? = null

        @Synchronized
        fun getInstance(context: Context?): SimpleExoPlayer? {
            // The context is only used when a player is built, and then it must be non-null
            // because of the context!! below; later calls can pass anything.
            if (player == null) {

                val renderersFactory: RenderersFactory = DemoUtil.buildRenderersFactory(context, false)

                val trackSelector = DefaultTrackSelector(context!!)

                DemoUtil.getDataSourceFactory(context)

                player = SimpleExoPlayer.Builder(context, renderersFactory)
                        .setTrackSelector(trackSelector)
                        .build()
            }
            return player
        }
    }
}
