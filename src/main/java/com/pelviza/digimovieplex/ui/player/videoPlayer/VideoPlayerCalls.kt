package com.pelviza.digimovieplex.ui.player.videoPlayer

import android.app.Activity
import android.content.Context
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.api.get.PlayVideoApi

/**
 * Asks the server for the stream of video [id] with the stored user and device tokens; the
 * answer reaches the api's listener.
 */
suspend fun callToPlayVideoCoroutine(playVideoApi: PlayVideoApi, id: String, context: Context) {
    playVideoApi.getPlayVideoLoggedIn(
        id, Sharedpref.getUserToken(context) ?: "", Sharedpref.getDeviceLocalToken(context) ?: ""
    )
}

/** Sets the window brightness from the 0..100 brightness bar and stores it for the next video. */
fun brightnessProgressChanged(activity: Activity, progress: Int) {
    val lp = activity.window.attributes
    lp.screenBrightness = progress / 100f
    activity.window.attributes = lp
    Sharedpref.setVideoBrightness(activity, progress)
}
