/*
 * Shows a cancelable bottom sheet that explains per-hour earnings and has a single button that
 * closes it. Callers open it through the companion's show(). That method first clears any earlier
 * sheet that uses the same tag, then shows a new instance and returns it.
 */
package com.brarilio.driverapp.ui.onDash.common

import androidx.fragment.app.FragmentManager
import com.brarilio.android.dls.bottomsheet.BottomSheetModal
import com.brarilio.android.dls.bottomsheet.BottomSheetModalFragment
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils

/**
 * Bottom sheet explaining the current dash total per hour earnings.
 */
class HourlyPayInformationFragment : BottomSheetModalFragment() {

    override fun setupModal(modalBottomSheet: BottomSheetModal) {
        modalBottomSheet.setMessageRes(R.string.earnings_current_dash_total_per_hour_info)
        modalBottomSheet.setCancelable(true)
        // The null arguments leave the button's optional settings unset, and tapping the button
        // only dismisses the sheet.
        modalBottomSheet.addActionButton(getString(R.string.button_got_it), null, null, null) { _, _ -> modalBottomSheet.dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun show(fragmentManager: FragmentManager): HourlyPayInformationFragment {
            // The same tag string is used to dismiss and to show, so a second call replaces the
            // open sheet instead of stacking another one.
            FragmentUtils.dismissExisting(fragmentManager, "HourlyPayInformationFragment")
            val fragment = HourlyPayInformationFragment()
            fragment.show(fragmentManager, "HourlyPayInformationFragment")
            return fragment
        }
    }
}
