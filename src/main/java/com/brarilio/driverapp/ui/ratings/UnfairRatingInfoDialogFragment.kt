/*
 * Shows a bottom sheet explaining unfair ratings, whose only control closes it. The theme is
 * applied in onCreate, before the dialog exists, and the content view and dismiss button are wired
 * in setupDialog instead of a fragment view. Showing goes through the companion, which first
 * removes any fragment already registered under the same tag.
 */
package com.brarilio.driverapp.ui.ratings

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UnfairRatingInfoDialogFragment : BottomSheetDialogFragment() {

    private lateinit var dismissButton: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created for the style to take effect.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        // The layout must contain the unfair_ratings_dismiss view, or the lookup below fails.
        dialog.setContentView(R.layout.bottom_sheet_unfair_rating_info_dialog)
        setupDismissButton(dialog)
    }

    private fun setupDismissButton(dialog: Dialog) {
        // The lateinit field is first assigned here, so nothing may read it before setupDialog
        // runs.
        dismissButton = dialog.findViewById(R.id.unfair_ratings_dismiss)
        dismissButton.setOnClickListener { dismiss() }
    }

    companion object {
        private const val TAG = "UnfairRatingInfoDialogFragment"

        fun show(fragmentManager: FragmentManager) {
            // Removing an existing instance first keeps repeated taps from stacking several
            // sheets.
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)

            val dialogFragment = UnfairRatingInfoDialogFragment()
            dialogFragment.arguments = Bundle()

            dialogFragment.show(fragmentManager, TAG)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
