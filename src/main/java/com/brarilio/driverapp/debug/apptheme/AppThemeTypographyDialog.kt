/*
 * Shows a full-screen dialog that inflates a layout whose id is passed in its arguments, falling
 * back to a typography samples layout, and closes when its close button is tapped; show() is the
 * entry point that builds the arguments.
 */
package com.brarilio.driverapp.debug.apptheme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.BaseDialogFragment

class AppThemeTypographyDialog : BaseDialogFragment() {

    private lateinit var closeButton: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // A missing arguments bundle gives null here, which selects the default layout; a missing
        // key inside a bundle gives 0 instead, which the fallback does not catch.
        val screenIdentifier = arguments?.getInt(ARG_LAYOUT_ID)
        val layoutId = screenIdentifier ?: R.layout.fragment_app_theme_typography_samples
        val view: View = View.inflate(context, layoutId, null)
        setupCloseButton(view)

        return view
    }

    private fun setupCloseButton(view: View) {
        // The inflated layout must contain a view with id close_button; setupCloseButton runs
        // before the view is returned.
        closeButton = view.findViewById(R.id.close_button)
        closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullScreen
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_LAYOUT_ID = "args-layout-id"
        private const val DX_WAIT_SURVEY_FRAGMENT = "DxWaitSurveyFragment"
        fun show(fragmentManager: FragmentManager, layoutId: Int) {
            // Any fragment already shown under this tag is removed first, so repeated calls leave
            // one dialog on screen.
            FragmentUtils.removeExistingFragment(fragmentManager, DX_WAIT_SURVEY_FRAGMENT)
            val args = Bundle()
            val matrixSamplesDialog = AppThemeTypographyDialog()
            args.putInt(ARG_LAYOUT_ID, layoutId)
            matrixSamplesDialog.arguments = args
            matrixSamplesDialog.show(fragmentManager, DX_WAIT_SURVEY_FRAGMENT)
        }
    }
}
