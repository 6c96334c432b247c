/*
 * Measures the dash panel once the view has a size and hands its height to the view model as
 * bottom map padding.
 */
package com.brarilio.driverapp.ui.dashboardV2

import android.view.View
import android.view.ViewTreeObserver

class PanelHeightLayoutListener(
    private val view: View,
    private val fragment: DashboardFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // A zero width or height means layout has not finished; the listener stays registered and
        // runs again on the next pass.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (fragment.isAttachedAndActive()) {
                // Example: parent height 2000 and bottomContainer top 1400 give a padding of 600.
                val dashPanelHeight =
                    fragment.dashboardParentLayout.height - fragment.bottomContainer.top
                // Only the last of the four values is passed; the others keep their defaults.
                fragment.viewModel.setMapPadding(bottom = dashPanelHeight)
            }
        }
    }
}
