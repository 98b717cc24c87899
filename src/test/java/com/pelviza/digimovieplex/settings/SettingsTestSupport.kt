package com.pelviza.digimovieplex.settings

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.AppTestSupport
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.settings.subscriptionPlans.SubscriptionPlansActivity
import com.pelviza.digimovieplex.ui.subscriptionPayment.DialogOrderListFragment
import org.robolectric.shadows.ShadowToast

/** Test support for the settings and payment tests: screen hand-overs, the plans and their orders. */
object SettingsTestSupport {
    /** Clicks the view [id] of [from] and launches the activity it starts. */
    fun <T : Activity> open(from: Activity, id: Int, expected: Class<T>): T =
        AppTestSupport.launch(AppTestSupport.clickStarts(from.findViewById(id)), expected)

    /** Opens the plans from the toolbar's Subscribe and waits for the plan grid. */
    fun openPlans(main: MainActivity): SubscriptionPlansActivity {
        val plans = open(main, R.id.widget_toolbar_llSubscribe, SubscriptionPlansActivity::class.java)
        val grid = plans.findViewById<RecyclerView>(R.id.activity_subscription_plans_rvPlans)
        AppTestSupport.waitFor("the plans") { grid.childCount == 3 }
        return plans
    }

    /** Opens the orders sheet of [plans] and returns its view once it lists the orders. */
    fun ordersSheet(plans: SubscriptionPlansActivity): View {
        plans.findViewById<View>(R.id.btnOrders).performClick()
        fun sheet() = plans.supportFragmentManager.fragments.filterIsInstance<DialogOrderListFragment>().firstOrNull { it.isAdded && !it.isRemoving }
        AppTestSupport.waitFor("the orders sheet") { (sheet()?.view?.findViewById<RecyclerView>(R.id.rvOrder)?.childCount ?: 0) > 0 }
        return sheet()!!.requireView()
    }

    /** Clicks [view] and waits for the toast [text] that the click (not an earlier one) shows. */
    fun clickForToast(view: View, text: String) {
        ShadowToast.reset()
        view.performClick()
        AppTestSupport.waitForToast(text)
    }
}
