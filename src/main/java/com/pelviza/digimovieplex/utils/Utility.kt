/*
 * Sets slide animations for the next activity transition, forward in goNext and reversed in
 * goPrevious; call each just after startActivity or finish.
 */
package com.pelviza.digimovieplex.utils

import android.app.Activity
import com.pelviza.digimovieplex.R

class Utility {
    fun goNext(mActivity: Activity) {
        mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun goPrevious(mActivity: Activity) {
        mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
