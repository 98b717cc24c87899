/*
 * Tests the contact form. `openContact` goes from `MainActivity` through settings into
 * `ContactActivity` and returns only once the phone-code field is filled, so no test fills the
 * form earlier. One test sends a valid form and expects the server's thanks and the screen to
 * close. The other sends a form with one bad field at a time, expects the matching toast and the
 * screen to stay open, then checks the WhatsApp link intent.
 */
package com.pelviza.digimovieplex.settings

import android.content.Intent
import android.text.Html
import android.widget.EditText
import android.widget.TextView
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.AppTestSupport.clickStarts
import com.pelviza.digimovieplex.AppTestSupport.toast
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.settings.SettingsTestSupport.open
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.settings.SettingActivity
import com.pelviza.digimovieplex.ui.settings.contactUs.ContactActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Contact (ContactActivity): the form posted to api/contact, its alerts, and the WhatsApp action. */
@RunWith(RobolectricTestRunner::class)
class ContactTest {
    /**
     * Typed lookup of the form's text fields by view id.
     */
    private fun ContactActivity.field(id: Int) = findViewById<EditText>(id)

    private fun openContact(): ContactActivity {
        val main = AppTestSupport.start<MainActivity>().get()
        val settings = open(main, R.id.widget_toolbar_ivSetting, SettingActivity::class.java)
        val contact = open(settings, R.id.activity_settings_tvContactUs, ContactActivity::class.java)
        // The phone code fills in asynchronously from the first country in the list; the test
        // waits for it before using the form.
        AppTestSupport.waitFor("the phone code of the first country") {
            contact.field(R.id.activity_contact_etPhoneCode).text.isNotEmpty()
        }
        return contact
    }

    /**
     * Sets all four fields, so each case fully overwrites the previous one.
     */
    private fun ContactActivity.fill(name: String, phone: String, email: String, comment: String) {
        field(R.id.activity_contact_etName).setText(name)
        field(R.id.activity_contact_etPhoneNum).setText(phone)
        field(R.id.activity_contact_etEmail).setText(email)
        field(R.id.activity_contact_etComment).setText(comment)
    }

    @Test
    fun theFormPostsTheMessageAndShowsTheServersThanks() {
        val contact = openContact()
        // The expected address is fetched from the same server endpoint. Both sides go through
        // `Html.fromHtml`, so they are compared as rendered text, not markup.
        val address = AppTestSupport.call("GET", "api/getContent?id=17")["body"].asString
        AppTestSupport.waitFor("the address page") {
            contact.findViewById<TextView>(R.id.activity_contact_us_tvAddress).text.toString() == Html.fromHtml(address, 0).toString()
        }
        contact.fill("Asha Rao", "9876543210", "asha@example.com", "The app is great")
        contact.findViewById<android.view.View>(R.id.activity_contact_us_btnSend).performClick()
        // Waits for the success toast, which comes after the server's reply; the screen then
        // finishes.
        AppTestSupport.waitForToast(contact.getString(R.string.alert_contact_details_success))
        assertTrue(contact.isFinishing)
    }

    @Test
    fun emptyOrMalformedFieldsStopWithTheirAlertsAndWhatsAppOpensItsChat() {
        val contact = openContact()
        val send = contact.findViewById<android.view.View>(R.id.activity_contact_us_btnSend)
        // Each case breaks exactly one field: an empty name, an email with no domain, and a
        // two-digit phone number. Each expects its own toast.
        val cases = listOf(
            arrayOf("", "9876543210", "asha@example.com", "Hello") to contact.getString(R.string.alert_name),
            arrayOf("Asha", "9876543210", "asha@", "Hello") to "Please enter a valid email address",
            arrayOf("Asha", "98", "asha@example.com", "Hello") to "Please enter valid phone number")
        for ((values, alert) in cases) {
            contact.fill(values[0], values[1], values[2], values[3])
            send.performClick()
            // `toast()` is read right after the click, since these alerts come from local checks.
            assertEquals(alert, toast())
        }
        // None of the failed sends closed the screen.
        assertFalse(contact.isFinishing)
        // `clickStarts` returns the intent started by the click, here a WhatsApp chat link opened
        // with `ACTION_VIEW`.
        val chat = clickStarts(contact.findViewById(R.id.activity_contact_llWhatsappParent))
        assertEquals(Intent.ACTION_VIEW to "https://api.whatsapp.com/send?phone=+910000000000", chat.action to chat.dataString)
    }
}
