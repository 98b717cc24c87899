/*
 * Once the billing client connects, looks up the given product IDs as one-time (INAPP) products
 * through the activity's billingClient and opens the purchase screen for each product returned.
 * All work happens inside the setup callback of a billing-client connection, and a launch that
 * does not return OK is logged.
 */
package com.pelviza.digimovieplex.ui.subscriptionPayment

import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams

class InAppConsumeBillingListener(
    private val productList: ArrayList<String>,
    private val activity: SubscriptionPaymentActivity
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any setup result other than OK only writes an info log, and no query or purchase screen
        // is started.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(productList).setType(BillingClient.SkuType.INAPP)
            // The query answers asynchronously, and the lambda runs later with details only for
            // the IDs the store recognised.
            activity.billingClient.querySkuDetailsAsync(params.build()) { billingResult1, skuDetailsList ->
                for (skuDetails in skuDetailsList!!) {
                    val billingParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build()
                    // takeIf keeps the result only when the launch failed, so it is null on
                    // success and the error log below runs just for failures.
                    val responseCode =
                        activity.billingClient.launchBillingFlow(activity, billingParams)
                            .takeIf { it.responseCode != BillingClient.BillingResponseCode.OK }
                    responseCode?.let { BillingResult ->
                        Log.e("BillingClient", "Failed to launch billing flow $BillingResult")
                    }
                }
            }
        } else Log.i("PaymentActivity", "onBillingSetupFinished: ")
    }

    /**
     * A dropped connection is ignored here, with no reconnect attempt.
     */
    override fun onBillingServiceDisconnected() {}
}
