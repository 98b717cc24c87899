/*
 * Robolectric tests of the settings screen that the main activity's toolbar gear opens. The first
 * test checks which sign-in rows a guest and then a signed-in user see. It also checks that each
 * row's click starts the expected activity with the expected extras. The second test starts each
 * CMS page by id and waits until its text matches the HTML body that the test API returns for that
 * id.
 */
package com.pelviza.digimovieplex.settings

import android.text.Html
import android.view.View
import android.widget.TextView
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.AppTestSupport.clickStarts
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.settings.SettingsTestSupport.open
import com.pelviza.digimovieplex.ui.authentication.LoginActivity
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.settings.CmsActivity
import com.pelviza.digimovieplex.ui.settings.SettingActivity
import com.pelviza.digimovieplex.ui.settings.contactUs.ContactActivity
import com.pelviza.digimovieplex.ui.settings.myAccount.MyAccountActivity
import com.pelviza.digimovieplex.ui.settings.subscriptionPlans.SubscriptionPlansActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

/** Settings (the toolbar gear) and the legal and info pages it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Only VISIBLE counts as shown, so INVISIBLE and GONE both read as hidden.
     */
    private fun shown(v: View) = v.visibility == View.VISIBLE

    @Test
    fun gearOpensSettingsWhoseRowsFollowTheSignInStateAndOpenWhatTheyName() {
        val main = AppTestSupport.start<MainActivity>().get()
        val guest = open(main, R.id.widget_toolbar_ivSetting, SettingActivity::class.java)
        // The expected booleans follow the id list (login, logout, my account), so a guest sees
        // only the login row.
        assertEquals(listOf(true, false, false), listOf(R.id.activity_settings_tvLogin, R.id.activity_settings_tvLogout,
            R.id.activity_settings_tvMyAccount).map { shown(guest.findViewById(it)) })
        // Each info row opens the same CmsActivity and differs only in its int extra "id", e.g.
        // Legal carries 4. A missing extra reads as 0 and fails the pair comparison.
        for ((row, id) in listOf(R.id.activity_settings_tvAboutUs to 1, R.id.activity_settings_tvLegal to 4,
                R.id.activity_settings_tvTerms to 2, R.id.activity_settings_tvPrivacy to 3)) {
            val page = clickStarts(guest.findViewById(row))
            assertEquals(CmsActivity::class.java.name to id, page.component!!.className to page.getIntExtra("id", 0))
        }
        // These rows are checked by target class name alone, with no extras.
        for ((row, screen) in listOf(R.id.activity_settings_tvContactUs to ContactActivity::class.java,
                R.id.activity_settings_tvSubscription to SubscriptionPlansActivity::class.java,
                R.id.activity_settings_tvLogin to LoginActivity::class.java)) {
            assertEquals(screen.name, clickStarts(guest.findViewById(row)).component!!.className)
        }
        // This row is looked up on the settings screen itself, and its click must start an intent
        // aimed at the WhatsApp package with the fixed jid extra.
        val whatsApp = clickStarts(guest.findViewById(R.id.activity_contact_llWhatsappParent))
        assertEquals("com.whatsapp" to "910000000000@s.whatsapp.net", whatsApp.`package` to whatsApp.getStringExtra("jid"))

        AppTestSupport.signIn()
        // The gear is opened again from the same main activity rather than reusing guest, so the
        // rows are read on a screen created after sign-in.
        val member = open(main, R.id.widget_toolbar_ivSetting, SettingActivity::class.java)
        assertEquals(listOf(false, true, true), listOf(R.id.activity_settings_tvLogin, R.id.activity_settings_tvLogout,
            R.id.activity_settings_tvMyAccount).map { shown(member.findViewById(it)) })
        // Only the hand-over to MyAccountActivity is exercised, and nothing on that screen is
        // inspected.
        open(member, R.id.activity_settings_tvMyAccount, MyAccountActivity::class.java)
    }

    @Test
    fun eachCmsPageShowsItsTitleAndTheServersText() {
        AppTestSupport.host()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Id 15 has no settings row in the first test, so it is reached here only through
        // CmsActivity.start.
        val titles = mapOf(1 to "About Us", 2 to "Terms", 3 to "Privacy Policy", 4 to "Legal Disclaimer", 15 to "Payment and Refund Policy")
        for ((id, title) in titles) {
            CmsActivity.start(settings, id)
            // The double bang makes the test fail at once if CmsActivity.start started nothing.
            val page = AppTestSupport.launch<CmsActivity>(AppTestSupport.nextStarted()!!).get()
            // The expected text comes from the same API the page reads, so no page content is
            // hard-coded.
            val body = AppTestSupport.call("GET", "api/getContent?id=$id")["body"].asString
            val text = page.findViewById<TextView>(R.id.activity_cms_tvContent)
            // The page text arrives asynchronously, so the test polls. Both sides pass through
            // Html.fromHtml with flag 0, which strips markup the same way, and only the plain
            // strings are compared.
            AppTestSupport.waitFor("the text of page $id") { text.text.toString() == Html.fromHtml(body, 0).toString() }
            assertEquals(title, page.findViewById<TextView>(R.id.tvTitle).text.toString())
        }
    }
}
