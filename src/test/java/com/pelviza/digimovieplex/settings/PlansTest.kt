/*
 * Tests `SubscriptionPlansActivity`, opened from `MainActivity`. As a guest, the plans list shows
 * and the orders and status buttons give their guest messages. After sign-in, orders made through
 * `createOrder` appear as Pending, and a plan cell opens `SubscriptionPaymentActivity`. An unpaid
 * order leaves the user unsubscribed after both the status check and the order refresh. The
 * website banner is checked separately.
 */
package com.pelviza.digimovieplex.settings

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.AppTestSupport.clickStarts
import com.pelviza.digimovieplex.AppTestSupport.toast
import com.pelviza.digimovieplex.AppTestSupport.waitForToast
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.settings.SettingsTestSupport.openPlans
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.settings.subscriptionPlans.SubscriptionPlansActivity
import com.pelviza.digimovieplex.ui.subscriptionPayment.SubscriptionPaymentActivity
import com.pelviza.digimovieplex.utils.Sharedpref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Plans (SubscriptionPlansActivity): plans and orders from api/v3/getPlans, the status refresh, and the website banner. */
@RunWith(RobolectricTestRunner::class)
class PlansTest {
    /**
     * Creates an order for the user and plan through the API and returns its `order_id` as a
     * string; the other fields are fixed.
     */
    private fun createOrder(account: AppTestSupport.Account, planId: Int) =
        AppTestSupport.call("POST", "api/create_order", """{"user_id":"${account.id}","plan_id":"$planId","payment_method":5,"platform":1}""")["order_id"].asString

    @Test
    fun plansShowWithTheSignedInUsersOrdersAndAPlanOpensThePaymentScreen() {
        val main = AppTestSupport.start<MainActivity>().get()
        // Opened before any sign-in, so this screen shows the guest state.
        val guestPlans = openPlans(main)
        val texts = AppTestSupport.visibleTexts(guestPlans.findViewById(R.id.activity_subscription_plans_rvPlans))
        assertTrue(texts.containsAll(listOf("Monthly", "INR 149.0", "Yearly", "INR 999.0")))
        // The plans list includes Monthly and Yearly but not the App Store quarterly plan.
        assertFalse(texts.contains("Quarterly (App Store)"))
        guestPlans.findViewById<View>(R.id.btnOrders).performClick()
        assertEquals("No order placed.", toast())
        guestPlans.findViewById<View>(R.id.btnSubscriptionCheck).performClick()
        waitForToast("Kindly login first.")

        val account = AppTestSupport.signIn()
        // Plan 2 is the one priced INR 999.0 in the orders sheet below.
        createOrder(account, 2)
        val plans = openPlans(main)
        // Keeps only the price and status texts, so the check is that the order shows INR 999.0
        // followed by Pending.
        assertEquals(listOf("INR 999.0", "Pending"), AppTestSupport.visibleTexts(SettingsTestSupport.ordersSheet(plans)).filter { it == "INR 999.0" || it == "Pending" })
        val grid = plans.findViewById<RecyclerView>(R.id.activity_subscription_plans_rvPlans)
        // The first cell is plan 1, and its extras must match: product id "1_subscription", price
        // "149.0" in INR.
        val pay = clickStarts(grid.getChildAt(0).findViewById(R.id.tvSubscribe))
        assertEquals(SubscriptionPaymentActivity::class.java.name, pay.component!!.className)
        assertEquals(listOf("1_subscription", 1, "149.0", "INR", "30 days of everything"), listOf(pay.getStringExtra("product_id"),
            pay.getIntExtra("id", 0), pay.getStringExtra("price"), pay.getStringExtra("currency"), pay.getStringExtra("validity")))
        AppTestSupport.backArrowCloses(plans)
    }

    @Test
    fun statusCheckAndOrderRefreshKeepTheUserUnsubscribedWhileTheOrderIsUnpaid() {
        val account = AppTestSupport.signIn()
        // Plan 1's order is left unpaid, so neither the status check nor the refresh can find a
        // subscription.
        createOrder(account, 1)
        val plans = openPlans(AppTestSupport.start<MainActivity>().get())
        plans.findViewById<View>(R.id.btnSubscriptionCheck).performClick()
        waitForToast("No subscription available for the user.")
        SettingsTestSupport.ordersSheet(plans).findViewById<View>(R.id.tvRefresh).performClick()
        waitForToast("Payment is still pending")
        // After both replies, the stored flag still says the user is not subscribed.
        assertFalse(Sharedpref.isUserSubscribed(plans))
    }

    @Test
    fun theBannerOpensTheSubscriptionWebsiteForTheUser() {
        val account = AppTestSupport.signIn()
        val plans = openPlans(AppTestSupport.start<MainActivity>().get())
        val site = clickStarts(plans.findViewById(R.id.img_banner))
        // The banner opens the subscriptions site with the signed-in user's token as a query
        // parameter.
        assertEquals(Intent.ACTION_VIEW to "https://streaming.example/subscriptions?token=${account.token}", site.action to site.dataString)
    }
}
