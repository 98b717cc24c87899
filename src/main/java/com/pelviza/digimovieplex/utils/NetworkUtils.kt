/*
 * Reports whether the device has a network connection, in one of two ways: from the active
 * network's info, or from its transport capabilities.
 */
package com.pelviza.digimovieplex.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo, meaning no active network, gives false.
        return cm.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // If there is no active network, or it has no capabilities, the device counts as offline.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        // Only Wi-Fi, cellular or Ethernet transports count, so other transports return false, and
        // reachability of the internet is not checked.
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
