/*
 * Gives the Cast framework its settings through getCastOptions. Sessions target the default media
 * receiver, and both the media notification and the expanded controller use
 * ExpandedControlsActivity. No extra session providers are offered.
 */
package com.pelviza.digimovieplex.helper.cast

import android.content.Context
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(p0: Context): CastOptions {
        // Tapping the Cast media notification opens ExpandedControlsActivity.
        val notificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()
        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()
        // The default media receiver plays standard media with no custom receiver app.
        return CastOptions.Builder()
            .setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
            .setCastMediaOptions(mediaOptions)
            .build();
    }

    /**
     * Null adds no session types beyond Cast's own.
     */
    override fun getAdditionalSessionProviders(p0: Context): List<SessionProvider>? {
        return null
    }

}
