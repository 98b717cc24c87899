/*
 * Tests SubscriptionPaymentActivity's gateway rows against AppTestSupport.server. openPayment
 * reaches the first plan and waits until the server's gateways are laid out. Each gateway test
 * accepts the terms, taps a row and reads the orders created from the server's user record. It
 * checks through api/order-status which gateway each order names, and with no handler on the test
 * device each of these ends unpaid. One test completes an order on the server and follows the
 * status check to a subscribed user and full video playback.
 */
package com.pelviza.digimovieplex.payment

import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.AppTestSupport.Account
import com.pelviza.digimovieplex.AppTestSupport.clickStarts
import com.pelviza.digimovieplex.AppTestSupport.toast
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.settings.SettingsTestSupport
import com.pelviza.digimovieplex.settings.SettingsTestSupport.clickForToast
import com.pelviza.digimovieplex.ui.authentication.LoginActivity
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import com.pelviza.digimovieplex.ui.subscriptionPayment.PaypalPaymentActivity
import com.pelviza.digimovieplex.ui.subscriptionPayment.SSLCommerzPaymentActivity
import com.pelviza.digimovieplex.ui.subscriptionPayment.SubscriptionPaymentActivity
import com.pelviza.digimovieplex.utils.Sharedpref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Paying for a plan (SubscriptionPaymentActivity): each gateway path ends unpaid here. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    /**
     * Toast shown when a tapped gateway cannot be handled on the device.
     */
    private val notAvailable = "This payment method is not available on this device"

    /** Main -> Subscribe -> the first plan (Monthly, id 1), with the gateways from api/gateways shown. */
    private fun openPayment(): SubscriptionPaymentActivity {
        val plans = SettingsTestSupport.openPlans(AppTestSupport.start<MainActivity>().get())
        val grid = plans.findViewById<RecyclerView>(R.id.activity_subscription_plans_rvPlans)
        val pay = AppTestSupport.launch<SubscriptionPaymentActivity>(clickStarts(grid.getChildAt(0).findViewById(R.id.tvSubscribe))).get()
        // rlStripe turning visible is the sign that the gateways from the server have been
        // applied.
        AppTestSupport.waitFor("the gateways") { pay.findViewById<View>(R.id.rlStripe).visibility == View.VISIBLE }
        return pay
    }

    private fun SubscriptionPaymentActivity.acceptTerms() = findViewById<CheckBox>(R.id.activity_subscription_payment_chkTerms).setChecked(true)

    @Suppress("UNCHECKED_CAST")
    private fun orders(account: Account) = AppTestSupport.server.user(account.token)!!["orders"] as List<String>

    private fun gateway(order: String) =
        AppTestSupport.call("GET", "api/order-status?order_id=$order")["message"].asJsonObject["gateway"].asString

    private fun assertUnpaid(account: Account, pay: SubscriptionPaymentActivity) {
        // Both the server's record and the app's local flag must say not subscribed.
        assertEquals(false, AppTestSupport.server.user(account.token)!!["is_subscribed"])
        assertFalse(Sharedpref.isUserSubscribed(pay))
    }

    @Test
    fun theScreenShowsThePlanAndTheServersGatewaysAndPaysOnlyWithTermsAcceptedWhenSignedIn() {
        val pay = openPayment()
        assertTrue(AppTestSupport.visibleTexts(pay.window.decorView).containsAll(listOf("INR 149.0", "30 days of everything")))
        val shown = listOf(R.id.activity_subscription_payment_inapp, R.id.activity_subscription_payment_inconsumable,
            R.id.rlPhonePe, R.id.rlUpi, R.id.rlStripe, R.id.llPaytmContainer, R.id.rlBillDesk)
            .map { pay.findViewById<View>(it).visibility == View.VISIBLE }
        // The flags follow the id list in order: five rows are shown and the last two are hidden.
        assertEquals(listOf(true, true, true, true, true, false, false), shown)

        pay.findViewById<View>(R.id.rlStripe).performClick()
        // Without the terms accepted, a tap only toasts. With them, a guest is sent to
        // LoginActivity.
        assertEquals("Please accept the terms and conditions", toast())
        pay.acceptTerms()
        assertEquals(LoginActivity::class.java.name, clickStarts(pay.findViewById(R.id.rlStripe)).component!!.className)
    }

    @Test
    fun playBillingCreatesTheOrdersAndFindsNoPlayStore() {
        val account = AppTestSupport.signIn()
        val pay = openPayment()
        pay.acceptTerms()
        pay.findViewById<View>(R.id.activity_subscription_payment_inapp).performClick()
        // The first order is awaited before the second tap, so the two billing flows cannot
        // interleave their order creation.
        AppTestSupport.waitFor("the in-app order") { orders(account).size == 1 }
        pay.findViewById<View>(R.id.activity_subscription_payment_inconsumable).performClick()
        // Each billing flow writes one entry under the PaymentActivity log tag, so two entries
        // means both listeners have answered.
        AppTestSupport.waitFor("both billing listeners' answers") { ShadowLog.getLogsForTag("PaymentActivity").size == 2 }
        assertEquals(listOf("method-3", "method-3"), orders(account).map { gateway(it) })
        // With no store service on the test device, the billing client never becomes ready, so
        // nothing is paid.
        assertFalse(pay.billingClient.isReady)
        assertUnpaid(account, pay)
    }

    @Test
    fun phonePeCreatesItsOrderAndNoUpiAppTakesIt() {
        val account = AppTestSupport.signIn()
        val pay = openPayment()
        pay.acceptTerms()
        pay.findViewById<View>(R.id.rlUpi).performClick()
        // The rlUpi row only toasts and creates no order. The rlPhonePe row creates one order and
        // then toasts.
        assertEquals(notAvailable, toast())
        assertTrue(orders(account).isEmpty())
        clickForToast(pay.findViewById(R.id.rlPhonePe), notAvailable)
        assertEquals(listOf("phonepe"), orders(account).map { gateway(it) })
        assertUnpaid(account, pay)
    }

    @Test
    fun stripeCreatesItsOrderAndEndsUnpaid() {
        val account = AppTestSupport.signIn()
        val pay = openPayment()
        pay.acceptTerms()
        clickForToast(pay.findViewById(R.id.rlStripe), notAvailable)
        assertEquals(listOf("stripe"), orders(account).map { gateway(it) })
        assertUnpaid(account, pay)
    }

    @Test
    fun aPaymentItsGatewayCompletesSubscribesTheUserOnTheStatusCheckAndTheFullVideoPlays() {
        val account = AppTestSupport.signIn(device = true)
        val main = AppTestSupport.start<MainActivity>().get()
        val plans = SettingsTestSupport.openPlans(main)
        val grid = plans.findViewById<RecyclerView>(R.id.activity_subscription_plans_rvPlans)
        val pay = AppTestSupport.launch<SubscriptionPaymentActivity>(clickStarts(grid.getChildAt(0).findViewById(R.id.tvSubscribe))).get()
        AppTestSupport.waitFor("the gateways") { pay.findViewById<View>(R.id.rlPhonePe).visibility == View.VISIBLE }
        pay.acceptTerms()
        clickForToast(pay.findViewById(R.id.rlPhonePe), notAvailable)
        // completeOrder marks the single order completed on the server and returns true when it
        // finds it.
        assertTrue(AppTestSupport.server.completeOrder(orders(account).single()))

        val plansAgain = SettingsTestSupport.openPlans(main)
        // Refresh in the orders sheet checks the status and toasts that the subscription is
        // active.
        clickForToast(SettingsTestSupport.ordersSheet(plansAgain).findViewById(R.id.tvRefresh), "Your subscription is active")
        // The check button starts Main, toasts the activation and sets the local subscribed flag.
        val home = clickStarts(SettingsTestSupport.ordersSheet(plansAgain).findViewById(R.id.btnSubscriptionCheck))
        assertEquals("Your subscription plan is now activated.", toast())
        assertTrue(Sharedpref.isUserSubscribed(main))
        val again = AppTestSupport.launch<MainActivity>(home).get()
        // A subscribed Main hides the toolbar's Subscribe button.
        assertEquals(View.GONE, again.findViewById<View>(R.id.widget_toolbar_llSubscribe).visibility)

        VideoPlayerSimpleExoActivity.start(again, "101", "U", false, "", "", "", "", "0")
        val player = AppTestSupport.launch<VideoPlayerSimpleExoActivity>(AppTestSupport.nextStarted()!!).get()
        // Preparing the full video can take longer, so the wait is raised to 30000.
        AppTestSupport.waitFor("the full video", 30000) { player.player?.playbackState == Player.STATE_READY }
        assertTrue(player.player!!.currentMediaItem!!.playbackProperties!!.uri.toString().contains("/media/video/101/"))
        // Playing the full video must start no other activity.
        assertEquals(null, AppTestSupport.nextStarted())
    }

    @Test
    fun partnerWebPagesGetTheUserAndPlanAndEndUnpaid() {
        val account = AppTestSupport.signIn()
        val pay = openPayment()
        pay.acceptTerms()
        val paypal = AppTestSupport.launch<PaypalPaymentActivity>(clickStarts(pay.findViewById(R.id.rlPaytmAndPaypal))).get()
        val page = shadowOf(paypal.findViewById<WebView>(R.id.activity_paypal_payment_webviewSSLCommerz))
        // The payment page gets the signed-in user's id and plan id 1 in its query.
        assertEquals("https://streaming-app.example/paypal-mobile?user_id=${account.id}&plan_id=1", page.lastLoadedUrl)
        // This makes the page go to the cancel URL; the client then toasts a failure and finishes.
        page.webViewClient.shouldOverrideUrlLoading(paypal.findViewById(R.id.activity_paypal_payment_webviewSSLCommerz),
            "https://streaming-app.example/paypal-cancel")
        assertEquals("Transaction failed" to true, toast() to paypal.isFinishing)

        val cardIntent = clickStarts(pay.findViewById(R.id.rlCard))
        // The rlCard row passes the plan id "1" and the value 4 as extras.
        assertEquals("1" to 4, cardIntent.getStringExtra("id") to cardIntent.getIntExtra("value", 0))
        val card = AppTestSupport.launch<SSLCommerzPaymentActivity>(cardIntent).get()
        val cardPage = card.findViewById<WebView>(R.id.activity_paypal_payment_webviewSSLCommerz)
        shadowOf(cardPage).webViewClient.shouldOverrideUrlLoading(cardPage, "https://www.partner-site.example/fail-payment-ssl")
        assertEquals("Transaction failed" to true, toast() to card.isFinishing)
        // After both web pages fail, the user stays unpaid on the server and locally.
        assertUnpaid(account, pay)
    }
}
