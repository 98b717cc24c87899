package com.pelviza.digimovieplex.helper

import android.view.ScaleGestureDetector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

class CustomOnScaleGestureListener(private val player: PlayerView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    /**
     * Holds the factor from the latest onScale event. It starts at 0, so a pinch that ends before
     * any scale event falls to fit.
     */
    private var scaleFactor = 0f

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // This is the ratio against the previous event, not the whole pinch, so the last step's
        // direction decides. For example, 1.03 means zoom.
        scaleFactor = detector.scaleFactor
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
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
