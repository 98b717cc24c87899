/*
 * Small UI helpers that cap the font scale, hide the soft keyboard, check an email's form and read
 * the screen width in pixels.
 */
package drawable

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager

object UiUtils {

    /** Caps the system font scale at 1.0 so enlarged system fonts don't break fixed layouts. */
    @JvmStatic
    fun adjustFontScale(context: Context, configuration: Configuration) {
        // Scales of 1.0 or less are left as they are, so only enlarged fonts are changed.
        if (configuration.fontScale > 1.0f) {
            configuration.fontScale = 1.0f
            val metrics = context.resources.displayMetrics
            // scaledDensity is recomputed from the capped scale: for example, a density of 2.0
            // gives 2.0, so sp sizes render like dp.
            metrics.scaledDensity = configuration.fontScale * metrics.density
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(configuration, metrics)
        }
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        // If the input service is missing, the call does nothing; flag 0 adds no extra conditions
        // for hiding.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Null or empty input returns false before the matcher runs, so the !! can't throw.
     */
    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean =
        !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email!!).matches()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
