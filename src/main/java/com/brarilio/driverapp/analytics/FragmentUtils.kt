package com.brarilio.driverapp.analytics

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import kotlin.math.hypot

/** Screen measures for the overlay windows. */
object FragmentUtils {

    /** The status bar's height in pixels, 0 where the system names no such dimension. */
    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    /** Straight-line distance between two points. */
    fun calculateDistance(from: Pair<Float, Float>, to: Pair<Float, Float>): Double =
        hypot((to.first - from.first).toDouble(), (to.second - from.second).toDouble())

    /** [dp] density-independent pixels in pixels on this screen. */
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    /** Removes the fragment shown under [tag], if any, so that a new one can take its place. */
    @JvmStatic
    fun removeExistingFragment(fragmentManager: FragmentManager, tag: String) {
        fragmentManager.findFragmentByTag(tag)?.let { fragmentManager.beginTransaction().remove(it).commitNow() }
    }
}
