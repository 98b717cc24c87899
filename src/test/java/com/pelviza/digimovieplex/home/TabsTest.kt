/*
 * Robolectric tests of MainActivity's bottom tabs. They cover the watch-list tab loaded from
 * seeded favourites, and back presses that first return to home and only there ask before
 * finishing. They also cover the More tab's rows and greeting, and the language dialog opened from
 * More. Signed-in tests call AppTestSupport.signIn before main(), so the activity starts with the
 * session. Server-side effects are read back through AppTestSupport.server.user(token).
 * openLanguages and done are shared by the two dialog tests, and openLanguages returns only after
 * the dialog fragment has a view.
 */
package com.pelviza.digimovieplex.home

import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.AppTestSupport.item
import com.pelviza.digimovieplex.AppTestSupport.visibleTexts
import com.pelviza.digimovieplex.AppTestSupport.waitFor
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.home.HomeTestSupport.main
import com.pelviza.digimovieplex.home.HomeTestSupport.opens
import com.pelviza.digimovieplex.home.HomeTestSupport.shown
import com.pelviza.digimovieplex.home.HomeTestSupport.tab
import com.pelviza.digimovieplex.ui.authentication.LoginActivity
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.main.downloads.DownloadsFragment
import com.pelviza.digimovieplex.ui.main.home.HomeFragment
import com.pelviza.digimovieplex.ui.main.more.LanguageDialog
import com.pelviza.digimovieplex.ui.main.more.MoreItemsFragment
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import com.pelviza.digimovieplex.ui.settings.CmsActivity
import com.pelviza.digimovieplex.ui.settings.contactUs.ContactActivity
import com.pelviza.digimovieplex.ui.settings.myAccount.userProfile.UserProfileFragment
import com.pelviza.digimovieplex.ui.settings.subscriptionPlans.SubscriptionPlansActivity
import com.pelviza.digimovieplex.utils.Sharedpref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The watch list, the exit dialog and the More tab. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {
    @Test
    fun watchListShowsTheFavouritesAndRemovesOneFromServerAndList() {
        val token = AppTestSupport.signIn().token
        // Seeding before main() means the first load of the list already holds both videos, 101
        // and 104.
        HomeTestSupport.addFavourites(token, 101, 104)
        val activity = main()
        tab(activity, R.id.navigation_download)
        shown<DownloadsFragment>(activity)
        val list = activity.findViewById<RecyclerView>(R.id.fragment_downloads_rvList)
        waitFor("the watch list") { list.adapter?.itemCount == 2 }
        val first = item(list, 0)
        // The first row is video 101, so deleting it must leave only 104 on both the server and
        // the list.
        assertTrue(visibleTexts(first).contains("Monsoon Letters"))
        // img_btn reveals the row's delete button, and the next assertion checks that it is
        // visible before it is clicked.
        first.findViewById<View>(R.id.img_btn).performClick()
        val delete = first.findViewById<View>(R.id.item_album_songs_ibDelete)
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        waitFor("the reloaded list") { list.adapter?.itemCount == 1 }
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast())
        // The server stores each favourite as "v:" plus the video id, so 101 and 104 minus 101
        // leaves ["v:104"].
        assertEquals(listOf("v:104"), AppTestSupport.server.user(token)!!["favourites"])
        val player = opens(VideoPlayerSimpleExoActivity::class.java, item(list, 0).findViewById(R.id.video_ll))
        // The remaining row's video area must start the player with id "104", parental rating "A"
        // and type "0".
        assertEquals(listOf("104", "A", "0"), listOf(player.getStringExtra("id"), player.getStringExtra("parental"), player.getStringExtra("type")))
    }

    @Test
    fun guestWatchListAsksToSignIn() {
        val activity = main()
        tab(activity, R.id.navigation_download)
        shown<DownloadsFragment>(activity)
        // A guest gets the sign-in toast, and no adapter is ever set, so the list's adapter stays
        // null rather than being empty.
        assertEquals("Please login first", ShadowToast.getTextOfLatestToast())
        assertNull(activity.findViewById<RecyclerView>(R.id.fragment_downloads_rvList).adapter)
    }

    @Test
    fun backOnHomeAsksAndConfirmFinishesTheApp() {
        val activity = main()
        shown<HomeFragment>(activity)
        // On the home tab, back does not finish at once; it shows a dialog with Confirm and Cancel
        // buttons.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.dialog_btnConfirm).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnAnotherTabReturnsHomeAndCancelKeepsTheApp() {
        val activity = main()
        tab(activity, R.id.navigation_more)
        shown<MoreItemsFragment>(activity)
        // Back from a tab other than home selects home and checks its item. No dialog is created,
        // which assertNull shows because no earlier dialog exists in this test.
        activity.onBackPressed()
        shown<HomeFragment>(activity)
        assertTrue(activity.findViewById<BottomNavigationView>(R.id.activity_main_nav_view).menu.findItem(R.id.navigation_home).isChecked)
        assertNull(ShadowDialog.getLatestDialog())
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        // Cancel closes the dialog and the activity keeps running; only Confirm finishes it.
        dialog.findViewById<Button>(R.id.dialog_btnCancel).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun moreItemsOpenWhatTheyName() {
        val activity = main()
        tab(activity, R.id.navigation_more)
        val more = shown<MoreItemsFragment>(activity).requireView()
        // The screen must print the installed package's versionCode after "Version ".
        val version = RuntimeEnvironment.getApplication().let { it.packageManager.getPackageInfo(it.packageName, 0).versionCode }
        assertEquals("Version $version", more.findViewById<TextView>(R.id.version_code).text.toString())
        opens(LoginActivity::class.java, more.findViewById(R.id.login))
        opens(SubscriptionPlansActivity::class.java, more.findViewById(R.id.subscribe_ll))
        opens(ContactActivity::class.java, more.findViewById(R.id.contact_us_ll))
        // Each pair maps a More row to the CMS page id it must pass as the "id" extra. Because the
        // default is 0 and no page here is 0, a missing extra fails the check.
        val pages = listOf(R.id.terms_ll to 2, R.id.help_support_ll to 15, R.id.legal_disclaimer_ll to 4, R.id.privacy_ll to 3, R.id.about_us_ll to 1)
        for ((row, page) in pages) assertEquals(page, opens(CmsActivity::class.java, more.findViewById(row)).getIntExtra("id", 0))
        // For a guest the profile row is hidden; the signed-in test instead hides the login row.
        assertEquals(View.GONE, more.findViewById<View>(R.id.profile_ll).visibility)
    }

    @Test
    fun signedInMoreGreetsTheUserAndOpensTheProfile() {
        AppTestSupport.signIn()
        val activity = main()
        // The first name is stored after Main starts but before More is shown, so the fragment
        // reads it when it builds its view. "aSHA" must be shown as "Asha", which shows the name
        // is lowercased before its first letter is capitalised.
        Sharedpref.setFirstName("aSHA", activity)
        tab(activity, R.id.navigation_more)
        val more = shown<MoreItemsFragment>(activity).requireView()
        assertEquals("Hi, Asha", more.findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals(View.GONE, more.findViewById<View>(R.id.login).visibility)
        more.findViewById<View>(R.id.profile_ll).performClick()
        shown<UserProfileFragment>(activity)
    }

    private fun openLanguages(activity: MainActivity): RadioGroup {
        tab(activity, R.id.navigation_more)
        val more = shown<MoreItemsFragment>(activity)
        more.requireView().findViewById<View>(R.id.llLanguage).performClick()
        // The dialog is added to More's child fragment manager under the tag "LanguageDialog".
        // Showing it is asynchronous, so the test waits until the fragment's view exists.
        waitFor("the language dialog") { more.childFragmentManager.findFragmentByTag("LanguageDialog")?.view != null }
        return more.childFragmentManager.findFragmentByTag("LanguageDialog")!!.requireView().findViewById(R.id.layout_video_pop_rgLanguage)
    }

    /**
     * Done lives in the dialog's window, which the RadioGroup's rootView reaches without another
     * fragment lookup.
     */
    private fun done(languages: RadioGroup) = (languages.rootView.findViewById<Button>(R.id.layout_audio_btnDone)).performClick()

    @Test
    fun languageDialogListsTheLanguagesAndStoresTheChosenCode() {
        val activity = main()
        val languages = openLanguages(activity)
        // The three buttons appear in this order, so index 1 is Tamil, stored as "tam", and index
        // 2 is Telugu, stored as "tel".
        assertEquals(listOf("English", "Tamil", "Telugu"), (0 until languages.childCount).map { (languages.getChildAt(it) as RadioButton).text.toString() })
        languages.getChildAt(1).performClick()
        done(languages)
        assertEquals("tam", Sharedpref.getLanguage(activity))
        // Done must also remove the dialog from More's child fragment manager, not only store the
        // code.
        waitFor("the dialog to close") { (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as MoreItemsFragment).childFragmentManager.findFragmentByTag("LanguageDialog") == null }
    }

    @Test
    fun languageDialogSurvivesTheScreenBeingRecreatedPreselectsTheStoredCodeAndDoneKeepsIt() {
        val controller = AppTestSupport.start<MainActivity>()
        Sharedpref.setLanguage("tel", controller.get())
        // The dialog is open while the activity is recreated. After recreation, openLanguages runs
        // again on the new instance, and the stored "tel" must preselect index 2.
        openLanguages(controller.get())
        val activity = controller.recreate().get()
        val languages = openLanguages(activity)
        assertTrue((languages.getChildAt(2) as RadioButton).isChecked)
        done(languages)
        assertEquals("tel", Sharedpref.getLanguage(activity))
    }
}
