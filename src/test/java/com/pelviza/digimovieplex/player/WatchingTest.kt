/*
 * Drives the video player under Robolectric and checks what it leaves in Firestore and on screen.
 * Each test signs in a paid account with a device, then starts the player through `start` or
 * directly from a `MainActivity`, and reaches the activity through `PlayerTestSupport`. Progress
 * is kept at `continue_watching/<user>/videos/<video>_<user>`, and device bindings at
 * `device_binding/<user>/devices/<user>_<device>`. Tests seed these documents before starting the
 * player, or read them after it stops. The device-limit test lowers the server's device limit and
 * sets it back to 2 in `finally`, so later tests see that limit again.
 */
package com.pelviza.digimovieplex.player

import android.app.AlertDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.firebase.firestore.FirebaseFirestore
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.helper.cast.CastOptionsProvider
import com.pelviza.digimovieplex.helper.cast.ExpandedControlsActivity
import com.pelviza.digimovieplex.ui.dialog.DialogDeviceUnIdentifyFragment
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.player.videoPlayer.ChromeCastActivity
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Continue watching, the device limit and casting. */
@RunWith(RobolectricTestRunner::class)
class WatchingTest {
    /**
     * This is a getter, so every use calls `FirebaseFirestore.getInstance()` again instead of
     * keeping the instance from construction time.
     */
    private val store get() = FirebaseFirestore.getInstance()

    /**
     * Starts `MainActivity` and uses it as the context that launches the player for `id`; every
     * other argument is the same for all callers of this helper.
     */
    private fun start(id: String) =
        VideoPlayerSimpleExoActivity.start(AppTestSupport.start<MainActivity>().get(), id, "U", false, "", "", "", "", "4")

    @Test
    fun savedProgressResumesThePlayerAndStoppingNearTheEndClearsIt() {
        AppTestSupport.signIn(device = true, paid = true)
        // The signed-in user's id comes back from `Sharedpref`; both the collection path and the
        // document id are built from it.
        val user = Sharedpref.getUserID(RuntimeEnvironment.getApplication())!!
        val saved = store.collection("continue_watching/$user/videos").document("101_$user")
        // Seeds a resume point of 6 s in a 16 s video; `percentage` 37.5 is 6 / 16 × 100.
        saved.set(hashMapOf("id" to 101, "currentTime" to 6.0, "duration" to 16.0, "image_url" to "", "percentage" to 37.5, "timestamp" to 1.0))
        start("101")
        val controller = PlayerTestSupport.playerController()
        val player = controller.get().player!!
        // `currentTime` is stored in seconds but `currentPosition` is in milliseconds, so 6.0 s is
        // reached at 6000 ms.
        AppTestSupport.waitFor("the saved position") { player.playbackState == Player.STATE_READY && player.currentPosition >= 6000 }
        // Staying under 9000 ms keeps the position within three seconds of the saved 6 s.
        assertTrue(player.currentPosition < 9000)

        // After the player pauses and stops, the saved progress document must have no data left.
        controller.pause().stop()
        assertNull(saved.get().result.data)
    }

