/*
 * Shows one plan passed in through start, and every payment button follows one sequence: pay
 * checks terms, login and network, records the method in paymentMethod, then runs a
 * gateway-specific action. Most actions create a server order whose listener callback comes back
 * to this activity; the order id is kept in orderId and reused when the payment is reported
 * through PaymentSuccessApi. A successful report marks the user subscribed and closes the screen.
 * Store billing, PhonePe intents and promo codes branch off this path but end in the same
 * subscribed step. The rows showGateways controls stay hidden until the gateway status call
 * answers.
 */
package com.pelviza.digimovieplex.ui.subscriptionPayment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivitySubscriptionPaymentBinding
import com.pelviza.digimovieplex.databinding.DialogCouponConfirmBinding
import com.pelviza.digimovieplex.ui.authentication.LoginActivity
import com.pelviza.digimovieplex.utils.Analytics
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.api.get.ConfirmPromoCodeApi
import com.pelviza.digimovieplex.web.api.get.GetPromoSubscriptionApi
import com.pelviza.digimovieplex.web.api.post.CreateOrderApi
import com.pelviza.digimovieplex.web.api.post.CreateOrderConsumable
import com.pelviza.digimovieplex.web.api.post.CreateOrderInApp
import com.pelviza.digimovieplex.web.api.post.PayTMChecksumApi
import com.pelviza.digimovieplex.web.api.post.PaymentGatewayStatusApi
import com.pelviza.digimovieplex.web.api.post.PaymentSuccessApi
import com.pelviza.digimovieplex.web.model.payment.CreateOrderRequestBody
import com.pelviza.digimovieplex.web.model.payment.CreateOrderResponseModel
import com.pelviza.digimovieplex.web.model.payment.GetPromoResponseModel
import com.pelviza.digimovieplex.web.model.payment.PayTMChecksumRequestModel
import com.pelviza.digimovieplex.web.model.payment.PayTMChecksumResponseModel
import com.pelviza.digimovieplex.web.model.payment.PaymentGatewayStatusDetails
import com.pelviza.digimovieplex.web.model.payment.PaymentGatewayStatusResponse
import com.pelviza.digimovieplex.web.model.payment.PaymentSuccessRequestModel
import com.pelviza.digimovieplex.web.model.payment.PhonePeResponse
import com.phonepe.intent.sdk.api.PhonePe
import com.phonepe.intent.sdk.api.TransactionRequestBuilder
import com.phonepe.intent.sdk.api.UPIApplicationInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the chosen plan with the gateways the server enables; each gateway creates an order first
 * and reports the payment to the server after.
 */
