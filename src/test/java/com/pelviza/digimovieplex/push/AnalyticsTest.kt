/*
 * Checks that app code reaches the analytics SDKs by watching each SDK's own output.
 * `SdkHost.host()` runs before every test. Firebase events are collected by a measurement listener
 * registered before the action, and AppsFlyer's replies are read from its debug log in
 * `ShadowLog`.
 */
package com.pelviza.digimovieplex.push

import android.widget.EditText
import com.appsflyer.AppsFlyerLib
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.utils.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Analytics calls of the app reach the served SDKs. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @Before
    fun host() = SdkHost.host()

    @Test
    fun searchTabLogsItsSearchToFirebaseDirectlyAndThroughExtensionUtils() {
        val main = AppTestSupport.start<MainActivity>().get()
        // The listener is registered before the search, so only events from the search are
        // collected. The list is copy-on-write because the listener adds to it while the test
        // reads it.
        val events = SdkHost.firebaseEvents()
        main.findViewById<BottomNavigationView>(R.id.activity_main_nav_view).selectedItemId = R.id.navigation_search
        AppTestSupport.waitFor("the Search tab") { main.findViewById<EditText>(R.id.ed_search) != null }
        main.findViewById<EditText>(R.id.ed_search).setText("Monsoon")
        // One search gives exactly two events, one logged directly and one through the extension
        // utilities; both must carry the typed term.
        AppTestSupport.waitFor("two SearchAndroid events") { events.count { it.first == "SearchAndroid" } == 2 }
        assertTrue(events.filter { it.first == "SearchAndroid" }.all { it.second.getString("search_term") == "Monsoon" })
    }

    @Test
    fun appsFlyerTakesTheEventsAndDeclinesThemWithoutADevKey() {
        val app = RuntimeEnvironment.getApplication()
        // Turns on debug logging so AppsFlyer writes its refusal to the log.
        AppsFlyerLib.getInstance().setDebugLog(true)
        CommonUtils.setAppsFlyerLoginInfo(app, "7")
        CommonUtils.setAppsFlyerSubscribeInfo(app, "7")
        // Each of the two calls must be refused once for lacking a dev key, giving a count of 2.
        val declined = ShadowLog.getLogs().count { it.tag.startsWith("AppsFlyer") && it.msg.contains("without providing DevKey") }
        assertEquals(2, declined)
    }
}
