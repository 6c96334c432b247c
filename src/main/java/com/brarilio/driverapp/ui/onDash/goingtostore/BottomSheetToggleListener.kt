/*
 * Expands the given bottom sheet when a clicked view is tapped while the sheet is collapsed; taps
 * in other states do nothing.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetToggleListener(private val behavior: BottomSheetBehavior<*>) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