class SubscriptionPaymentActivity : BaseActivity(),
    PaymentGatewayStatusApi.PaymentGatewayStatusListener, CreateOrderApi.CreateOrderListener,
    CreateOrderInApp.CreateOrderInAppListener, CreateOrderConsumable.CreateOrderConsumableListener,
    PaymentSuccessApi.PaymentSuccessListener, PayTMChecksumApi.GenerateChecksumListener,
    GetPromoSubscriptionApi.GetPromoSubscriptionListener, ConfirmPromoCodeApi.PromoListener,
    UpiListDialogFragment.UpiListDialogListener, PurchasesUpdatedListener {

    companion object {
        private const val TAG = "SubscriptionPayment"
        /**
         * Request code matched in onActivityResult for the PhonePe intent.
         */
        private const val REQUEST_PHONEPE = 1001
        /**
         * Platform value sent in every order body.
         */
        private const val PLATFORM_ANDROID = 1
        /**
         * Values stored in paymentMethod and sent with the order; onCreateOrderSuccess branches on
         * them.
         */
        private const val METHOD_PAYTM = 1
        private const val METHOD_PAYU = 2
        private const val METHOD_GOOGLE = 3
        private const val METHOD_STRIPE = 4
        private const val METHOD_PHONEPE = 5
        private const val METHOD_BILLDESK = 6
        /**
         * Type argument passed to SSLCommerzPaymentActivity.start by the card and regional rows.
         */
        private const val SSL_TYPE_CARD = 4
        private const val SSL_TYPE_SSLCOMMERZ = 0
        /**
         * Package the PhonePe intent targets when its own row is tapped.
         */
        private const val PHONEPE_PACKAGE = "com.phonepe.app"
        private const val PAYTM_MID = ""
        /**
         * Fixed fields of the checksum request built in onCreateOrderSuccess; the callback
         * constant is completed with the order id.
         */
        private const val PAYTM_INDUSTRY_TYPE = "Retail"
        private const val PAYTM_CHANNEL = "WAP"
        private const val PAYTM_WEBSITE = "DEFAULT"
        private const val PAYTM_CALLBACK = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID="

        /**
         * Starts this screen with the plan's extras, which initializeBehavior reads back under the
         * same keys.
         */
        fun start(
            context: Context,
            productId: String,
            planId: Int,
            price: String,
            currency: String,
            validity: String
        ) {
            val starter = Intent(context, SubscriptionPaymentActivity::class.java).apply {
                putExtra("product_id", productId)
                putExtra("id", planId)
                putExtra("price", price)
                putExtra("currency", currency)
                putExtra("validity", validity)
            }
            context.startActivity(starter)
        }
    }

    private lateinit var binding: ActivitySubscriptionPaymentBinding
    /**
     * Assigned only in startBilling after a store order succeeds; as lateinit, reading it earlier
     * throws.
     */
    lateinit var billingClient: BillingClient
    private lateinit var analytics: Analytics
    private var productId = ""
    private var planId = 0
    private var price = ""
    private var currency = ""
    /**
     * Set by the last successful order creation and sent again when the payment is reported.
     */
    private var orderId = ""
    /**
     * Set by pay before each action and read by orderBody and onCreateOrderSuccess.
     */
    private var paymentMethod = 0
    /**
     * Package the PhonePe intent targets; set in payWithPhonePe and read in startPhonePe.
     */
    private var targetApp = ""
    /**
     * Code from the coupon field, kept so the confirm call sends the same code that was checked.
     */
    private var promoCode = ""

    override fun defineLayoutResource(): Int = R.layout.activity_subscription_payment

    override fun initializeBinding() {
        binding = ActivitySubscriptionPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initializeBehavior() {
        analytics = Analytics(this)
        // Price and currency are read once here and reused for analytics and the checksum request.
        intent.extras?.let {
            productId = it.getString("product_id", "")
            planId = it.getInt("id")
            price = it.getString("price", "")
            currency = it.getString("currency", "")
            binding.activitySubscriptionTvSubscription.text = "$currency $price"
            binding.activitySubscriptionPaymentTvValidity.text = it.getString("validity", "")
        }
        // Hides the gateway rows until the status call answers.
        showGateways(null)

        binding.activitySubscriptionPaymentTvApplyCoupon.setOnClickListener {
            binding.activitySubscriptionPaymentLlCoupon.isVisible =
                !binding.activitySubscriptionPaymentLlCoupon.isVisible
        }
        binding.activitySubscriptionPaymentBtnApply.setOnClickListener { applyCoupon() }
        binding.activitySubscriptionPaymentBtnClear.setOnClickListener {
            binding.activitySubscriptionPaymentEtCode.text.clear()
        }

        // Both store buttons create an order with METHOD_GOOGLE; they differ in the api and in the
        // billing listener started afterwards.
        binding.activitySubscriptionPaymentInapp.setOnClickListener {
            pay(METHOD_GOOGLE, "google") {
                callApi { CreateOrderInApp(this, this).createOrderPurchase(orderBody()) }
            }
        }
        binding.activitySubscriptionPaymentInconsumable.setOnClickListener {
            pay(METHOD_GOOGLE, "google") {
                callApi { CreateOrderConsumable(this, this).createOrderConsumable(orderBody()) }
            }
        }
        binding.activitySubscriptionTvPayTM.setOnClickListener {
            pay(METHOD_PAYTM, "paytm") { createOrder(orderBody()) }
        }
        // Three rows share one listener and send the same order.
        val payu = View.OnClickListener { pay(METHOD_PAYU, "payu") { createOrder(orderBody()) } }
        binding.rlPayu.setOnClickListener(payu)
        binding.rlNetBanking.setOnClickListener(payu)
        binding.rlWallet.setOnClickListener(payu)
        // These orders set a flag on the body in addition to the method.
        binding.rlStripe.setOnClickListener {
            pay(METHOD_STRIPE, "stripe") { createOrder(orderBody().apply { stripe = true }) }
        }
        binding.rlBillDesk.setOnClickListener {
            pay(METHOD_BILLDESK, "billdesk") { createOrder(orderBody().apply { billdesk = true }) }
        }
        binding.rlPhonePe.setOnClickListener {
            pay(METHOD_PHONEPE, "phonepe") { payWithPhonePe(PHONEPE_PACKAGE) }
        }
        // UPI uses the PhonePe method but first asks which installed UPI app to use.
        binding.rlUpi.setOnClickListener { pay(METHOD_PHONEPE, "upi") { showUpiApps() } }
        binding.rlPaytmAndPaypal.setOnClickListener {
            // These three rows store method 0 and open their own activity instead of creating an
            // order here.
            pay(0, "paypal") { PaypalPaymentActivity.start(this, planId.toString()) }
        }
        binding.rlCard.setOnClickListener {
            pay(0, "card") { SSLCommerzPaymentActivity.start(this, planId.toString(), SSL_TYPE_CARD) }
        }
        binding.tvBangladeshCheck.setOnClickListener {
            pay(0, "sslcommerz") {
                SSLCommerzPaymentActivity.start(this, planId.toString(), SSL_TYPE_SSLCOMMERZ)
            }
        }

        // Gateway status is fetched once, and its answer calls showGateways.
        if (isNetworkConnected()) {
            callApi { callToPaymentGatewayStatus(PaymentGatewayStatusApi(this, this)) }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }

    override fun initializeMusicPlayer() {}

    /**
     * Runs a suspending api call on the main thread between showing and hiding the loader; the
     * loader is hidden only after call returns normally.
     */
    private fun callApi(call: suspend () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            showLoader()
            call()
            hideProgressLoader()
        }
    }

    /**
     * Checks run in order: terms, login, network, and the first failing one stops the payment.
     * paymentMethod is set only when all pass, so orderBody, which reads it, must run inside
     * action.
     */
    private fun pay(method: Int, paymentType: String, action: () -> Unit) {
        if (!binding.activitySubscriptionPaymentChkTerms.isChecked) {
            CommonUtils.showToast(this, "Please accept the terms and conditions")
        } else if (!Sharedpref.isUserLoggedIn(this)) {
            LoginActivity.start(this)
        } else if (!isNetworkConnected()) {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        } else {
            paymentMethod = method
            analytics.paymentSelectionAnalytics(price, paymentType)
            action()
        }
    }

    /**
     * A missing user id is sent as an empty string.
     */
    private fun orderBody() = CreateOrderRequestBody(
        planId.toString(), Sharedpref.getUserID(this) ?: "", paymentMethod, PLATFORM_ANDROID
    )

    private fun createOrder(body: CreateOrderRequestBody) {
        callApi { CreateOrderApi(this, this).createOrder(body) }
    }

    private fun gatewayNotAvailable() {
        CommonUtils.showToast(this, "This payment method is not available on this device")
    }

    private fun showGateways(gateways: PaymentGatewayStatusDetails?) {
        // A null response or a false flag hides a row; the google flag controls three views at
        // once.
        val google = gateways?.google == true
        binding.activitySubscriptionTvinAppPayment.isVisible = google
        binding.activitySubscriptionPaymentInapp.isVisible = google
        binding.activitySubscriptionPaymentInconsumable.isVisible = google
        binding.llPaytmContainer.isVisible = gateways?.paytm == true
        binding.activitySubscriptionTvPayTM.isVisible = gateways?.paytm == true
        binding.rlPhonePe.isVisible = gateways?.phonepe == true
        binding.rlUpi.isVisible = gateways?.phonepe == true
        binding.rlStripe.isVisible = gateways?.stripe == true
        binding.rlBillDesk.isVisible = gateways?.billdesk == true
    }

    override fun onPaymentGatewayStatusSuccess(data: PaymentGatewayStatusResponse) {
        // A response with success false leaves the rows as they are.
        if (data.success) showGateways(data.data)
    }

    override fun onPaymentGatewayStatusFailure(msg: String) {
        CommonUtils.showToast(this, msg)
    }

    /**
     * Shared by the three order callbacks: on success it stores orderId and logs the checkout, and
     * callers go on only when it returns true.
     */
    private fun orderCreated(data: CreateOrderResponseModel): Boolean {
        if (!data.success) {
            CommonUtils.showToast(this, "Transaction failed")
            return false
        }
        orderId = data.order_id
        analytics.beginCheckout(price, currency, orderId)
        return true
    }

    override fun onCreateOrderSuccess(data: CreateOrderResponseModel) {
        if (!orderCreated(data)) return
        // The stored method picks the next step: a PayTM order requests a checksum for it, and a
        // PhonePe order opens the payment app with the payload the server returned.
        when (paymentMethod) {
            METHOD_PAYTM -> callApi {
                PayTMChecksumApi(this, this).getPayTMChecksum(
                    PayTMChecksumRequestModel(
                        PAYTM_MID, orderId, Sharedpref.getUserID(this) ?: "", PAYTM_INDUSTRY_TYPE,
                        PAYTM_CHANNEL, price, PAYTM_WEBSITE, PAYTM_CALLBACK + orderId
                    )
                )
            }
            METHOD_PHONEPE -> startPhonePe(data.phonepe)
            else -> gatewayNotAvailable()
        }
    }

    override fun onCreateOrderFailure(msg: String?) {
        CommonUtils.showToast(this, msg ?: "Transaction failed")
    }

    override fun onChecksumGenerateSuccess(data: PayTMChecksumResponseModel) {
        if (data.token.isNullOrEmpty()) CommonUtils.showToast(this, "Transaction failed")
        else gatewayNotAvailable()
    }

    override fun onChecksumGenerateFailure(msg: String) {
        CommonUtils.showToast(this, msg)
    }

    /**
     * A failing or empty app query shows the not-available message instead of the chooser.
     */
    private fun showUpiApps() {
        val upiApps = try {
            PhonePe.getUpiApps()
        } catch (e: Exception) {
            null
        }
        if (upiApps.isNullOrEmpty()) gatewayNotAvailable()
        else UpiListDialogFragment.getInstance(upiApps, this).show(supportFragmentManager, TAG)
    }

    override fun onUpiAppSelected(upiApp: UPIApplicationInfo) {
        // The chosen app's package becomes the intent target for the order created next.
        payWithPhonePe(upiApp.packageName)
    }

    private fun payWithPhonePe(app: String) {
        // Stores the target for startPhonePe, then creates an order marked as a PhonePe order.
        targetApp = app
        createOrder(orderBody().apply {
            phonepe = true
            targetApp = app
        })
    }

    private fun startPhonePe(phonepe: PhonePeResponse?) {
        val request = phonepe?.payload?.request
        // Any missing piece of the server's PhonePe data fails the transaction before the SDK is
        // called.
        if (request == null || phonepe.checksum == null || phonepe.endpoint == null) {
            CommonUtils.showToast(this, "Transaction failed")
            return
        }
        // An SDK exception becomes a null intent, which shows the not-available message.
        val intent = try {
            PhonePe.getImplicitIntent(
                this,
                TransactionRequestBuilder().setData(request).setChecksum(phonepe.checksum)
                    .setUrl(phonepe.endpoint).build(),
                targetApp
            )
        } catch (e: Exception) {
            null
        }
        if (intent == null) gatewayNotAvailable() else startActivityForResult(intent, REQUEST_PHONEPE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reports the stored orderId for any result code; onPaymentSuccess then shows success or
        // failure from the server's answer.
        if (requestCode == REQUEST_PHONEPE) reportPayment(PaymentSuccessRequestModel(orderId))
    }

    override fun onCreateOrderInAppSuccess(data: CreateOrderResponseModel) {
        // The store purchase starts only once the server order exists, so the purchase can be
        // reported against orderId.
        if (orderCreated(data)) startBilling(InAppTransactionBillingListener(arrayListOf(productId), this))
    }

    override fun onCreateOrderInAppFailure(msg: String) {
        CommonUtils.showToast(this, msg)
    }

    override fun onCreateOrderConsumableSuccess(data: CreateOrderResponseModel) {
        if (orderCreated(data)) startBilling(InAppConsumeBillingListener(arrayListOf(productId), this))
    }

    override fun onCreateOrderConsumableFailure(msg: String?) {
        CommonUtils.showToast(this, msg ?: "Transaction failed")
    }

    private fun startBilling(listener: BillingClientStateListener) {
        // A new client is built for each purchase, with this activity as its purchases listener;
        // the given state listener receives the connection result.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()
        billingClient.startConnection(listener)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Any code other than OK shows failure. Each purchase in the PURCHASED state is reported
        // with the server order id, the store token, the store order id and its first product id;
        // pending purchases are not reported.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            CommonUtils.showToast(this, "Transaction failed")
            return
        }
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach {
            reportPayment(
                PaymentSuccessRequestModel(orderId, it.purchaseToken, it.orderId, it.skus.firstOrNull())
            )
        }
    }

    private fun reportPayment(request: PaymentSuccessRequestModel) {
        callApi { PaymentSuccessApi(this, this).orderSuccess(request) }
    }

    override fun onPaymentSuccess(data: CreateOrderResponseModel) {
        if (data.success) {
            // A missing user id is sent to analytics as "0"; the purchase is recorded before the
            // user is marked subscribed.
            val userId = Sharedpref.getUserID(this) ?: "0"
            analytics.purchase(userId, price, currency)
            CommonUtils.setAppsFlyerSubscribeInfo(this, userId)
            subscribed("Payment successful")
        } else {
            CommonUtils.showToast(this, "Transaction failed")
        }
    }

    override fun onPaymentFailure(msg: String) {
        CommonUtils.showToast(this, msg)
    }

    private fun subscribed(message: String) {
        // Both subscription flags are stored before the screen closes, on the payment and promo
        // paths alike.
        Sharedpref.setUserSubscribed(true, this)
        Sharedpref.setUserPaymentRedirectionSubscribed(true, this)
        CommonUtils.showToast(this, message)
        finish()
    }

    private fun applyCoupon() {
        // Login is required before a code is checked; the trimmed code is kept in promoCode for
        // the confirm step.
        if (!Sharedpref.isUserLoggedIn(this)) {
            LoginActivity.start(this)
            return
        }
        promoCode = binding.activitySubscriptionPaymentEtCode.text.toString().trim()
        hideKeyboard()
        callApi {
            GetPromoSubscriptionApi(this, this).getPromo(promoCode, Sharedpref.getUserToken(this) ?: "")
        }
    }

    override fun onGetPromoSuccess(data: GetPromoResponseModel) {
        if (!data.success) {
            CommonUtils.showToast(this, data.error)
            return
        }
        // A valid code shows its start and end dates; confirming sends the same promoCode again,
        // and only the confirm answer activates the plan.
        val dialog = Dialog(this)
        val dialogBinding = DialogCouponConfirmBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.dialogStartDate.text = data.startDt
        dialogBinding.dialogEndDate.text = data.endDt
        dialogBinding.dialogBtnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.dialogBtnConfirm.setOnClickListener {
            dialog.dismiss()
            callApi {
                ConfirmPromoCodeApi(this, this)
                    .confirmPromo(promoCode, Sharedpref.getUserToken(this) ?: "")
            }
        }
        dialog.show()
    }

    override fun onGetPromoFailure(msg: String) {
        CommonUtils.showToast(this, msg)
    }

    override fun onPromoCodeSuccess(data: GetPromoResponseModel) {
        // A confirmed code marks the user subscribed just as a payment does; otherwise the
        // server's error text is shown.
        if (data.success) subscribed("Your subscription plan is now activated.")
        else CommonUtils.showToast(this, data.error)
    }

    override fun onPromoCodeFailure(msg: String) {
        CommonUtils.showToast(this, msg)
    }
}
