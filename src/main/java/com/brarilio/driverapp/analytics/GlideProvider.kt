/*
 * Hands out Glide's RequestManager for a context through an injectable instance.
 */
package com.brarilio.driverapp.analytics

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class GlideProvider {

    fun getGlideManager(context: Context): RequestManager = Glide.with(context)
}
