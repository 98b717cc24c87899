package com.pelviza.digimovieplex.push

import android.os.Bundle
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.android.gms.measurement.AppMeasurement
import com.pelviza.digimovieplex.AppTestSupport
import org.json.JSONObject
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The host (AppTestSupport.host()) with the analytics SDKs' own event hooks to watch them. */
object SdkHost {
    fun host() {
        AppTestSupport.host()
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
    }

    /** Events as Firebase Analytics takes them in, from now on. */
    fun firebaseEvents(): MutableList<Pair<String, Bundle>> {
        val seen = java.util.concurrent.CopyOnWriteArrayList<Pair<String, Bundle>>()
        AppMeasurement.getInstance(RuntimeEnvironment.getApplication())
            .registerOnMeasurementEventListener { _, name, params, _ -> seen.add(name to params) }
        return seen
    }

    /** App events as the Facebook SDK creates them (its debug log), as JSON. */
    fun facebookEvents(): List<JSONObject> = ShadowLog.getLogsForTag("FacebookSDK.AppEvents")
        .filter { it.msg.startsWith("Created app event") }.map { JSONObject(it.msg.substringAfter('\'').substringBeforeLast('\'')) }

    /** Runs what is due on the main looper, without moving its clock, until [done] holds. */
    fun settle(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }
}
