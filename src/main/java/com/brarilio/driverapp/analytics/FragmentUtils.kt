package com.brarilio.driverapp.analytics

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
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

    /** Removes the fragment shown under [tag], if any, so that a new one does not stack on it. */
    @JvmStatic
    fun removeFragmentByTag(fragmentManager: FragmentManager, tag: String) {
        val fragment = fragmentManager.findFragmentByTag(tag) ?: return
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    /** Closes the soft keyboard that [view] holds open. */
    @JvmStatic
    fun hideKeyboard(view: View, activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