    @Test
    fun stoppingThePlayerSavesProgressThatHomeShowsAndResumes() {
        AppTestSupport.signIn(device = true, paid = true)
        start("103")
        val controller = PlayerTestSupport.playerController()
        val player = controller.get().player!!
        PlayerTestSupport.ready(controller.get())
        // `seekTo` takes milliseconds: 30_000 ms is the 30.0 s that the saved `currentTime` is
        // checked against below.
        player.seekTo(30_000)
        AppTestSupport.waitFor("the seek") { player.playbackState == Player.STATE_READY && player.currentPosition >= 30_000 }
        controller.pause().stop()
        val user = Sharedpref.getUserID(RuntimeEnvironment.getApplication())!!
        // Stopping writes document `103_<user>`. The `!!` fails the test if nothing was written.
        val saved = store.collection("continue_watching/$user/videos").document("103_$user").get().result.data!!
        assertTrue(saved["currentTime"] as Double >= 30.0)

        val main = AppTestSupport.start<MainActivity>().get()
        val feed = main.findViewById<RecyclerView>(R.id.fragment_home_rvHome)
        // The home feed fills asynchronously, so the test waits for at least one row before
        // scanning it.
        AppTestSupport.waitFor("the home feed") { (feed.adapter?.itemCount ?: 0) > 0 }
        val label = main.getString(R.string.label_continue_watch)
        // Finds the row whose category title equals the continue-watching label; `first` throws if
        // no row carries it.
        val row = (0 until feed.adapter!!.itemCount).map { AppTestSupport.item(feed, it) }
            .first { it.findViewById<TextView>(R.id.widget_category_content_tvShow)?.text == label }
        // The entries sit in the row's first nested list, and the test waits for exactly one: the
        // video 103 saved above.
        val list = PlayerTestSupport.nested(row).first()
        AppTestSupport.waitFor("the continue-watching entry") { list.adapter?.itemCount == 1 }
        AppTestSupport.item(list, 0).performClick()
        // Tapping the entry launches a new player, whose intent must name video "103".
        val resumed = PlayerTestSupport.launchPlayer()
        assertEquals("103", resumed.intent.getStringExtra("id"))
        // The elvis binds tighter than `>=`, so a player that does not exist yet counts as
        // position 0 and the wait goes on.
        AppTestSupport.waitFor("the saved position") { resumed.player?.currentPosition ?: 0 >= 30_000 }
    }

    @Test
    fun startingAVideoRegistersThisDevice() {
        AppTestSupport.signIn(device = true, paid = true)
        start("101")
        val player = PlayerTestSupport.launchPlayer()
        PlayerTestSupport.ready(player)
        val user = Sharedpref.getUserID(player)!!
        // The binding's id joins the user id and this device's unique id with an underscore.
        val device = store.collection("device_binding/$user/devices").document(user + "_" + CommonUtils.getDeviceUniqueID(player))
        AppTestSupport.waitFor("the device entry") { device.get().result.data != null }
        // Equality with the whole map means the entry holds exactly these three fields; Firestore
        // returns whole numbers as `Long`, hence `0L`.
        assertEquals(mapOf("identifier" to CommonUtils.getDeviceUniqueID(player), "type" to "ANDROID", "force_logout" to 0L), device.get().result.data)
    }

    @Test
    fun serverDeviceRefusalsShowTheDeviceDialogAlsoAfterRecreationWhoseButtonClosesThePlayer() {
        // The sign-in token is kept for the authenticated API call below.
        val token = AppTestSupport.signIn(device = true, paid = true).token
        val app = RuntimeEnvironment.getApplication()
        // With the limit at 1, one extra registered device is enough to go over it.
        AppTestSupport.server.setMaxDevices(1)
        try {
            val main = AppTestSupport.start<MainActivity>().get()
            // Registers a second device token for the same account, so two devices are registered.
            // The returned `stored_token` becomes the local token in the first case.
            val other = AppTestSupport.call("POST", "api/v3/device-token-update?device_token=second-phone", bearer = token)["stored_token"].asString
            // Case one, the second phone's token, gets the over-limit message (at most 1, 2
            // registered). Case two, a token the server never saw, gets the not-registered
            // message.
            for ((device, message) in listOf(other to "You can watch on at most 1 devices; 2 are registered",
                    "never-registered" to "This device is not registered for your account")) {
                // The player sends this stored local token to the server as its device identity.
                Sharedpref.setDeviceLocalToken(device, app)
                VideoPlayerSimpleExoActivity.start(main, "101", "U", false, "", "", "", "", "0")
                val controller = PlayerTestSupport.playerController()
                // The refusal dialog is looked up by its fragment tag "dialog".
                AppTestSupport.waitFor("the device dialog") { controller.get().supportFragmentManager.findFragmentByTag("dialog") is DialogDeviceUnIdentifyFragment }
                // Recreated, the player keeps the shown dialog and asks the server again, which shows it once more.
                val player = controller.recreate().get()
                // Kept as a lambda so each call reads the fragment list again instead of keeping
                // an old snapshot.
                val dialogs = { player.supportFragmentManager.fragments.filterIsInstance<DialogDeviceUnIdentifyFragment>() }
                // Two dialogs are expected: the one restored with the activity and the one from
                // the repeated server check.
                AppTestSupport.waitFor("the restored and the new device dialog") { dialogs().size == 2 }
                // Both dialogs must show the case's message, and the OK button of each is clicked.
                for (dialog in dialogs().map { it.requireView() }) {
                    assertEquals(message, dialog.findViewById<TextView>(R.id.tvMessage).text.toString())
                    dialog.findViewById<TextView>(R.id.tvOkSubmit).performClick()
                }
                // Closing the dialogs finishes the player.
                assertTrue(player.isFinishing)
            }
        } finally {
            // Runs even when an assertion fails, so the lowered limit never carries over to other
            // tests.
            AppTestSupport.server.setMaxDevices(2)
        }
    }

