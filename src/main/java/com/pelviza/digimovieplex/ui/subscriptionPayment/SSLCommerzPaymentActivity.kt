/*
 * Runs a plan purchase in a WebView on one of several payment pages chosen by an integer type, and
 * reacts to the pages the flow reaches. initializeBehavior configures the WebView and installs a
 * client that matches the last path segment of each requested URL. It picks the page address from
 * the "value" extra and POSTs a form body built from the stored user token and the "id" extra.
 * Three success segments lead to loadSubscriptionDetails, which marks the user subscribed, logs an
 * event and starts MainActivity. The failure and cancel segments show a toast and finish. Use
 * start so that both extras are present.
 */
package com.pelviza.digimovieplex.ui.subscriptionPayment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivityPaypalPaymentBinding
import com.pelviza.digimovieplex.ui.authentication.LoginActivity
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.utils.NetworkConstants
import com.pelviza.digimovieplex.utils.Sharedpref
import com.facebook.appevents.AppEventsLogger
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder

class SSLCommerzPaymentActivity : BaseActivity() {

    /**
     * The payment type from the "value" extra. It is 0 when absent, which selects the default
     * page.
     */
    private var type: Int = 0

    /**
     * Reuses the layout and binding of PaypalPaymentActivity, so the WebView property carries that
     * name.
     */
    private lateinit var binding: ActivityPaypalPaymentBinding

    private var planID: String = ""

    override fun defineLayoutResource(): Int {
        return R.layout.activity_paypal_payment
    }

    override fun initializeBinding() {
        binding = ActivityPaypalPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initializeBehavior() {

        binding.activityPaypalPaymentWebviewSSLCommerz.getSettings()
            .setJavaScriptEnabled(true);
        binding.activityPaypalPaymentWebviewSSLCommerz.getSettings()
            .setLoadWithOverviewMode(true);
        binding.activityPaypalPaymentWebviewSSLCommerz.getSettings()
            .setUseWideViewPort(true);
        // DOM storage is enabled here, which PaypalPaymentActivity does not do.
        binding.activityPaypalPaymentWebviewSSLCommerz.getSettings().setDomStorageEnabled(true)


        binding.activityPaypalPaymentWebviewSSLCommerz.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {

                    if (!TextUtils.isEmpty(url)) {
                        // The query is removed before matching. For example, a path ending
                        // /fail-payment-ssl?tran=1 gives the last segment fail-payment-ssl and
                        // takes the failure branch.
                        val furl: String = getUrlWithoutParameters(url)
                        val arr: Array<String> =
                            furl.split("/".toRegex()).toTypedArray()
                        if (arr.size > 0) {
                            // Matching ignores case. success-payment-ssl,
                            // success-payment-ssl-mobile and payment-success each show the same
                            // toast and call loadSubscriptionDetails.
                            if (arr[arr.size - 1].equals("success-payment-ssl", ignoreCase = true)) {
                                Toast.makeText(
                                    this@SSLCommerzPaymentActivity,
                                    "Payment successful",
                                    Toast.LENGTH_SHORT
                                ).show()
                                loadSubscriptionDetails()
                            } else if (arr[arr.size - 1].equals(
                                    "success-payment-ssl-mobile",
                                    ignoreCase = true
                                )
                            ) {
                                Toast.makeText(
                                    this@SSLCommerzPaymentActivity,
                                    "Payment successful",
                                    Toast.LENGTH_SHORT
                                ).show()
                                loadSubscriptionDetails()
                            } else if (arr[arr.size - 1].equals(
                                    "payment-success",
                                    ignoreCase = true
                                )
                            ) {
                                Toast.makeText(
                                    this@SSLCommerzPaymentActivity,
                                    "Payment successful",
                                    Toast.LENGTH_SHORT
                                ).show()
                                loadSubscriptionDetails()
                            } else if (arr[arr.size - 1].equals(
                                    "fail-payment-ssl",
                                    ignoreCase = true
                                )
                            ) {
                                Toast.makeText(
                                    this@SSLCommerzPaymentActivity,
                                    "Transaction failed",
                                    Toast.LENGTH_SHORT
                                ).show()
                                finish()
                            } else if (arr[arr.size - 1].equals("my-account", ignoreCase = true)) {
                                Toast.makeText(
                                    this@SSLCommerzPaymentActivity,
                                    "Cancelled",
                                    Toast.LENGTH_SHORT
                                ).show()
                                finish()
                            }
                        }
                    }
                } catch (e: URISyntaxException) {
                    if (e.message != null) {
                        if (!TextUtils.isEmpty(e.message)) {
                            e.printStackTrace()
                        }
                    }
                }


                // Every URL is still loaded after matching, including those that triggered finish.
                // Returning true keeps navigation inside this WebView instead of handing it to the
                // system.
                view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {

            }
        });

