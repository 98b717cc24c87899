/*
 * Gathers stateless helpers shared by screens: toasts and alert dialogs, Glide image loading with
 * placeholders, resizing and rounded or circular crops, price and duration formatting, phone and
 * email checks, URL path splitting, share and chat intents, AppsFlyer login and subscription
 * events, and an append-only text log. Four of the image loaders first call isAvailable so that no
 * load starts for a view whose activity is destroyed. The object keeps no mutable state; TAG is
 * only used by the self-dismissible alert's error log.
 */
package com.pelviza.digimovieplex.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.pelviza.digimovieplex.R

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.DecimalFormat
import java.util.HashMap

object CommonUtils {
    private const val TAG = "CommonUtils"

    /**
     * Skips the toast once the activity is finishing, so no toast is raised for a screen that is
     * closing; the context must not be null.
     */
    fun showToast(context: Activity?, message: String) {
        if (context?.isFinishing!!)
            return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(context: Context?, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun setHtmlData(text: String, view: TextView) {
        // API 24 and above need an explicit mode; FROM_HTML_MODE_LEGACY keeps the same parsing as
        // the older single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            view.text = Html.fromHtml(text)
        }
    }

    /**
     * Shown with LENGTH_LONG, unlike the short toasts above.
     */
    fun showMusicToast(context: Context, message: String){
        val toast = Toast.makeText(context, "" + message, Toast.LENGTH_LONG)
        toast.show()
    }

    fun loadNetworkUrl(v: ImageView, url: String, isVertical: Boolean) {
        // Glide is bound to the application context, so the request follows the app lifecycle
        // rather than the activity's; isVertical picks the portrait placeholder_v instead of
        // placeholder.
        if (isAvailable(v.context)) {
            Glide.with(v.context.applicationContext).load(url)
                .apply(
                    (
                        if (isVertical)
                            RequestOptions.placeholderOf(R.drawable.placeholder_v)
                        else RequestOptions.placeholderOf(R.drawable.placeholder)
                    )
                ).into(v)
        }
    }

    fun loadNetworkUrl(v: ImageView, url: String, w:Int,h:Int, isVertical : Boolean) {
        if (isAvailable(v.context)) {
            // override(w, h) makes Glide decode the image at w by h pixels instead of the view's
            // measured size.
            Glide.with(v.context.applicationContext).load(url)
                .override(w,h)
                .apply((
                        if(isVertical)
                            RequestOptions.placeholderOf(R.drawable.placeholder_v)
                        else RequestOptions.placeholderOf(R.drawable.placeholder)
                        )).into(v)
        }
    }

    /**
     * To set rounded corner images
     */
    fun loadNetworkUrlRounded(v: ImageView, url: String, w:Int,h:Int, size : Int = 0){
        // RoundedCorners takes a radius in pixels; with the default 0 the corners stay square, and
        // only the landscape placeholder is used.
        if (isAvailable(v.context)) {
            Glide.with(v.context.applicationContext).load(url)
                .override(w,h)
                .transform(RoundedCorners(size)).apply(
                    (
                            RequestOptions.placeholderOf(R.drawable.placeholder)
                            )
                ).into(v)
        }

    }

    /**
     * Calls with four arguments resolve to the overload above, so isVertical must be passed to
     * reach this one.
     */
    fun loadNetworkUrlRounded(v: ImageView, url: String, w:Int, h:Int, size : Int = 0, isVertical: Boolean){
        if (isAvailable(v.context)) {
            Glide.with(v.context.applicationContext).load(url)
                .override(w,h)
                .transform(RoundedCorners(size)).apply(
                    (
                            if (isVertical)
                                RequestOptions.placeholderOf(R.drawable.placeholder_v)
                            else
                                RequestOptions.placeholderOf(R.drawable.placeholder)
                            )
                ).into(v)
        }
    }


    /**
     * To set circular images with width and height
     */
    fun loadNetworkUrlCircle(v: ImageView, url: String, w:Int,h:Int){
        // CircleCrop center-crops the w by h image and masks it to a circle.
        Glide.with(v.context.applicationContext).load(url)
            .override(w,h)
            .transform(CircleCrop())
            .apply(
                // placeholder options are applied to the request
                RequestOptions.placeholderOf(R.drawable.placeholder)
            ).into(v)
    }


    /**
     * Null means no load; an Application context always has a live lifecycle, and any other
     * non-activity context is accepted.
     */
    private fun isAvailable(context: Context?): Boolean {
        if (context == null) return false
        if (context is Application) return true

        // FragmentActivity extends Activity, so both branches apply the same isDestroyed test.
        return if (context is FragmentActivity) {
            !context.isDestroyed
        } else if (context is Activity) {
            !context.isDestroyed
        } else {
            return true
        }
    }

    @SuppressLint("SetTextI18n")
    fun setPrice(context: Context, price: Int):String{
        // Joins the rupee symbol string to the formatted amount, e.g. 1234 becomes the symbol
        // followed by "1,234.00".
        return context.getString(R.string.symbol_rupee)+formatWithComma(price.toDouble())
    }
    private fun formatWithComma(value: Double): String {
        // The pattern has no required integer digit, so zero would format as ".00"; returning
        // "0.00" keeps a leading zero.
        if (value == 0.00) return "0.00"
        val priceFormat = DecimalFormat("#,###.00")
        return priceFormat.format(value)
    }

    @SuppressLint("LongLogTag")
    fun showSelfDismissibleAlert(mActivity: Activity?, mTitle: String?, mMessage: String?) {
        try {
            val builder = AlertDialog.Builder(mActivity)
            builder.setTitle(mTitle)
            builder.setMessage(mMessage).setCancelable(false)
                .setPositiveButton("OK") { dialog, id -> dialog.dismiss() }
            val alertDialog = builder.create()
            alertDialog.show()
        } catch (e: Exception) {
            Log.e(TAG, "showSelfDismissibleAlert: ", e)
        }
    }

    /**
     * OK starts the class of the passed actionActivity instance from mActivity, which must be
     * non-null when tapped.
     */
    fun showAlert(mActivity: Activity?, mTitle: String?, mMessage: String?,actionActivity: Activity) {
        val builder = AlertDialog.Builder(mActivity)
        builder.setTitle(mTitle)
        builder.setMessage(mMessage).setCancelable(false)
            .setPositiveButton("OK") { dialog, id ->
                val intent = Intent(mActivity,actionActivity::class.java)
                mActivity!!.startActivity(intent)
                dialog.dismiss()
            }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Empty input alerts with the phone label and fails; otherwise the number must be 8 to 15
     * characters, match Patterns.PHONE and contain '+', e.g. "+919876543210" passes while
     * "9876543210" fails and is shown as the alert title.
     */
    fun validPhone(mActivity: Activity?, phone: String): Boolean {
        return if (TextUtils.isEmpty(phone)) {
            showSelfDismissibleAlert(
                mActivity!!,
                mActivity.getString(R.string.label_phone),
                mActivity.getString(R.string.alert_phone_number_email)
            )
            false
        } else if (phone.isNotEmpty() && phone.isNotEmpty() && (phone.length < 8 || phone.length > 15 || !android.util.Patterns.PHONE.matcher(
                phone
            ).matches() || !phone.contains("+"))
        ) {
            showSelfDismissibleAlert(
                mActivity!!,
                phone,
                mActivity.getString(R.string.alert_valid_phone_number_without_country_code)
            )
            false
        } else {
            true
        }
    }

    fun isValidMail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    @SuppressLint("DefaultLocale")
    fun getDurationString(duration : Int) : String{

        // Seconds are reduced to minutes and seconds, e.g. 125 gives 2 and 5, formatted as
        // "02:05".
        val min = (duration % 3600) / 60
        val sec = (duration % 60)

        return String.format("%02d:%02d", min, sec)

    }

    /**
     * A chooser is built every time, so the user picks the target app for the plain-text URL.
     */
    fun shareContent(url: String?, context: Context) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)
        context.startActivity(Intent.createChooser(shareIntent, "Digi Movieplex"))
    }

