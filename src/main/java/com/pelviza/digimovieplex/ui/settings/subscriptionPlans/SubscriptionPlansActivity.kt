/*
 * Shows subscription plans from a plan API in a two-column grid, keeps the orders returned with
 * them, and lets the user open an order dialog, check their subscription status or refresh a
 * single order. Each network action checks connectivity and builds its API object with a listener.
 * It then runs the call in a main-thread coroutine between showLoader and hideProgressLoader.
 * Results come back through listener callbacks: onGetPlanSuccess fills the grid and orderList,
 * which openOrderDetails reads later, and a successful refresh calls callToPlans again to reload
 * both. onResume closes the screen when a stored redirection flag is set.
 */
package com.pelviza.digimovieplex.ui.settings.subscriptionPlans

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivitySubscriptionPlansBinding
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.subscriptionPayment.DialogOrderListFragment
import com.pelviza.digimovieplex.ui.subscriptionPayment.SubscriptionPaymentActivity
import com.pelviza.digimovieplex.utils.Analytics
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.Constants
import com.pelviza.digimovieplex.utils.ExtensionUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.api.GeneralResponse
import com.pelviza.digimovieplex.web.api.get.GetPlanApi
import com.pelviza.digimovieplex.web.api.get.SubscriptionRefreshApi
import com.pelviza.digimovieplex.web.api.post.SubscriptionStatusApi
import com.pelviza.digimovieplex.web.model.subscriptionPlans.Order
import com.pelviza.digimovieplex.web.model.subscriptionPlans.Plan
import com.pelviza.digimovieplex.web.model.subscriptionPlans.SubscriptionPlansResponseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *  This activity displays the available subscription plans and the user's orders
 */
class SubscriptionPlansActivity : BaseActivity(), GetPlanApi.GetPlanListener {
    companion object {
        private const val TAG = "SubscriptionPlans"
        /**
         * Starts the screen with no extras, because everything it shows comes from Sharedpref and
         * the plan API.
         */
        fun start(context: Context) {
            val starter = Intent(context, SubscriptionPlansActivity::class.java)
            context.startActivity(starter)
        }
    }

    private lateinit var binding: ActivitySubscriptionPlansBinding

    /**
     * Starts empty and is replaced only when a plans response carries a non-empty orders list. A
     * later response with no orders therefore leaves the earlier orders in place.
     */
    private var orderList: ArrayList<Order> = arrayListOf()

    private lateinit var analytics: Analytics

