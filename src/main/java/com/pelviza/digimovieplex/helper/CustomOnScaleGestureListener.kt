package com.pelviza.digimovieplex.helper

import android.view.ScaleGestureDetector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

class CustomOnScaleGestureListener(private val player: PlayerView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    /**
     * Holds the product of the onScale factors of the current pinch. It starts at 0 and is reset
     * to 1 when a pinch begins, so a pinch that ends before
     * any scale event falls to fit.
     */
    private var scaleFactor = 0f

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Each event gives the ratio against the previous event, so the ratios are multiplied to
        // cover the whole pinch. For example, 1.03 means zoom.
        scaleFactor *= detector.scaleFactor
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        scaleFactor = 1f
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // Pinch out zooms the video, pinch in fits it back
        if (scaleFactor>1){
            player.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }else{
            player.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
    }

}
