/*
 * Stores whether the intro was completed as one boolean in the app's private preferences file
 * named by APP_NAME. Both accessors open that file on each call, and a value never written reads
 * as false.
 */
package com.pelviza.digimovieplex.helper

import android.content.Context
import android.content.SharedPreferences

class SharedPref {
    companion object {
        private const val APP_NAME = "Digi Movieplex"
        private const val PREF_INTRO_COMPLETED = " intro_completed"
    }

    private fun getSharedPreferences(mContext: Context): SharedPreferences {
        return mContext.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE)
    }

    fun setIntroStatus(context: Context, value: Boolean) {
        val editor = getSharedPreferences(context!!).edit()
        editor.putBoolean(PREF_INTRO_COMPLETED, value)
        // apply() returns at once and writes to disk in the background.
        editor.apply()
    }

    fun getIntroStatus(context: Context): Boolean {
        return getSharedPreferences(context!!).getBoolean(PREF_INTRO_COMPLETED, false)
    }
}
