package com.brarilio.driverapp.analytics

import android.view.View
import androidx.fragment.app.FragmentManager

/**
 * Small helpers the screens share for their dialogs and views.
 */
object FragmentUtils {

    /** Removes the fragment shown under [tag], if any, so that a new one does not stack on it. */
    @JvmStatic
    fun removeFragmentByTag(fragmentManager: FragmentManager, tag: String) {
        val fragment = fragmentManager.findFragmentByTag(tag) ?: return
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    @JvmStatic
    fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hideView(view: View) {
        view.visibility = View.GONE
    }
}
