package com.brarilio.driverapp.analytics

import android.app.Application
import com.squareup.picasso.Picasso

/**
 * Builds Picasso instances on the application context; each instance reports its failed loads to
 * the listener given.
 */
class PicassoWrapper(private val application: Application) {

    fun createPicasso(onError: (Exception) -> Unit): Picasso =
        Picasso.Builder(application)
            .listener { _, _, exception -> onError(exception) }
            .build()
}
