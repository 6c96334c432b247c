package com.brarilio.driverapp.util

import android.content.res.Resources

/** Screen measures that need no context: density-independent pixels in the screen's pixels. */
object DisplayUtils {

    @JvmStatic
    fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)
}
