/*
 * Sets up network access: one OkHttpClient with timeouts and header-redacting logging backs two
 * Retrofit instances, one for the app's API and one for Stripe, each exposed as a service
 * interface. Base URLs come from system properties and fall back to built-in defaults. The class
 * also maps HTTP status codes to short user messages. It shows and hides a non-cancelable loader
 * dialog that each instance keeps and reuses.
 */
package com.pelviza.digimovieplex.base

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.utils.NetworkConstants
import com.pelviza.digimovieplex.web.ApiInterface
import com.pelviza.digimovieplex.web.StripeApiInterface
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Construction builds the client and both Retrofit instances at once, so every new instance
 * creates its own networking objects.
 */
open class BaseApi(context: Context) {
    var context: Context = context
    var service: ApiInterface
    var stripeService: StripeApiInterface
    private var retrofit: Retrofit
    private var stripeRetrofit: Retrofit
    /**
     * Created on the first showMyLoader call and kept for the life of this object, so it stays
     * tied to the first activity passed in.
     */
    private var alertDialog: AlertDialog? = null
    private var dialogBuilder: AlertDialog.Builder? = null

    companion object {
        const val SESSION_EXPIRED_CODE = 401
    }
    init {
        val interceptor = HttpLoggingInterceptor()
        // BODY logs full request and response bodies, so it is used only in debuggable builds.
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        interceptor.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // keep bearer tokens and API keys out of the request log
        interceptor.redactHeader("Authorization")
        val client: OkHttpClient = OkHttpClient.Builder()
            .readTimeout(NetworkConstants.WS_READ_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(NetworkConstants.WS_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()

        // Lenient Gson accepts slightly malformed JSON from the main API. The Stripe instance uses
        // default Gson settings.
        val gson = GsonBuilder().setLenient().create()
        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("digimovieplex.api.url", "https://api.example/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        service = retrofit.create(ApiInterface::class.java)
        stripeRetrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("digimovieplex.stripe.url", "https://api.stripe.com/v1/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        stripeService = stripeRetrofit.create(StripeApiInterface::class.java)
    }

    /**
     * Examples: 401 (SESSION_EXPIRED_CODE) gives "Authentication Failed", 400 gives "Bad Request",
     * and 503 falls to else and gives "Error Try Again".
     */
    fun errorCodeMessage(responseCode: Int): String {
        var errorMessage = "Error Try Again"
        // 404 and every unlisted code give the same generic message.
        when (responseCode) {
            400 -> {
                errorMessage = "Bad Request"
            }
            500 -> {
                errorMessage = "Server Error"
            }
            404 -> {
                errorMessage = "Error Try Again"
            }
            SESSION_EXPIRED_CODE -> {
                errorMessage = "Authentication Failed"
            }
            else -> {
                errorMessage = "Error Try Again"
            }
        }
        return errorMessage
    }

    /**
     * Each call inflates a fresh loader view and sets it on the builder, but only the first call
     * builds the dialog from it. Later calls only re-show the existing dialog if it is hidden.
     * Back presses and outside taps cannot dismiss it, so hideMyLoader must be called.
     */
    protected fun showMyLoader(activity: Activity) {
        if (null == dialogBuilder) dialogBuilder = AlertDialog.Builder(activity)
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.fragment_loader, null)
        dialogView.findViewById<FrameLayout>(R.id.fragment_loader_flMain)
            .setBackground(null) //transparent bg for loader
        dialogBuilder?.setView(dialogView)

        if(null == alertDialog) {
            alertDialog = dialogBuilder?.create()
            alertDialog?.setCancelable(false)
            // The transparent window, together with the cleared frame background, leaves only the
            // loader content visible.
            alertDialog?.getWindow()!!
                .setBackgroundDrawableResource(android.R.color.transparent);

            if(!alertDialog?.isShowing!!) {
                alertDialog?.show()
            }
        } else {

            if(!alertDialog?.isShowing!!) {
                alertDialog?.show()
            }
        }
    }

    /**
     * Cancels the dialog only while it is showing and keeps it for reuse by the next showMyLoader.
     * Before any dialog exists, this does nothing.
     */
    protected fun hideMyLoader() {
        if(null != alertDialog) {
            if(alertDialog?.isShowing!!) {
                alertDialog?.cancel()
            }
        }
    }
}
