/*
 * Loads an image URL into an ImageView with Glide and shows the placeholder drawable until the
 * image arrives.
 */
package com.pelviza.digimovieplex.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pelviza.digimovieplex.R

fun songsImage(view: ImageView, url: String) {
    // Glide is bound to the application context, so the load follows the application's lifecycle
    // rather than the view's screen.
    Glide.with(view.context.applicationContext).load(url)
        .apply(RequestOptions.placeholderOf(R.drawable.placeholder))
        .into(view)
}
