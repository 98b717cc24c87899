/*
 * Declares a wrapper that only inherits BaseApi setup and defines a log tag.
 */
package com.pelviza.digimovieplex.web.api.get

import android.content.Context
import com.pelviza.digimovieplex.base.BaseApi

class GetPayuHash(mActivity: Context) : BaseApi(mActivity) {
    companion object {
        private const val TAG = "GetPayuHash"
    }
}
