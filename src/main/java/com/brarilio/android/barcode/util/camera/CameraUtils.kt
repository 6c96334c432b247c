/*
 * Reports whether the device configuration is currently in portrait orientation.
 */
package com.brarilio.android.barcode.util.camera

import android.content.Context
import android.content.res.Configuration

object CameraUtils {

    fun isPortraitMode(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}
