/*
 * Tests exercise the player's own controls on a live ExoPlayer: track choice, skip and episode
 * buttons, the cast panel, brightness, volume, pinch zoom and picture-in-picture. video signs in a
 * paid user, starts a full video and waits for STATE_READY. trailer starts a trailer without
 * signing in or waiting, for tests that only touch the window and views. Track tests must call
 * installAacDecoder before the player is built, or no audio track is selectable. The skip and
 * episode test depends on the server's data for video 201, which has an intro and a next episode,
 * 202. Several waits allow 30000 ms because reaching those states takes playback time.
 */
package com.pelviza.digimovieplex.player

import android.content.Context
import android.media.AudioManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckedTextView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.player.PlayerTestSupport.uri
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.main.downloads.TrackSelectionDialog
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import com.pelviza.digimovieplex.utils.Sharedpref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Tracks, skip and episode controls, the cast panel, brightness, volume and zoom, picture-in-picture. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlsTest {
    private val api get() = AppTestSupport.server.apiUrl()

    /**
     * Signs in a paid device user first, since an unpaid user would be redirected to the plans
     * screen, as PlayTest shows.
     */
    private fun video(id: String): VideoPlayerSimpleExoActivity {
        AppTestSupport.signIn(device = true, paid = true)
        VideoPlayerSimpleExoActivity.start(AppTestSupport.start<MainActivity>().get(), id, "U/A", false, "", "", "", "", "3")
        return PlayerTestSupport.launchPlayer().also { PlayerTestSupport.ready(it) }
    }

    private fun trailer(context: Context): VideoPlayerSimpleExoActivity {
        VideoPlayerSimpleExoActivity.startForTrailer(context, api + "media/trailer/101/index.m3u8", "Monsoon Letters", "U", true, "101", "", "", "", "2")
        return PlayerTestSupport.launchPlayer()
    }

    /**
     * Finds the index of the first audio renderer; `first` throws if the mapping has none.
     */
    private fun audioRenderer(selector: DefaultTrackSelector) =
        (0 until selector.currentMappedTrackInfo!!.rendererCount).first { selector.currentMappedTrackInfo!!.getRendererType(it) == C.TRACK_TYPE_AUDIO }

    /**
     * True only when the parameters hold a manual selection override for the audio renderer's
     * current track groups, that is, when a choice replaced the default selection.
     */
    private fun overridden(selector: DefaultTrackSelector): Boolean {
        val renderer = audioRenderer(selector)
        return selector.parameters.hasSelectionOverride(renderer, selector.currentMappedTrackInfo!!.getTrackGroups(renderer))
    }

    @Test
    fun settingsAndAudioButtonsListTheReportedTracksAndApplyTheChoice() {
        PlayerTestSupport.installAacDecoder()
        val player = video("101")
        val selector = player.player!!.trackSelector as DefaultTrackSelector
        // currentMappedTrackInfo stays null until the tracks are known, so the dialogs are opened
        // only after that.
        AppTestSupport.waitFor("the tracks") { selector.currentMappedTrackInfo != null }

        player.findViewById<View>(R.id.exo_player_ivSetting).performClick()
        AppTestSupport.waitFor("the track dialog") { player.supportFragmentManager.fragments.any { it is TrackSelectionDialog } }
        // single() requires exactly one TrackSelectionDialog to be attached.
        val dialog = player.supportFragmentManager.fragments.filterIsInstance<TrackSelectionDialog>().single().requireView()
        val tracks = PlayerTestSupport.clickables(dialog).filterIsInstance<CheckedTextView>()
        // Picks the last listed track option and confirms it with OK, which must install an
        // override.
        tracks.last().performClick()
        dialog.findViewById<View>(R.id.track_selection_dialog_ok_button).performClick()
        assertTrue(overridden(selector))

        // Clears the override first, so the check after the audio popup proves the popup set an
        // override itself.
        selector.setParameters(selector.buildUponParameters().clearSelectionOverrides())
        player.findViewById<View>(R.id.exo_player_ivAudio).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val languages = popup.findViewById<RadioGroup>(R.id.layout_video_pop_rgLanguage)
        // The stream offers exactly one audio language, whose label matches the dialog's last
        // option.
        assertEquals(1, languages.childCount)
        val name = (languages.getChildAt(0) as RadioButton).text.toString()
        assertEquals(tracks.last().text.toString(), name)
        languages.getChildAt(0).performClick()
        popup.findViewById<View>(R.id.layout_audio_btnDone).performClick()
        assertTrue(overridden(selector))
        // The chosen language is also stored in preferences under the same label.
        assertEquals(name, Sharedpref.getLanguage(player))
    }

    @Test
    fun skipIntroSeekButtonsAndEpisodesFollowThePlayAnswer() {
        val player = video("201")
        val exo = player.player!!
        val skip = player.findViewById<View>(R.id.activity_video_player_tvskip)
        // The intro skip button can take up to 30000 ms of playback to appear, and tapping it must
        // seek to at least 4000 ms.
        AppTestSupport.waitFor("Skip intro", 30000) { skip.visibility == View.VISIBLE }
        skip.performClick()
        AppTestSupport.waitFor("the intro's end") { exo.currentPosition >= 4000 }
        // The backward skip must move playback back before 4000 ms. Episode 201 has no previous
        // episode, so its previous button is hidden.
        player.findViewById<View>(R.id.activity_video_player_ivPrevSkip).performClick()
        assertTrue(exo.currentPosition < 4000)
        assertEquals(View.GONE, player.findViewById<View>(R.id.exoPrev).visibility)

        player.findViewById<View>(R.id.exoNext).performClick()
        AppTestSupport.waitFor("episode 202") { uri(player) == api + "media/video/202/index.m3u8" }
        PlayerTestSupport.ready(player)
        // After moving to 202, the previous button is shown again and returns to 201.
        player.findViewById<View>(R.id.exoPrev).performClick()
        AppTestSupport.waitFor("episode 201") { uri(player) == api + "media/video/201/index.m3u8" }
        PlayerTestSupport.ready(player)

        // The forward skip is expected to bring playback to the end, after which the player moves
        // on to episode 202 by itself.
        player.findViewById<View>(R.id.activity_video_player_ivNextSkip).performClick()
        AppTestSupport.waitFor("the next episode after the end", 30000) { uri(player) == api + "media/video/202/index.m3u8" }
    }

    @Test
    fun castAndCrewPausesTheVideoAndListsItsArtistsUntilEitherBackButton() {
        val player = video("101")
        val exo = player.player!!
        val panel = player.findViewById<View>(R.id.activity_video_player_llArtist)
        val cross = player.findViewById<View>(R.id.exo_player_control_view_ibCross)
        // Runs the whole open-and-close sequence once for each back button, reopening the panel
        // every time.
        for (back in listOf(R.id.activity_video_player_ivCastBack, R.id.activity_video_play_ibBack)) {
            player.findViewById<View>(R.id.exo_player_ivActor).performClick()
            // Opening the cast panel pauses playback, shows the panel and hides the cross button.
            // Pressing back resumes playback and hides the panel.
            assertFalse(exo.playWhenReady)
            assertEquals(View.VISIBLE, panel.visibility)
            assertEquals(View.GONE, cross.visibility)
            val artists = player.findViewById<RecyclerView>(R.id.activity_video_player_rvArtist)
            // Each artist row must contribute exactly one visible text, its name, in order.
            assertEquals(listOf("Asha Verma", "Rohan Mehta"), (0..1).flatMap { AppTestSupport.visibleTexts(AppTestSupport.item(artists, it)) })
            player.findViewById<View>(back).performClick()
            assertTrue(exo.playWhenReady)
            assertEquals(View.GONE, panel.visibility)
        }
    }

    @Test
    fun brightnessVolumeAndPinchChangeTheWindowTheStreamAndTheResizeMode() {
        val main = AppTestSupport.start<MainActivity>().get()
        val player = trailer(main)
        // Brightness starts at full (1.0f). Seek bar progress maps to brightness as progress /
        // 100, so 40 gives 0.4f.
        assertEquals(1.0f, player.window.attributes.screenBrightness)
        player.findViewById<SeekBar>(R.id.exo_brightness_control).progress = 40
        AppTestSupport.waitFor("the brightness") { player.window.attributes.screenBrightness == 0.4f }
        assertEquals(40, Sharedpref.getVideoBrightness(player))
        // A fresh player reads the stored value 40 back into its seek bar and window before any
        // touch.
        val next = trailer(main)
        assertEquals(40, next.findViewById<SeekBar>(R.id.exo_brightness_control).progress)
        assertEquals(0.4f, next.window.attributes.screenBrightness)

        next.findViewById<SeekBar>(R.id.exo_volume_control).progress = 3
        // Volume progress sets the music stream's index directly, so progress 3 gives volume 3.
        assertEquals(3, (next.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC))

        val view = next.findViewById<PlayerView>(R.id.exo_player_view)
        // Spreading the fingers from 100 to 400 px switches to zoom, and pinching back from 400 to
        // 100 returns to fit.
        pinch(next, 100f, 400f)
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, view.resizeMode)
        pinch(next, 400f, 100f)
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, view.resizeMode)
    }

    /**
     * Builds a synthetic two-finger gesture and feeds it straight to the activity's onTouchEvent.
     * The fingers sit at x = 500 ∓ gap/2 and y = 800, so a gap of 100 gives x = 450 and x = 550.
     */
    private fun pinch(activity: VideoPlayerSimpleExoActivity, fromGap: Float, toGap: Float) {
        val down = SystemClock.uptimeMillis()
        val props = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        // With count 1, only the first pointer of each two-entry array is used, which gives a
        // single-finger down or up.
        fun event(action: Int, t: Long, gap: Float, count: Int = 2) = MotionEvent.obtain(down, down + t, action, count, props,
            Array(2) { i -> MotionEvent.PointerCoords().apply { x = 500f + (if (i == 0) -gap else gap) / 2; y = 800f; pressure = 1f; size = 1f } },
            0, 0, 1f, 1f, 0, 0, 0, 0)
        activity.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0, fromGap, 1))
        // The pointer index 1 is shifted into the action's index bits, marking the second finger
        // going down.
        activity.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, fromGap))
        // Ten moves at 30 to 210 ms change the gap linearly. For example, step 5 of a 100 to 400
        // pinch has a gap of 250.
        for (step in 1..10) activity.onTouchEvent(event(MotionEvent.ACTION_MOVE, 10 + step * 20L, fromGap + (toGap - fromGap) * step / 10))
        activity.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, toGap))
        activity.onTouchEvent(event(MotionEvent.ACTION_UP, 310, toGap, 1))
    }

    @Test
    fun backAndHomeKeepThePlayerInPictureInPicture() {
        val main = AppTestSupport.start<MainActivity>().get()
        val player = trailer(main)
        // Back must put the player into picture-in-picture rather than finish it.
        player.onBackPressed()
        AppTestSupport.waitFor("picture-in-picture") { player.isInPictureInPictureMode }
        assertFalse(player.isFinishing)

        VideoPlayerSimpleExoActivity.startForTrailer(main, api + "media/trailer/102/index.m3u8", "Last Train to Shimla", "U/A", true, "102", "", "", "", "2")
        // This player is built with its own controller instead of launchPlayer, so userLeaving can
        // simulate the user pressing Home, which must also enter picture-in-picture.
        val controller = Robolectric.buildActivity(VideoPlayerSimpleExoActivity::class.java,
            PlayerTestSupport.waitStarted(VideoPlayerSimpleExoActivity::class.java.name)).setup()
        controller.userLeaving()
        assertTrue(controller.get().isInPictureInPictureMode)
    }
}
