package com.pelviza.digimovieplex.ui.player.videoPlayer

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.mediarouter.app.MediaRouteChooserDialog
import com.google.android.gms.cast.framework.CastContext
import com.pelviza.digimovieplex.databinding.ActivityChromeCastBinding

/**
 * Lets the user pick a cast device. Choosing one starts a cast session, which the player's
 * session listener picks up to play the current video on it. Closes when the chooser closes.
 */
class ChromeCastActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityChromeCastBinding.inflate(layoutInflater).root)
        val selector = try {
            CastContext.getSharedInstance(this).mergedSelector
        } catch (e: Exception) {
            null
        }
        if (selector == null) {
            Toast.makeText(this, "Casting is not available on this device", Toast.LENGTH_LONG).show()
            finish()
            return
        }
        MediaRouteChooserDialog(this).apply {
            routeSelector = selector
            setOnDismissListener { finish() }
        }.show()
    }
}