        var postUrl = ""

        val typeExtras = intent.extras
        if (typeExtras != null) {
            type = typeExtras.getInt("value", 0)
            // Types 6, 7, 8 and 4 each select their own NetworkConstants link. Any other value,
            // including the default 0, selects PAYMENT_WEBVIEW_LINK_SSL_COMMERZ. For example,
            // start(context, id, 7) posts to PAYMENT_WEBVIEW_LINK_NAGAD.
            postUrl = when (type) {
                6 -> {
                    NetworkConstants.PAYMENT_WEBVIEW_LINK_BKASH
                }
                7 -> {
                    NetworkConstants.PAYMENT_WEBVIEW_LINK_NAGAD
                }
                8 -> {
                    NetworkConstants.PAYMENT_WEBVIEW_LINK_ROCKET
                }
                4 -> {
                    NetworkConstants.PAYMENT_WEBVIEW_LINK_CARD
                }
                else -> {
                    NetworkConstants.PAYMENT_WEBVIEW_LINK_SSL_COMMERZ
                }
            }
        }

        // The token is read once. Whether it is empty decides between building the form body and
        // starting LoginActivity.
        val userToken = Sharedpref.getUserToken(this@SSLCommerzPaymentActivity)

        val extras = intent.extras

        if (extras != null) {
            planID = extras.getString("id", "")
            var sData = ""

            try {
                if (!TextUtils.isEmpty(userToken)) {
                    // Builds a form body of URL-encoded pairs, with promoFlag fixed to 0 and
                    // service_provider fixed to sslcommerz. When the plan ID is empty, the else
                    // branch sends the literal 13 as subscription_plan_id instead.
                    sData = if (!TextUtils.isEmpty(planID)) {
                        "token=" + URLEncoder.encode(userToken, "UTF-8") +
                                "&subscription_plan_id=" + URLEncoder.encode(planID, "UTF-8") +
                                "&promoFlag=" + URLEncoder.encode("0", "UTF-8") +
                                "&service_provider=" + URLEncoder.encode("sslcommerz", "UTF-8")
                    } else {
                        "token=" + URLEncoder.encode(userToken, "UTF-8") +
                                "&subscription_plan_id=" + URLEncoder.encode("13", "UTF-8") +
                                "&promoFlag=" + URLEncoder.encode("0", "UTF-8") +
                                "&service_provider=" + URLEncoder.encode("sslcommerz", "UTF-8")
                    }
                } else {
                    // This activity is not finished here, and sData keeps its empty value for the
                    // post below.
                    LoginActivity.start(this)
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            // sData becomes the POST body. toByteArray uses UTF-8, and every value in it was
            // already URL-encoded.
            binding.activityPaypalPaymentWebviewSSLCommerz.postUrl(
                postUrl,
                sData.toByteArray()
            )
        }
    }

    override fun initializeMusicPlayer() {

    }

    @Throws(URISyntaxException::class)
    private fun getUrlWithoutParameters(url: String): String {
        val uri = URI(url)
        return URI(
            uri.scheme,
            uri.authority,
            uri.path,
            null,
            uri.fragment
        ).toString() // Ignore the query part of the input url
    }

    /**
     * Sets the subscribed flag first, then logs, then starts MainActivity with clearPrev = true.
     * Unlike PaypalPaymentActivity, it does not call finish itself.
     */
    private fun loadSubscriptionDetails() {
        Sharedpref.setUserSubscribed(true, this@SSLCommerzPaymentActivity)
        logEventSubscribed(planID)
        MainActivity.start(this@SSLCommerzPaymentActivity, clearPrev = true)
    }

    /**
     * Logs a Subscribe app event with the plan ID under ContentID. The ID is empty when no "id"
     * extra was given.
     */
    fun logEventSubscribed(id: String) {
        val logger = AppEventsLogger.newLogger(this)
        val params = Bundle()
        params.putString("ContentID", id)
        logger.logEvent("Subscribe", params)
    }

    companion object {
        private const val TAG = "SSLCommerzPaymentActivity"
        /**
         * The extras "id" and "value" must match the keys initializeBehavior reads.
         */
        fun start(
            context: Context,
            planID: String,
            type: Int
        ) {
            val starter = Intent(context, SSLCommerzPaymentActivity::class.java).apply {
                putExtra("id", planID)
                putExtra("value", type)
            }
            context.startActivity(starter)
        }
    }
}
