/*
 * A stateless singleton, so one instance can serve as the show listener for every bottom sheet
 * that registers it.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId

import android.content.DialogInterface
import android.view.View
import com.brarilio.driverapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

// Fully expands the bottom sheet once the dialog is shown.
internal object BottomSheetExpandListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // Other dialog types have no bottom sheet container, so they are left alone.
        if (di !is BottomSheetDialog) {
            return
        }

        val bottomSheet = di.findViewById<View>(R.id.design_bottom_sheet)
        // If the container view is absent, the sheet keeps its default state.
        if (bottomSheet != null) {
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
