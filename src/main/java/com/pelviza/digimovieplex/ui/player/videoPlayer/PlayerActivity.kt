/*
 * Builds a player in onStart and releases it in onStop, so a player exists only between those
 * calls. The media list is rebuilt from the intent every time. A saved item index, position and
 * play-when-ready flag, captured on release and in onSaveInstanceState, put playback back where it
 * was. A new intent discards that saved state and restarts with the new items. The track button
 * opens TrackSelectionDialog on the current DefaultTrackSelector and is enabled only while that
 * dialog would have tabs.
 */
package com.pelviza.digimovieplex.ui.player.videoPlayer

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.DebugTextViewHelper
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.PlayerActivityBinding
import com.pelviza.digimovieplex.ui.main.downloads.DemoUtil
import com.pelviza.digimovieplex.ui.main.downloads.IntentUtil
import com.pelviza.digimovieplex.ui.main.downloads.TrackSelectionDialog

/** Plays the media items IntentUtil put into the starting intent, downloaded ones from the download cache. */
class PlayerActivity : AppCompatActivity() {
    private lateinit var binding: PlayerActivityBinding
    private var player: SimpleExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var debugViewHelper: DebugTextViewHelper? = null
    /**
     * Stops a second track dialog from opening before the first is dismissed.
     */
    private var isShowingTrackSelectionDialog = false
    /**
     * Resume state, written by updateStartPosition and read by initializePlayer; INDEX_UNSET means
     * start at the first item's default position.
     */
    private var startAutoPlay = true
    private var startItemIndex = C.INDEX_UNSET
    private var startPosition = C.TIME_UNSET

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.selectTracksButton.setOnClickListener { showTrackSelection() }
        // The track button row follows the controller's visibility.
        binding.playerView.setControllerVisibilityListener { binding.controlsRoot.visibility = it }
        binding.playerView.requestFocus()
        // Restores the resume state; onSaveInstanceState always writes all three keys together.
        savedInstanceState?.let {
            startAutoPlay = it.getBoolean(KEY_AUTO_PLAY)
            startItemIndex = it.getInt(KEY_ITEM_INDEX)
            startPosition = it.getLong(KEY_POSITION)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Releasing saves the old item's position, and the resets below discard it; the new player
        // is built here only if onStart has already run, otherwise onStart builds it.
        releasePlayer()
        startAutoPlay = true
        startItemIndex = C.INDEX_UNSET
        startPosition = C.TIME_UNSET
        // Must come before initializePlayer, which reads the media items from intent.
        setIntent(intent)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) initializePlayer()
    }

    override fun onStart() {
        super.onStart()
        initializePlayer()
        binding.playerView.onResume()
    }

    override fun onStop() {
        super.onStop()
        binding.playerView.onPause()
        // Released after the view pauses; releasePlayer saves the position for the next onStart.
        releasePlayer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reads from the live player if one exists; after onStop the fields already hold what
        // releasePlayer saved.
        updateStartPosition()
        outState.putBoolean(KEY_AUTO_PLAY, startAutoPlay)
        outState.putInt(KEY_ITEM_INDEX, startItemIndex)
        outState.putLong(KEY_POSITION, startPosition)
    }

    private fun initializePlayer() {
        // Returns when a player exists, so onStart after onNewIntent does not build a second one.
        if (player != null) return
        val mediaItems = IntentUtil.createMediaItemsFromIntent(intent)
        // An intent with no items closes the activity.
        if (mediaItems.isEmpty()) {
            Toast.makeText(this, R.string.msg_something_went_wrong, Toast.LENGTH_LONG).show()
            finish()
            return
        }
        val preferExtensionDecoders =
            intent.getBooleanExtra(IntentUtil.PREFER_EXTENSION_DECODERS_EXTRA, false)
        val selector = DefaultTrackSelector(this)
        trackSelector = selector
        val newPlayer = SimpleExoPlayer.Builder(this, DemoUtil.buildRenderersFactory(this, preferExtensionDecoders))
            .setMediaSourceFactory(DefaultMediaSourceFactory(DemoUtil.getDataSourceFactory(this)))
            .setTrackSelector(selector)
            .build()
        player = newPlayer
        newPlayer.addListener(PlayerEventListener())
        // Applied before prepare, so playback starts when ready or stays paused when the saved
        // state says so.
        newPlayer.playWhenReady = startAutoPlay
        binding.playerView.player = newPlayer
        debugViewHelper = DebugTextViewHelper(newPlayer, binding.debugTextView).also { it.start() }
        // With a saved index the player seeks first and setMediaItems keeps that position; without
        // one, setMediaItems resets to the first item's default position. Example: index 2 and
        // position 45000 resume the third item at 45 seconds.
        val haveStartPosition = startItemIndex != C.INDEX_UNSET
        if (haveStartPosition) newPlayer.seekTo(startItemIndex, startPosition)
        newPlayer.setMediaItems(mediaItems, !haveStartPosition)
        newPlayer.prepare()
        // The player listener evaluates this again on state and track changes, once mapped tracks
        // exist.
        updateButtonVisibility()
    }

    private fun releasePlayer() {
        player?.let {
            // Saved before release, while the player can still report its position.
            updateStartPosition()
            debugViewHelper?.stop()
            debugViewHelper = null
            it.release()
            player = null
            // Detaches the view from the released player.
            binding.playerView.player = null
        }
    }

    private fun updateStartPosition() {
        player?.let {
            startAutoPlay = it.playWhenReady
            startItemIndex = it.currentWindowIndex
            // Negative positions are clamped to 0.
            startPosition = maxOf(0L, it.contentPosition)
        }
    }

    private fun showTrackSelection() {
        val selector = trackSelector ?: return
        // willHaveContent is false when the selector has no mapped tracks yet.
        if (!isShowingTrackSelectionDialog && TrackSelectionDialog.willHaveContent(selector)) {
            isShowingTrackSelectionDialog = true
            // The lambda is the dismiss listener, which clears the guard on any dismissal.
            TrackSelectionDialog.createForTrackSelector(selector) {
                isShowingTrackSelectionDialog = false
            }.show(supportFragmentManager, null)
        }
    }

    private fun updateButtonVisibility() {
        binding.selectTracksButton.isEnabled =
            player != null && trackSelector?.let { TrackSelectionDialog.willHaveContent(it) } == true
    }

    private inner class PlayerEventListener : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            updateButtonVisibility()
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            // Falling behind a live window is handled by jumping to the default position and
            // preparing again; other errors show the message and leave the player as it is.
            if (error.type == ExoPlaybackException.TYPE_SOURCE &&
                error.sourceException is BehindLiveWindowException
            ) {
                player?.seekToDefaultPosition()
                player?.prepare()
            } else {
                updateButtonVisibility()
                Toast.makeText(this@PlayerActivity, error.message ?: getString(R.string.msg_something_went_wrong), Toast.LENGTH_LONG).show()
            }
        }

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            updateButtonVisibility()
        }
    }

    companion object {
        private const val KEY_AUTO_PLAY = "auto_play"
        private const val KEY_ITEM_INDEX = "item_index"
        private const val KEY_POSITION = "position"
    }
}
