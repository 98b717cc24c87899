/*
 * Once the billing client connects, looks up the given product IDs as subscriptions (SUBS) through
 * the activity's billingClient and opens the purchase screen for each product returned. Apart from
 * the SKU type, the steps match InAppConsumeBillingListener.
 */
package com.pelviza.digimovieplex.ui.subscriptionPayment

import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams

class InAppTransactionBillingListener(
    private val productList: ArrayList<String>,
    private val activity: SubscriptionPaymentActivity
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // A failed setup only writes an info log, so the user sees no purchase screen and gets no
        // error.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(productList).setType(BillingClient.SkuType.SUBS)
            // The callback runs asynchronously after the store answers, so this method returns
            // before any purchase screen opens.
            activity.billingClient.querySkuDetailsAsync(params.build()) { billingResult1, skuDetailsList ->
                for (skuDetails in skuDetailsList!!) {
                    val billingParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build()
                    // The result is kept only when it is not OK, so on success it is null and
                    // nothing is logged.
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
     * A disconnect is not handled, so the connection is not restored here.
     */
    override fun onBillingServiceDisconnected() {}
}
