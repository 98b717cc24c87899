/*
 * Tests applying a promo code on SubscriptionPaymentActivity, reached from Main's Subscribe button
 * and the first plan. A known code opens a dialog with start and end dates, and Confirm toasts and
 * finishes the payment screen. The server still reports the user as not subscribed, while the app
 * marks the user subscribed locally. openPayment keeps the plans controller in a field, so a test
 * can resume the plans screen and see it finish once that local flag is set.
 */
package com.pelviza.digimovieplex.payment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.AppTestSupport.clickStarts
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.settings.SettingsTestSupport.clickForToast
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.settings.subscriptionPlans.SubscriptionPlansActivity
import com.pelviza.digimovieplex.ui.subscriptionPayment.SubscriptionPaymentActivity
import com.pelviza.digimovieplex.utils.Sharedpref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** The coupon on the payment screen: api/get-promo-subscripion, then api/promo-subscripion-confirm. */
@RunWith(RobolectricTestRunner::class)
class CouponTest {
    /**
     * Set by openPayment, which must run first; later steps resume this controller.
     */
    private lateinit var plans: ActivityController<SubscriptionPlansActivity>

    private fun openPayment(): SubscriptionPaymentActivity {
        val main = AppTestSupport.start<MainActivity>().get()
        plans = AppTestSupport.launch(clickStarts(main.findViewById(R.id.widget_toolbar_llSubscribe)))
        val grid = plans.get().findViewById<RecyclerView>(R.id.activity_subscription_plans_rvPlans)
        // The grid must have laid out three plan cards before card 0's Subscribe is tapped.
        AppTestSupport.waitFor("the plans") { grid.childCount == 3 }
        val next = clickStarts(grid.getChildAt(0).findViewById(R.id.tvSubscribe))
        // The plans screen is paused before payment opens, as it would be when covered, so a later
        // resume runs its resume logic.
        plans.pause()
        return AppTestSupport.launch<SubscriptionPaymentActivity>(next).get()
    }

    private fun SubscriptionPaymentActivity.enter(code: String) = findViewById<EditText>(R.id.activity_subscription_payment_etCode).setText(code)

    @Test
    fun aCatalogueCodeShowsItsDatesAndOnConfirmTheAppRecordsTheSubscription() {
        val account = AppTestSupport.signIn()
        val pay = openPayment()
        pay.enter("WELCOME30")
        pay.findViewById<View>(R.id.activity_subscription_payment_btnApply).performClick()
        AppTestSupport.waitFor("the coupon dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // WELCOME30's dialog must show today and today plus 30 days, in LocalDate's ISO form.
        assertEquals(listOf(LocalDate.now().toString(), LocalDate.now().plusDays(30).toString()),
            listOf(R.id.dialog_start_date, R.id.dialog_end_date).map { dialog.findViewById<TextView>(it).text.toString() })
        clickForToast(dialog.findViewById(R.id.dialog_btnConfirm), "Your subscription plan is now activated.")
        assertTrue(pay.isFinishing)
        // A code is no payment: the server keeps the promo order pending until an order is completed.
        assertEquals(false, AppTestSupport.server.user(account.token)!!["is_subscribed"])

        // Resuming the plans screen after a confirmed code finishes it, and the local flag reads
        // as subscribed even though the server says otherwise.
        plans.resume()
        assertTrue(plans.get().isFinishing)
        assertTrue(Sharedpref.isUserSubscribed(pay))
    }

    @Test
    fun anUnknownOrEmptyCodeStopsWithTheServersMessage() {
        val account = AppTestSupport.signIn()
        val pay = openPayment()
        // An unknown code and an empty one both toast the server's message, and neither opens a
        // dialog nor leaves the screen.
        for (code in listOf("NOSUCHCODE", "")) {
            pay.enter(code)
            clickForToast(pay.findViewById(R.id.activity_subscription_payment_btnApply), "Invalid promo code")
        }
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(pay.isFinishing)
        assertEquals(false, AppTestSupport.server.user(account.token)!!["is_subscribed"])
    }
}
