/*
 * Runs a plan purchase inside a WebView and reacts to each URL the page navigates to.
 * initializeBehavior configures the WebView and installs a client that inspects every requested
 * URL. It then loads a GET address built from the stored user ID and the plan ID passed to start.
 * A last path segment of paypal-success, or one fixed success address, leads to loadHomePage,
 * which marks the user subscribed, logs an event with the plan ID and closes. A last segment of
 * paypal-cancel shows a failure toast and closes.
 */
package com.pelviza.digimovieplex.ui.subscriptionPayment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivityPaypalPaymentBinding
import com.pelviza.digimovieplex.utils.NetworkConstants
import com.pelviza.digimovieplex.utils.Sharedpref
import com.facebook.appevents.AppEventsLogger
import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder

class PaypalPaymentActivity : BaseActivity() {

    private lateinit var binding: ActivityPaypalPaymentBinding

    /**
     * Read from the "id" extra. It stays empty when the intent has no extras, and it is the
     * ContentID logged on success.
     */
    private var planID: String = ""

    override fun defineLayoutResource(): Int {
        return R.layout.activity_paypal_payment
    }

    override fun initializeBinding() {
        binding = ActivityPaypalPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initializeBehavior() {
        // This is the same WebView the binding holds, looked up by id in the content view that
        // initializeBinding set.
        val webviewSSLCommerz = findViewById<WebView>(R.id.activity_paypal_payment_webviewSSLCommerz)
        webviewSSLCommerz!!.settings.javaScriptEnabled = true
        webviewSSLCommerz.settings.loadWithOverviewMode = true
        webviewSSLCommerz.settings.useWideViewPort = true
        webviewSSLCommerz.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    if (!TextUtils.isEmpty(url)) {
                        // The query is dropped before matching. For example, a path ending
                        // /pay/paypal-success?token=x yields the last segment paypal-success. A
                        // trailing slash leaves an empty last segment, which matches nothing.
                        val furl = getUrlWithoutParameters(url)
                        val arr = furl.split("/".toRegex()).toTypedArray()
                        if (arr[arr.size - 1].equals("paypal-success", ignoreCase = true)) {
                            loadHomePage()
                        } else if (arr[arr.size - 1].equals("paypal-cancel", ignoreCase = true)) {
                            Toast.makeText(
                                this@PaypalPaymentActivity,
                                "Transaction failed",
                                Toast.LENGTH_SHORT
                            ).show()
                            finish()
                        } else if (url.equals("https://www.streaming-portal.example/payment-success", ignoreCase = true)) {
                            loadHomePage()
                        }
                    }
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
                // Every URL is still loaded here, including those that triggered finish. Returning
                // true keeps the navigation inside this WebView.
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {}
        }

        val extras = intent.extras
        if (extras != null) {
            planID = extras.getString("id", "")
            // The user ID and plan ID are URL-encoded into the query string, and the result is
            // loaded with a plain GET.
            val postUrl = NetworkConstants.PAYMENT_WEBVIEW_LINK_PAYPAL + "?user_id=" +
                    URLEncoder.encode(Sharedpref.getUserID(this@PaypalPaymentActivity)) +
                    "&plan_id=" +
                    URLEncoder.encode(planID.toString())


            webviewSSLCommerz.loadUrl(postUrl)
            Log.d(TAG, "initializeBehavior: $postUrl")
        }
    }

    override fun initializeMusicPlayer() {}

    @Throws(URISyntaxException::class)
    private fun getUrlWithoutParameters(url: String): String {
        // The URI constructor throws URISyntaxException on a malformed URL. The caller catches it,
        // and the URL is then loaded without any branch being taken.
        val uri = URI(url)
        return URI(
            uri.scheme,
            uri.authority,
            uri.path,
            null,  // Ignore the query part of the input url
            uri.fragment
        ).toString()
    }

    /**
     * The order is toast, subscribed flag, event log, then finish, which returns to whichever
     * screen started this activity.
     */
    fun loadHomePage() {
        Toast.makeText(this, "Payment successful", Toast.LENGTH_SHORT).show()
        Sharedpref.setUserSubscribed(true, this@PaypalPaymentActivity)
        logEventSubscribed(planID)
        finish()
    }

    fun logEventSubscribed(id: String) {
        val logger = AppEventsLogger.newLogger(this)
        val params = Bundle()
        params.putString("ContentID", id)
        logger.logEvent("Subscribe", params)
    }

    companion object {
        private const val TAG = "PaypalPaymentActivity"
        /**
         * The "id" extra key must match the one initializeBehavior reads.
         */
        fun start(
            context: Context,
            planID: String,
        ) {
            val starter = Intent(context, PaypalPaymentActivity::class.java).apply {
                putExtra("id", planID)
            }
            context.startActivity(starter)
        }
    }
}
