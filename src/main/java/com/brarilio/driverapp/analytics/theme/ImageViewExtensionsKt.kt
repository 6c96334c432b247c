/*
 * Loads images from a URL or a file into an ImageView through Glide.
 */
package com.brarilio.driverapp.analytics.theme

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

fun ImageView.loadUrl(urlToLoad: String) {
    Glide.with(context)
        .load(urlToLoad)
        .into(this)
}

/**
 * Shows drawable on failure; the trailing let makes the function return Unit.
 */
fun ImageView.loadFile(photo: File, drawable: Drawable? = null) = Glide.with(this)
    .load(photo)
    .error(drawable)
    .into(this)
    .let { }
