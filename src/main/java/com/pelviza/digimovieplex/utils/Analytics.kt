/*
 * Sends app events to Firebase Analytics. Each public method packs its arguments into a Bundle and
 * logs it under a built-in Firebase event name or one of the custom names in the companion object.
 * Methods that check a user id return early with a debug log when it is empty, so no event is
 * sent. Most methods reassign the shared bundle field, while beginCheckout, purchase and
 * renewPurchase build a local Bundle. Prices for value-based events are parsed to Double, falling
 * back to 0.0.
 */
package com.pelviza.digimovieplex.utils

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

class Analytics(val activity: Activity) {

    companion object{
        private const val TAG = "FirebaseAnalytics"
        const val USER_ID = "user_id"
        const val TRAILER_ANALYTICS = "android_trailer_info"
        const val SUBSCRIPTION_PAGE_LOADED = "android_subscription_page_loaded"
        const val SUBSCRIPTION_PLAN_SELECTION = "android_subscription_plan_selection"
        const val SUBSCRIPTION_PAYMENT_SELECTION = "android_subscription_payment_selection"
        const val CONTACT_US_ANALYTICS = "android_contact_us"
        const val ADD_TO_CART_25 = "android_add_to_cart_25"
        const val BEGIN_CHECKOUT_25 = "android_begin_checkout_25"
        const val PURCHASE_25 = "android_purchase_25"
        const val RENEW_PURCHASE_25 = "android_renew_purchase_25"

    }
    /**
     * Each method that uses this field assigns a fresh Bundle before adding keys, so no keys carry
     * over between events; it stays uninitialized until the first such call.
     */
    private lateinit var bundle :Bundle

    /**
     * Resolved from the activity when the Analytics instance is created.
     */
    private var firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)


    /**
     * Logs the standard LOGIN event; here the user id is stored as a String, while the other
     * user-id events store it as an Int.
     */
    fun loginAnalytics(userId: String){
        if (userId.isEmpty()){
            Log.d(TAG, "loginAnalytics: userId is empty")
            return
        }

        Log.i(TAG, "loginAnalytics: Test Events")
        bundle = Bundle()
        bundle.putString(USER_ID, userId)
        bundle.putString("method","Login")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
    }

    fun trailerAnalytics(trailerId: String, userId: String){
        if (userId.isEmpty()){
            Log.d(TAG, "trailerAnalytics: userId is empty")
            return
        }
        bundle = Bundle()
        // toInt needs a decimal integer string; a non-numeric id throws NumberFormatException
        // before anything is logged.
        bundle.putInt(USER_ID,  userId.toInt())
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, trailerId)
        bundle.putString("method","Trailer View")
        firebaseAnalytics.logEvent(TRAILER_ANALYTICS, bundle)
    }

    /**
     * Logs the standard ADD_PAYMENT_INFO event with the price kept as text, not as a numeric
     * value.
     */
    fun subsAnalytics(planPrice:String,currency:String,paymentType:String){
        bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.PRICE, planPrice)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        bundle.putString("payment_type", paymentType)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, bundle)
    }

    /**
     * Sends only the numeric user id under the custom page-loaded event name.
     */
    fun subsPageAnalytics(userId: String){
        if (userId.isEmpty()){
            Log.d(TAG, "subsPageAnalytics: userId is empty")
            return
        }

        bundle = Bundle()
        bundle.putInt(USER_ID,  userId.toInt())
        firebaseAnalytics.logEvent(SUBSCRIPTION_PAGE_LOADED, bundle)
    }

    fun subSelectionAnalytics(planName:String,planId: String){
        bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,planName)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, planId)
        firebaseAnalytics.logEvent(SUBSCRIPTION_PLAN_SELECTION, bundle)
    }

    fun paymentSelectionAnalytics(planPrice:String, paymentType:String){
        bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.PRICE, planPrice)
        bundle.putString("payment_type", paymentType)
        firebaseAnalytics.logEvent(SUBSCRIPTION_PAYMENT_SELECTION, bundle)
    }

    fun contactUsAnalytics(userId: String){
        if (userId.isEmpty()){
            Log.d(TAG, "contactUsAnalytics: userId is empty")
            return
        }
        bundle = Bundle()
        bundle.putInt(USER_ID,  userId.toInt())
        bundle.putString("method","Contact us")
        firebaseAnalytics.logEvent(CONTACT_US_ANALYTICS, bundle)
    }

    /**
     * Carries the same keys as subSelectionAnalytics but logs under the ADD_TO_CART_25 name.
     */
    fun addToCart(planName:String,planId: String){
        bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,planName)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, planId)
        firebaseAnalytics.logEvent(ADD_TO_CART_25, bundle)
    }


    fun beginCheckout(planPrice:String, currency:String,orderId: String){
        // This local val shadows the bundle field, so the field is left unchanged.
        val bundle = Bundle()
        // For example, "499.00" is logged as 499.0, while an unparsable price such as "Rs 499" is
        // logged as 0.0.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, planPrice.toDoubleOrNull() ?: 0.0)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, orderId)
        firebaseAnalytics.logEvent(BEGIN_CHECKOUT_25, bundle)
    }

    fun purchase(userId: String,planPrice:String, currency:String){
        val bundle = Bundle()
        // The id goes through toInt as in trailerAnalytics, with no empty-string check first.
        bundle.putInt(USER_ID,  userId.toInt())
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, planPrice.toDoubleOrNull() ?: 0.0)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        firebaseAnalytics.logEvent(PURCHASE_25, bundle)
    }

    fun renewPurchase(transactionId: String,planPrice: String,currency: String ,paymentType: String,
                      planType: String, renewalTerm: String){
        val bundle = Bundle()
        // The transaction id, value, currency and payment type are the only keys put into the
        // bundle.
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, planPrice.toDoubleOrNull() ?: 0.0)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        bundle.putString("payment_type", paymentType)
        firebaseAnalytics.logEvent(RENEW_PURCHASE_25, bundle)
    }

}
