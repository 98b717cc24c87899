package com.pelviza.digimovieplex.player

import android.app.Activity
import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import org.junit.Assert.fail
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/** Test-only support for the details and player tests: taps through Home, the player the program starts,
 *  and a decoder for ExoPlayer. */
object PlayerTestSupport {
    /** Robolectric has no codecs. Without one the audio track is reported unsupported and the player runs on its
     *  own clock; this pass-through AAC decoder lets ExoPlayer select the track (its audio clock then runs ahead). */
    fun installAacDecoder() {
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC) }
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("test.aac.decoder").setIsEncoder(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(format).setIsEncoder(false)
                    .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply {
                        profile = MediaCodecInfo.CodecProfileLevel.AACObjectLC; level = 0 }))
                    .build())
                .build())
        ShadowMediaCodec.addDecoder("test.aac.decoder", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
    }

    /** Taps what Home shows, in order, until one tap starts [T]; then launches it. */
    inline fun <reified T : Activity> openFromHome(main: MainActivity): T {
        val feed = main.findViewById<RecyclerView>(R.id.fragment_home_rvHome)
        AppTestSupport.waitFor("the home feed") { (feed.adapter?.itemCount ?: 0) > 0 }
        for (row in 0 until feed.adapter!!.itemCount) {
            val rowView = AppTestSupport.item(feed, row)
            val lists = listOf(rowView).filterIsInstance<RecyclerView>() + nested(rowView)
            val views = clickables(rowView) + lists.flatMap { l -> (0 until l.adapter!!.itemCount).flatMap { clickables(AppTestSupport.item(l, it)) } }
            for (v in views) {
                v.performClick()
                started(T::class.java.name)?.let { return AppTestSupport.launch<T>(it).get() }
            }
        }
        fail("nothing on Home opens ${T::class.java.simpleName}")
        throw IllegalStateException()
    }

    fun clickables(v: View): List<View> = (if (v.isShown && v.hasOnClickListeners()) listOf(v) else emptyList()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { clickables(v.getChildAt(it)) } else emptyList())

    fun nested(v: View): List<RecyclerView> = if (v !is ViewGroup) emptyList() else
        (0 until v.childCount).map { v.getChildAt(it) }.flatMap { listOf(it).filterIsInstance<RecyclerView>() + nested(it) }

    /** The first started intent for [className], dropping others started before it. */
    fun started(className: String): Intent? {
        while (true) {
            val i = AppTestSupport.nextStarted() ?: return null
            if (i.component?.className == className) return i
        }
    }

    fun waitStarted(className: String): Intent {
        var i: Intent? = null
        AppTestSupport.waitFor("$className to start") { i = started(className); i != null }
        return i!!
    }

    fun launchPlayer(): VideoPlayerSimpleExoActivity = playerController().get()

    fun playerController() =
        AppTestSupport.launch<VideoPlayerSimpleExoActivity>(waitStarted(VideoPlayerSimpleExoActivity::class.java.name))

    fun ready(player: VideoPlayerSimpleExoActivity) =
        AppTestSupport.waitFor("the player to be ready", 30000) { player.player?.playbackState == com.google.android.exoplayer2.Player.STATE_READY }

    fun uri(player: VideoPlayerSimpleExoActivity) = player.player!!.currentMediaItem!!.playbackProperties!!.uri.toString()
}