    fun spiltAndCompareEnd(navigationUrl: String) : String{
        val splitURL = ("http://$navigationUrl".split("/".toRegex()).toTypedArray())
        return splitURL[splitURL.size - 1]
    }

    fun spiltAndCompareSecondLast(navigationUrl: String) : String{
        val splitURL = ("http://$navigationUrl".split("/".toRegex()).toTypedArray())
        return splitURL[splitURL.size - 2]
    }

    fun openWhatsApp(mContext: Activity, text : String){
        // Digits only, e.g. "+91 98765-43210" becomes "919876543210", which forms the chat id with
        // the "@s.whatsapp.net" suffix.
        val toNumber = formatPhone(text)
         try {
            val sendIntent = Intent("android.intent.action.MAIN")
            sendIntent.component = ComponentName("com.whatsapp", "com.whatsapp.Conversation")
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, "")
            sendIntent.putExtra("jid", toNumber + "@s.whatsapp.net")
            // Restricting the package means startActivity throws when the app is missing; that
            // exception's message is shown as a toast.
            sendIntent.setPackage("com.whatsapp")
            mContext.startActivity(sendIntent)
        } catch (e: Exception) {
            showToast(mContext,"" + e.message)
        }
    }
    private fun formatPhone(phone: String): String {
        return phone.replace("\\D".toRegex(), "")
    }

    fun setAppsFlyerLoginInfo(context: Context,userId:String){
        // Both tracking helpers send the user id as content id and a fixed content type, differing
        // only in the event type.
        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues[AFInAppEventParameterName.CONTENT_ID] = userId
        eventValues[AFInAppEventParameterName.CONTENT_TYPE] = "Login"
        AppsFlyerLib.getInstance().trackEvent(context,AFInAppEventType.LOGIN,eventValues)
    }

    fun setAppsFlyerSubscribeInfo(context: Context,userId:String){
        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues[AFInAppEventParameterName.CONTENT_ID] = userId
        eventValues[AFInAppEventParameterName.CONTENT_TYPE] = "Subscription"
        AppsFlyerLib.getInstance().trackEvent(context,AFInAppEventType.SUBSCRIBE,eventValues)
    }

    @SuppressLint("HardwareIds")
    fun getDeviceUniqueID(activity: Activity): String? {
        // Reads the platform ANDROID_ID setting; it can be null, hence the nullable return.
        return Settings.Secure.getString(
            activity.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    /**
     * Null or blank input gives 0; otherwise "hh:mm:ss" is summed, e.g. "01:02:03" gives 3600 +
     * 120 + 3 = 3723, while fewer than three fields or non-numeric parts throw.
     */
    fun convertTime2Seconds(time : String?): Long {

        if (time == null)
            return 0

        if (time.trim() == "")
            return 0
        val timeArr =  time.split(":".toRegex()).toTypedArray()
        return "${timeArr[0]}".toInt() * 3600L + "${timeArr[1]}".toInt() * 60L + "${timeArr[2]}".toInt()

    }

    /**
     * Each call opens the file in append mode, adds the text and a newline, and closes it; I/O
     * errors are printed rather than thrown.
     */
    fun appendLog(text: String) {
        val logFile = File("sdcard/DigiLog.file")

        if (!logFile.exists()) {
            try {
                logFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        try {
            val buf = BufferedWriter(FileWriter(logFile, true))
            buf.append(text)
            buf.newLine()
            buf.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
