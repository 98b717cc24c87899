/*
 * Full-screen Cast controller whose options menu also shows a media route button. The log calls
 * only trace each step of the menu setup.
 */
package com.pelviza.digimovieplex.helper.cast

import android.util.Log
import android.view.Menu
import com.pelviza.digimovieplex.R
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

class ExpandedControlsActivity : ExpandedControllerActivity() {
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        Log.e("cast", menu.toString())
        super.onCreateOptionsMenu(menu)
        Log.e("cast", "load menu")
        menuInflater.inflate(R.menu.menu, menu)
        Log.e("cast", "cast menu")
        // Binds the route button to media_route_menu_item, so R.menu.menu must contain that item.
        CastButtonFactory.setUpMediaRouteButton(this, menu,
            R.id.media_route_menu_item)
        Log.e("cast", "route menu")
        return true
    }
}