    @Test
    fun tooManyActiveDevicesAsksToSignTheOthersOut() {
        AppTestSupport.signIn(device = true, paid = true)
        val user = Sharedpref.getUserID(RuntimeEnvironment.getApplication())!!
        val devices = store.collection("device_binding/$user/devices")
        // Seeds two other bindings, "tv" and "tablet". Once this device registers, the user has
        // three.
        for (other in listOf("tv", "tablet")) devices.document("${user}_$other").set(hashMapOf("identifier" to other, "type" to "ANDROID", "force_logout" to 0))
        start("101")
        val player = PlayerTestSupport.launchPlayer()
        AppTestSupport.waitFor("the limit alert") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        // The neutral button of the limit alert asks for the other devices to be signed out.
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        val mine = user + "_" + CommonUtils.getDeviceUniqueID(player)
        // Sets `force_logout` to 1 on both other devices and leaves this device at 0. The exact
        // map match also means no further binding may exist.
        AppTestSupport.waitFor("the others signed out") {
            devices.get().result.documents.associate { it.id to it.getLong("force_logout") } ==
                mapOf("${user}_tablet" to 1L, "${user}_tv" to 1L, mine to 0L)
        }
    }

    @Test
    fun castButtonAndOptionsEndInTheNoDevicePathWithoutCrashing() {
        AppTestSupport.signIn(device = true, paid = true)
        start("101")
        val controller = PlayerTestSupport.playerController()
        val player = controller.get()
        PlayerTestSupport.ready(player)
        // Once the player is ready, its options menu shows the media-route item.
        assertTrue(shadowOf(player).optionsMenu.findItem(R.id.media_route_menu_item).isVisible)
        player.findViewById<android.view.View>(R.id.exoplayer_ibCast).performClick()
        // Robolectric only records a started activity, so the intent for `ChromeCastActivity` is
        // awaited by class name and launched by hand.
        val cast = AppTestSupport.launch<ChromeCastActivity>(PlayerTestSupport.waitStarted(ChromeCastActivity::class.java.name)).get()
        // In this environment the cast screen shows a toast that casting is unavailable and
        // finishes, while local playback stays ready.
        assertEquals("Casting is not available on this device", ShadowToast.getTextOfLatestToast())
        assertTrue(cast.isFinishing)
        assertEquals(Player.STATE_READY, player.player!!.playbackState)

        // The provider's options are read directly with the player as context. The expanded
        // controller and the notification target must both be `ExpandedControlsActivity`.
        val options = CastOptionsProvider().getCastOptions(player)
        assertEquals(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID, options.receiverApplicationId)
        assertEquals(ExpandedControlsActivity::class.java.name, options.castMediaOptions!!.expandedControllerActivityClassName)
        assertEquals(ExpandedControlsActivity::class.java.name, options.castMediaOptions!!.notificationOptions!!.targetActivityClassName)
        // Pausing and then stopping the controller leaves the player finishing.
        controller.pause().stop()
        assertTrue(player.isFinishing)
    }
}