    /**
     * Initialize data related to binding
     */
    override fun initializeBinding() {
        binding = ActivitySubscriptionPlansBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * @return layout id
     */
    override fun defineLayoutResource(): Int = R.layout.activity_subscription_plans

    /**
     * Initialize all listeners and methods of class
     */
    override fun initializeBehavior() {
        analytics = Analytics(this)
        // Sends "0" as the user ID when none is stored.
        analytics.subsPageAnalytics(Sharedpref.getUserID(this) ?: "0")
        // The stored ID is converted with toString on a nullable value, so a missing ID is logged
        // as the text "null".
        ExtensionUtils.logEvent(
            this, "SubscribeAndroid", bundleOf(
                "user_id" to Sharedpref.getUserID(this)
                    .toString()
            )
        )
        // Plans are requested as soon as the screen's behavior is set up, so the grid and
        // orderList fill without user action.
        callToPlans()
        binding.imgBanner.setOnClickListener {
            // The user token is placed in the query string. The !! throws if no token is stored,
            // so tapping the banner while logged out crashes.
            val url =
                "https://streaming.example/subscriptions?token=${Sharedpref.getUserToken(this)!!}"
            Intent(Intent.ACTION_VIEW).also { it.data = Uri.parse(url) }.also { startActivity(it) }
        }
        binding.btnOrders.setOnClickListener {
            openOrderDetails()
        }
        binding.btnSubscriptionCheck.setOnClickListener {
            callToCheckSubscriptionStatus()
        }

    }

    /**
     *  Click listener on Back button
     */
    fun onBackClick(v: View) {
        // Both exit paths, this one and onBackPressed, clear TRIED_PLAYING_VIDEO_ID so no pending
        // video is carried back to the previous screen.
        Constants.TRIED_PLAYING_VIDEO_ID = ""
        finish()
    }

    /**
     * Function is mainly used to handle back button
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Constants.TRIED_PLAYING_VIDEO_ID = ""
    }

    /**
     * No music player on this screen
     */
    override fun initializeMusicPlayer() {

    }

    /**
     * Api to check subscription status of user plan
     */
    private fun callToCheckSubscriptionStatus() {
        // When offline only a toast is shown; no loader is started and no API object is built.
        if (isNetworkConnected()) {
            val subscriptionStatusApi = SubscriptionStatusApi(this, object :
                SubscriptionStatusApi.SubscriptionStatusApiListener {
                override fun onSubscriptionStatusSuccess(data: GeneralResponse) {
                    // A successful response stores the subscribed flag and opens MainActivity with
                    // true. A false response only shows a toast and leaves the stored flag
                    // unchanged.
                    if (data.success) {
                        hideProgressLoader()
                        Sharedpref.setUserSubscribed(true, this@SubscriptionPlansActivity)
                        CommonUtils.showToast(
                            this@SubscriptionPlansActivity,
                            "Your subscription plan is now activated."
                        )
                        MainActivity.start(this@SubscriptionPlansActivity, true)
                    } else {
                        CommonUtils.showToast(
                            this@SubscriptionPlansActivity,
                            "No subscription available for the user."
                        )
                    }
                }

                override fun onSubscriptionStatusFailed(msg: String) {
                    CommonUtils.showToast(this@SubscriptionPlansActivity, msg)
                }
            })

            // The loader is shown before the login check, so both branches must end by hiding it.
            // The final call also covers the logged-in path once the status call returns.
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                if (Sharedpref.isUserLoggedIn(this@SubscriptionPlansActivity)) {
                    // The cast throws if isUserLoggedIn is true but no token is stored.
                    val auth =
                        Sharedpref.getUserToken(this@SubscriptionPlansActivity) as String
                    subscriptionStatusApi.checkSubscriptionStatus(auth)
                } else {
                    hideProgressLoader()
                    CommonUtils.showToast(
                        this@SubscriptionPlansActivity,
                        "Kindly login first."
                    )
                }
                hideProgressLoader()
            }

        } else {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }

    /**
     * Api to refresh status of plan
     * @param order is the order whose status is refreshed
     */
    private fun callToRefreshSubscription(order: Order) {
        if (isNetworkConnected()) {
            val subscriptionStatusApi = SubscriptionRefreshApi(this, object :
                SubscriptionRefreshApi.SubscriptionRefreshListener {
                override fun onRefreshStatusSuccess(data: GeneralResponse) {
                    // On success, records the order's price and currency under the "refresh"
                    // label, then reloads plans so orderList reflects the new order state.
                    if (data.success) {
                        analytics.subsAnalytics(
                            order.price.toString(),
                            order.currency,
                            "refresh"
                        )
                        callToPlans()
                    }
                    // The server message is shown whether or not the refresh succeeded, and
                    // nothing is shown when the message or its text is null.
                    data.message?.msg?.let {
                        CommonUtils.showToast(this@SubscriptionPlansActivity, it)
                    }
                }

                override fun onRefreshStatusFailure(msg: String) {
                    CommonUtils.showToast(this@SubscriptionPlansActivity, msg)
                }
            })

            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                // The refresh is keyed by the gateway order ID, not by the plan ID.
                subscriptionStatusApi.getSubscriptionRefreshStatus(order.gateway_order_id)
                hideProgressLoader()
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }

    /**
     * Api to get list of plans
     */
    private fun callToPlans() {
        if (isNetworkConnected()) {
            val subscriptionDataApi = GetPlanApi(this, this)
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                // Logged-in users get the token-based plan request, which can also return their
                // orders. Other users get the plain plan list.
                if (Sharedpref.isUserLoggedIn(this@SubscriptionPlansActivity)) {
                    val token =
                        Sharedpref.getUserToken(this@SubscriptionPlansActivity) as String
                    subscriptionDataApi.getSubscriptionPlansInfoWithToken(token)
                } else {
                    subscriptionDataApi.getSubscriptionPlansInfo()
                }
                hideProgressLoader()
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }

    /**
     * Displays list of available plans and shown on UI
     * @param data is the plans response with plans and orders
     */
    override fun onGetPlanSuccess(data: SubscriptionPlansResponseModel) {
        // A response with success false shows nothing and leaves the current grid and orderList
        // unchanged.
        if (data.success) {
            Log.i(TAG, "onGetPlanSuccess: Ravi ${data.plans}")
            // The layout manager and adapter are replaced on every successful response, so a
            // reload after a refresh rebuilds the whole grid.
            binding.activitySubscriptionPlansRvPlans.layoutManager =
                GridLayoutManager(this, 2)
            binding.activitySubscriptionPlansRvPlans.adapter =
                PlansAdapter(this, data.plans, object : PlansAdapter.PlansListener {
                    override fun onPlanClick(data: Plan) {
                        // Builds the order ID from the plan ID; plan 12 gives "12_subscription".
                        val gatewayOrderId = "${data.id}_subscription"
                        analytics.subSelectionAnalytics(data.name, data.id.toString())
                        analytics.addToCart(data.name, data.id.toString())
                        // Payment starts with the Android discounted price as a string, plus the
                        // plan's currency and subtitle.
                        SubscriptionPaymentActivity.start(
                            this@SubscriptionPlansActivity,
                            gatewayOrderId,
                            data.id,
                            data.android_discounted_price.toString(),
                            data.currency,
                            data.subtitle
                        )
                    }
                })
            if (!data.orders.isNullOrEmpty()) {
                // The response list is cast to ArrayList rather than copied, and replaces the
                // previous orders.
                orderList = data.orders as ArrayList<Order>
            }
        }
    }

    /**
     * Show error message on GUI
     */
    override fun onGetPlanFailure(msg: String) {
        CommonUtils.showToast(this, msg)
    }

    /**
     * Shows the dialog with the user's orders
     */
    private fun openOrderDetails() {
        // The list is empty until a plans response with orders has arrived, so tapping the button
        // early shows "No order placed.".
        if (orderList.isNotEmpty()) {
            val dialogOrderListFragment =
                DialogOrderListFragment.getInstance(orderList, object :
                    DialogOrderListFragment.DialogSubscriptionOrderListener {
                    override fun onOrderStatusCheck() {
                        callToCheckSubscriptionStatus()
                    }

                    // Only the order is used for the refresh; the position is not passed on.
                    override fun onOrderStatusRefresh(order: Order, position: Int) {
                        callToRefreshSubscription(order)
                    }
                })
            dialogOrderListFragment.show(supportFragmentManager, dialogOrderListFragment.tag)
        } else {
            CommonUtils.showToast(this, "No order placed.")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the payment screen.
        redirectToLastActivity()
    }

    private fun redirectToLastActivity() {
        // The flag is cleared before onBackPressed, so the redirect happens once per set flag.
        // onBackPressed also clears TRIED_PLAYING_VIDEO_ID.
        if (Sharedpref.isUserRedirectionSubscribed(this)) {
            Sharedpref.setUserPaymentRedirectionSubscribed(false, this)
            onBackPressed()
        }
    }
}
