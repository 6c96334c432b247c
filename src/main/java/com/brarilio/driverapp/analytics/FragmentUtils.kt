package com.brarilio.driverapp.analytics

import android.content.Context
import androidx.fragment.app.FragmentManager
import kotlin.math.hypot

/** Screen measures for the overlay windows, and fragment bookkeeping. */
object FragmentUtils {

    /** The status bar's height in pixels, 0 where the system names no such dimension. */
    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    /** Straight-line distance between two points. */
    fun calculateDistance(from: Pair<Float, Float>, to: Pair<Float, Float>): Double =
        hypot((to.first - from.first).toDouble(), (to.second - from.second).toDouble())

    /** Removes the fragment shown under [tag], if there is one. */
    fun removeFragmentByTag(fragmentManager: FragmentManager, tag: String) {
        val fragment = fragmentManager.findFragmentByTag(tag) ?: return
        fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
    }
}
