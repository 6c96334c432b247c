package com.brarilio.driverapp.analytics

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import kotlin.math.hypot

/** Screen measures for the overlay windows; fragments and views shown, hidden or removed by tag. */
object FragmentUtils {

    /** The status bar's height in pixels, 0 where the system names no such dimension. */
    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    /** Straight-line distance between two points. */
    fun calculateDistance(from: Pair<Float, Float>, to: Pair<Float, Float>): Double =
        hypot((to.first - from.first).toDouble(), (to.second - from.second).toDouble())

    /** Removes the fragment under the tag, if there is one; a dialog goes with it. */
    @JvmStatic
    fun removeFragmentByTag(fragmentManager: FragmentManager?, tag: String) {
        val fragment = fragmentManager?.findFragmentByTag(tag) ?: return
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    /** Shows the hidden fragment under the tag, if there is one. */
    @JvmStatic
    fun showFragment(fragmentManager: FragmentManager, tag: String) {
        val fragment = fragmentManager.findFragmentByTag(tag) ?: return
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
