/*
 * A bottom sheet that shows a preventive rest requirement taken from its arguments and reports the
 * user's button choice back as a fragment result. The companion show method removes any earlier
 * dialog with the same tag, stores the requirement as a parcelable argument and shows a new
 * instance. setupDialog sets the layout, binds the views and then populates them. Binding must
 * come first, because populateViews uses the lateinit fields. Each button posts a Boolean under
 * the same request key and bundle key, true for the primary action and false for the secondary
 * one, then dismisses the dialog.
 */
package com.brarilio.driverapp.ui.dashboardV2

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.core.models.domain.PreventiveRestRequirement
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PreventiveRestBreakDialog : BottomSheetDialogFragment() {

    private lateinit var title: TextView
    private lateinit var body: TextView
    private lateinit var gotItButton: Button
    private lateinit var dashNowButton: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, so that the bottom sheet
        // theme applies.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        dialog.setContentView(R.layout.bottom_sheet_preventive_rest_break_dialog)
        bindViews(dialog)
        populateViews()
    }

    private fun populateViews() {
        // Missing arguments give null here, so every text below falls back to an empty string
        // instead of failing.
        val preventiveRestRequirement = arguments?.getParcelable<PreventiveRestRequirement>("preventive-rest-break-dialog")

        title.text = preventiveRestRequirement?.title.orEmpty()
        // The body is parsed as HTML twice, so escaped markup is rendered too.
        body.text = HtmlCompat.fromHtml(
            HtmlCompat.fromHtml(preventiveRestRequirement?.bodyHtml.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // we show "Got it" and "Dash Now" buttons all the time.
        gotItButton.text = preventiveRestRequirement?.secondaryActionTitle.orEmpty()
        dashNowButton.text = preventiveRestRequirement?.primaryActionTitle.orEmpty()

        gotItButton.setOnClickListener {
            this.setFragmentResult(
                    "DashboardFragmentRequestKey",
                    Bundle().apply {
                        // False marks the secondary button, which lets the listener for this
                        // request key tell the two buttons apart.
                        putBoolean("preventive-rest-break-bundle-key", false)
                    }
            )

            dismiss()
        }

        dashNowButton.setOnClickListener {
            this.setFragmentResult(
                    "DashboardFragmentRequestKey",
                    Bundle().apply {
                        putBoolean("preventive-rest-break-bundle-key", true)
                    }
            )

            dismiss()
        }
    }

    private fun bindViews(dialog: Dialog) {
        title = dialog.findViewById(R.id.title)
        body = dialog.findViewById(R.id.body)
        gotItButton = dialog.findViewById(R.id.got_it_button)
        dashNowButton = dialog.findViewById(R.id.dash_now_button)
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            preventiveRestRequirement: PreventiveRestRequirement
        ) {
            // Removing the earlier instance first keeps a repeated call from stacking a second
            // copy under this tag.
            FragmentUtils.removeFragmentByTag(fragmentManager, "PreventiveRestBreakDialog")
            PreventiveRestBreakDialog().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in populateViews, or the dialog shows empty
                    // texts.
                    putParcelable("preventive-rest-break-dialog", preventiveRestRequirement)
                }
            }.show(fragmentManager, "PreventiveRestBreakDialog")
        }
    }
}
