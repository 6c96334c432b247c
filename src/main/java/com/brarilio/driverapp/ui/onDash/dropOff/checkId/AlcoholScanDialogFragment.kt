/*
 * Shows a one-button warning dialog about a minimum age, built on ActionDialogFragment.
 * newInstance stores the age in the arguments bundle under "minAgeRequirement". onCreateView first
 * inflates the base view, then reads the age back and fills the title and body from string
 * resources. It also sends an analytics event every time the view is created.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.ui.common.ActionDialogFragment

class AlcoholScanDialogFragment : ActionDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        val args = arguments
        // Null only when no arguments bundle is set, and a missing key reads as 0, so the fragment
        // should be created through newInstance.
        val minAgeRequirement = args?.getInt("minAgeRequirement")
        setDialogTitle(
            getString(R.string.alcohol_warning_dialog_title, minAgeRequirement)
        )

        // The body is the age warning, two section separators, then the legal disclaimer, joined
        // into one string.
        val stringBuilder = StringBuilder()
            .append(
                getString(R.string.alcohol_warning_dialog_text, minAgeRequirement)
            )
            .append(getString(R.string.separator_section_lf))
            .append(getString(R.string.separator_section_lf))
            .append(getString(R.string.check_id_legal_disclaimer))
        setPrimaryText(stringBuilder.toString())
        // Passes null for the secondary text and the action button; the only handler set here is
        // the back button's, which dismisses the dialog.
        setSecondaryText(null)
        setActionButton(null, null)
        setBackButton(getString(R.string.button_got_it)) { dismiss() }
        AnalyticsEvents.sendSimpleEvent("m_customer_id_verification")
        return root
    }

    /*=============================================================================*/
    /* Static                                                                      */
    /*=============================================================================*/

    companion object {
        fun newInstance(minAgeRequirement: Int): AlcoholScanDialogFragment {
            return AlcoholScanDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("minAgeRequirement", minAgeRequirement)
                }
            }
        }
    }
}
