package com.brarilio.driverapp.analytics

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brarilio.android.logging.Logger
import kotlin.math.hypot

/** Screen measures for the overlay windows, and small helpers the screens share for their dialogs and views. */
object FragmentUtils {

    /** The status bar's height in pixels, 0 where the system names no such dimension. */
    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    /** Straight-line distance between two points. */
    fun calculateDistance(from: Pair<Float, Float>, to: Pair<Float, Float>): Double =
        hypot((to.first - from.first).toDouble(), (to.second - from.second).toDouble())

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows the view, fading it in when animate is set. */
    @JvmStatic
    fun showView(view: View, animate: Boolean) {
        if (animate && view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.animate().alpha(1f)
        }
        view.visibility = View.VISIBLE
    }

    /** Hides the view; with animate it fades out before it is gone. */
    @JvmStatic
    fun hideView(view: View, animate: Boolean) {
        if (animate && view.visibility == View.VISIBLE) {
            view.animate().alpha(0f).withEndAction {
                view.visibility = View.GONE
                view.alpha = 1f
            }
        } else {
            view.visibility = View.GONE
        }
    }

    /** Removes the fragment shown under the tag, if there is one. */
    @JvmStatic
    fun removeFragmentByTag(fragmentManager: FragmentManager, tag: String) {
        fragmentManager.findFragmentByTag(tag)?.let {
            fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    @JvmStatic
    fun removeFragmentIfExists(fragmentManager: FragmentManager, tag: String) = removeFragmentByTag(fragmentManager, tag)

    /** Dismisses the dialog shown under the tag, if there is one. */
    @JvmStatic
    fun dismissExisting(fragmentManager: FragmentManager, tag: String) {
        (fragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    @JvmStatic
    fun logFragmentShown(fragmentManager: FragmentManager, tag: String) {
        Logger.breadcrumbs.log("fragment shown: $tag (${fragmentManager.fragments.size} in its manager)")
    }

    @JvmStatic
    fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    /** [dp] density-independent pixels in pixels on this screen. */
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    /** Removes the fragment shown under [tag], if any, so that a new one can take its place. */
    @JvmStatic
    fun removeExistingFragment(fragmentManager: FragmentManager, tag: String) = removeFragmentByTag(fragmentManager, tag)

    /** Closes the soft keyboard that [view] (else the activity's focused view) holds open. */
    @JvmStatic
    fun hideKeyboard(view: View?, activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val token = (view ?: activity.currentFocus)?.windowToken ?: return
        inputMethodManager.hideSoftInputFromWindow(token, 0)
    }

    /** Closes the soft keyboard of the activity's focused view, if any. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) = hideKeyboard(null, activity)

    /** Opens the soft keyboard for the activity's focused view, if any. */
    @JvmStatic
    fun showKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        activity.currentFocus?.let { inputMethodManager.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT) }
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
