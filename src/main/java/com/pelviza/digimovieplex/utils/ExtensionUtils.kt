/*
 * Sends a named analytics event with its parameter bundle to Firebase Analytics, either as a
 * static call or as a Context extension.
 */
package com.pelviza.digimovieplex.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object ExtensionUtils {

    @JvmStatic
    fun logEvent(context: Context, name: String, bundle: Bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle)
    }

    /**
     * The JvmName keeps this extension apart from the static logEvent, whose JVM signature would
     * otherwise be the same.
     */
    @JvmName("logEventFrom")
    fun Context.logEvent(name: String, bundle: Bundle) = logEvent(this, name, bundle)
}
