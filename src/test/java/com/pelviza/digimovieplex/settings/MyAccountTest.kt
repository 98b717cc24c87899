/*
 * Tests `MyAccountActivity`, reached from `MainActivity` through settings. The profile test waits
 * for the server's phone number, tries to save with a blank first name, then fills three fields
 * and saves. It checks the toast and the server's stored record, then reopens the screen to see
 * the saved values. The history test seeds two continue-watching documents in Firestore and checks
 * the history tab: listing, opening a video, and deleting rows until the empty view shows.
 */
package com.pelviza.digimovieplex.settings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.AppTestSupport.clickStarts
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.settings.SettingsTestSupport.open
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import com.pelviza.digimovieplex.ui.settings.SettingActivity
import com.pelviza.digimovieplex.ui.settings.myAccount.MyAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My account (MyAccountActivity): the profile from api/get-user, its edit through api/update-user, and the watch history. */
@RunWith(RobolectricTestRunner::class)
class MyAccountTest {
    private fun openSettings(): SettingActivity {
        val main = AppTestSupport.start<MainActivity>().get()
        return open(main, R.id.widget_toolbar_ivSetting, SettingActivity::class.java)
    }

    /**
     * Reads an `EditText`'s current content as a `String`.
     */
    private fun MyAccountActivity.text(id: Int) = findViewById<EditText>(id).text.toString()

    @Test
    fun profileComesFromTheServerAndTheSavedEditIsShownAgain() {
        val account = AppTestSupport.signIn()
        val settings = openSettings()
        val profile = open(settings, R.id.activity_settings_tvMyAccount, MyAccountActivity::class.java)
        // Loading is done once the phone field matches the signed-in account's phone.
        AppTestSupport.waitFor("the profile") { profile.text(R.id.activity_user_profile_etPhone) == account.phone }
        val save = profile.findViewById<View>(R.id.fragment_user_profile_tvSave)
        save.performClick()
        // Saving while the first name is still empty shows the first-name alert, and nothing is
        // saved.
        assertEquals(profile.getString(R.string.alert_first_name), AppTestSupport.toast())

        // Each field's own button is clicked before its text is set. The email includes the
        // account id, so each account gets its own address.
        for ((button, field, value) in listOf(
                Triple(R.id.fragment_user_profile_ibFirstName, R.id.fragment_user_profile_etFirstName, "Asha"),
                Triple(R.id.activity_user_profile_ibLastName, R.id.activity_user_profile_etLastName, "Rao"),
                Triple(R.id.activity_user_profile_ibEmail, R.id.activity_user_profile_etEmail, "asha${account.id}@example.com"))) {
            profile.findViewById<View>(button).performClick()
            profile.findViewById<EditText>(field).setText(value)
        }
        save.performClick()
        AppTestSupport.waitForToast(profile.getString(R.string.label_profile_updated))
        // The server record is read with the account's token; it must hold the new first name.
        assertEquals("Asha", AppTestSupport.server.user(account.token)!!["first_name"])
        AppTestSupport.waitFor("the account screen to close") { profile.isFinishing }

        // A fresh `MyAccountActivity` is opened from the same settings screen, so it shows what
        // the server now holds.
        val again = open(settings, R.id.activity_settings_tvMyAccount, MyAccountActivity::class.java)
        AppTestSupport.waitFor("the saved profile") { again.text(R.id.fragment_user_profile_etFirstName) == "Asha" }
        assertEquals(listOf("Rao", "asha${account.id}@example.com"),
            listOf(again.text(R.id.activity_user_profile_etLastName), again.text(R.id.activity_user_profile_etEmail)))
    }

    @Test
    fun watchHistoryListsTheUsersEntriesOpensThemAndRemovesThemToTheLast() {
        val account = AppTestSupport.signIn()
        val videos = FirebaseFirestore.getInstance().collection("continue_watching/${account.id}/videos")
        for ((id, title) in listOf(101 to "First film", 102 to "Second film")) {
            // Document ids follow `<video>_<user>`, matching `video_user_id`. Each entry sits at
            // 30 s of 120 s, which is 25 percent.
            videos.document("${id}_${account.id}").set(hashMapOf<String, Any>("id" to id, "currentTime" to 30.0,
                "duration" to 120.0, "percentage" to 25.0, "video_title" to title, "image_url" to "",
                "image_horizontal" to "", "parental_rating" to "U", "video_user_id" to "${id}_${account.id}",
                "timestamp" to System.currentTimeMillis().toDouble()))
        }
        val settings = openSettings()
        val myAccount = open(settings, R.id.activity_settings_tvMyAccount, MyAccountActivity::class.java)
        val tabs = myAccount.findViewById<TabLayout>(R.id.activity_profile_tabLayout)
        // Tab index 1 holds the watch history.
        tabs.getTabAt(1)!!.select()
        val list = myAccount.findViewById<RecyclerView>(R.id.fragment_history_rvList)
        val empty = myAccount.findViewById<TextView>(R.id.fragment_history_tvNoData)
        // The list shows once both seeded entries are loaded, as two child rows.
        AppTestSupport.waitFor("the history rows") { list.visibility == View.VISIBLE && list.childCount == 2 }
        assertEquals(listOf("First film", "Second film"),
            (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.item_album_songs_tvSongName).text.toString() })

        val play = clickStarts(list.getChildAt(0))
        // `id` is stored in Firestore as a number but reaches the player as the string extra
        // "101".
        assertEquals(VideoPlayerSimpleExoActivity::class.java.name to "101", play.component!!.className to play.getStringExtra("id"))

        // A row's delete button starts hidden (`GONE`); clicking `img_btn` shows it, and it is
        // then clicked.
        fun delete(row: View) {
            row.findViewById<View>(R.id.img_btn).performClick()
            row.findViewById<View>(R.id.item_album_songs_ibDelete).performClick()
        }
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.item_album_songs_ibDelete).visibility)
        delete(list.getChildAt(0))
        // After one deletion one row remains. Deleting it hides the list, shows the empty view,
        // and leaves no documents in Firestore.
        AppTestSupport.waitFor("one row left") { list.childCount == 1 }
        delete(list.getChildAt(0))
        AppTestSupport.waitFor("the empty history") { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.visibility)
        assertTrue(videos.get().result!!.isEmpty)
    }
}
