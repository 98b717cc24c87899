/*
 * Stateless string helpers: blank checks, where isNotEmpty treats characters up to space as blank,
 * and locale-aware rounding of numeric text.
 */
package com.pelviza.digimovieplex.utils

import java.util.Locale

class StringUtils {
    fun isNotEmpty(value: String?): Boolean {
        return value != null && value.trim { it <= ' ' }.isNotEmpty()
    }

    fun isNullOrEmpty1(value: String): Boolean {
        return !isNotEmpty(value)
    }
    fun isNotNullOrEmpty(string: String): Boolean {
        // Does not trim, so a string of only spaces counts as non-empty here, unlike isNotEmpty.
        return string.isNotEmpty()
    }

    fun returnValue2AfterPoint(floatVal: String): String {
        // Example: "3.14159" gives "3.14"; non-numeric text makes toFloat throw
        // NumberFormatException.
        return String.format(Locale.getDefault(), "%.02f", floatVal.toFloat())

    }
    fun returnValue1AfterPoint(floatVal: String): String {
        return String.format(Locale.getDefault(), "%.1f", floatVal.toFloat())

    }

}
