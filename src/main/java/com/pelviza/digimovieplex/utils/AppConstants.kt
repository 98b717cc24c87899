/*
 * Holds app-wide constant values, including a minimum click interval and two timeouts.
 */
package com.pelviza.digimovieplex.utils

class AppConstants{

    companion object{
        const val APP_NAME = "Digi Movieplex"
        const val CLICK_MIN_INTERVAL = 700L
        const val WS_READ_TIMEOUT = 60L
        const val WS_CONNECTION_TIMEOUT = 60L
    }
}
