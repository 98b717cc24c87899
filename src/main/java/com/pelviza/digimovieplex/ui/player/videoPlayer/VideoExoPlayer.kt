/*
 * Plays a single fixed stream in a PlayerView. onCreate finds the view and passes the address to
 * setVideo. setVideo first makes sure one SimpleExoPlayer exists and is attached to the view, then
 * wraps the address as an HLS source, stops any current playback and prepares the new source so it
 * starts at once. A player listener hides the view when playback ends, and onDestroy detaches and
 * releases the player.
 */
package com.pelviza.digimovieplex.ui.player.videoPlayer

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.ui.main.downloads.DemoUtil
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class VideoExoPlayer : AppCompatActivity() {

    var player: SimpleExoPlayer? = null
    var simpleExoPlayer: SimpleExoPlayer? = null
    /**
     * Null until onCreate looks it up. If the layout lacks exo_player it stays null, so no player
     * is built and setVideo starts nothing.
     */
    private var simpleExoPlayerView: PlayerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_exo_player)

        simpleExoPlayerView = findViewById(R.id.exo_player)
        val videoUrl =
            Uri.parse("https://i.imgur.com/7bMqysJ.mp4")

        val loadControl: LoadControl = DefaultLoadControl();
        val bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter();

        setVideo(videoUrl)
    }


    /**
     * Can be called again with another address: the existing player is reused and only the source
     * changes.
     */
    private fun setVideo(videoUrl: Uri) {
        if (simpleExoPlayerView != null) {
            initializePlayer(simpleExoPlayerView!!)
        }

        // Network loads send a user agent built from the given name plus app and platform details.
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            this,
            Util.getUserAgent(this, "Digi Movieplex"), null
        )

        val mediaItem = MediaItem.fromUri(videoUrl)
        val videoSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)

        // Skipped when no player could be built, for example when there is no PlayerView.
        if (player != null) {
            player!!.stop();
            // Undoes the GONE set by the listener after an earlier video ended, so a new video is
            // visible again.
            simpleExoPlayerView?.visibility = View.VISIBLE
            player!!.prepare(videoSource);
            player?.playWhenReady = true;
            // Scales the video to fit inside the view while keeping its aspect ratio.
            simpleExoPlayerView!!.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        }


    }

    private fun initializePlayer(playerView: PlayerView) {

        // Builds the player only once, so repeated calls neither create a second player nor add
        // the listener twice.
        if (player == null) {
            val renderersFactory: RenderersFactory = DemoUtil.buildRenderersFactory(this, false)

            val dataSourceFactory = DemoUtil.getDataSourceFactory(this)

            player = SimpleExoPlayer.Builder(this, renderersFactory).build()
            playerView.player = player
            player!!.playWhenReady = true
            player!!.addListener(object : Player.Listener{
                // Only the state-change callback below acts; the other overrides leave their
                // events with no effect here.
                override fun onSeekProcessed() {

                }

                override fun onTracksChanged(
                    trackGroups: TrackGroupArray,
                    trackSelections: TrackSelectionArray,
                ) {

                }

                override fun onLoadingChanged(isLoading: Boolean) {

                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        // Once playback ends, the view is hidden and takes no space until setVideo
                        // shows it again.
                        Player.STATE_ENDED -> {
                            playerView.visibility = View.GONE
                        }
                    }
                }

                override fun onRepeatModeChanged(repeatMode: Int) {

                }

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

                }

                override fun onPlayerError(error: ExoPlaybackException) {

                }

                override fun onPositionDiscontinuity(reason: Int) {

                }

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

                }

                override fun onTimelineChanged(timeline: Timeline, reason: Int) {

                }
            })
        }
    }

    override fun onDestroy() {
        // The view is detached before the release so it holds no reference to a released player.
        // Nulling the field keeps later code from reusing that player.
        simpleExoPlayerView?.player = null
        player?.release()
        player = null
        super.onDestroy()
    }

}
