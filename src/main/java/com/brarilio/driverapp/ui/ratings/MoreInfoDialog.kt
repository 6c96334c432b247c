/*
 * Shows a static, cancelable bottom sheet whose content is a fixed layout set in setupDialog,
 * styled with the app's bottom sheet theme; it takes no input, so showDialog is its only entry
 * point.
 */
package com.brarilio.driverapp.ui.ratings

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MoreInfoDialog : BottomSheetDialogFragment() {

    companion object QuoteMoreInfoDialogCompanion {

        private const val TAG_FRAGMENT = "QuoteMoreInfoDialogFragment"

        /**
         * Removes any fragment already under the tag before showing, so repeated calls leave one
         * sheet.
         */
        fun showDialog(fragmentManager: FragmentManager) {
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG_FRAGMENT)
            val dialogFragment = MoreInfoDialog()
            // The argument bundle stays empty because nothing here reads arguments.
            val args = Bundle()
            dialogFragment.arguments = args
            dialogFragment.show(fragmentManager, TAG_FRAGMENT)
        }
    }

    init {
        isCancelable = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the theme applies to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        dialog.setContentView(R.layout.bottom_sheet_flag_comment_info_dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
