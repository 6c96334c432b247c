/*
 * Shows a one-button alert telling the dasher that the chosen starting point hands out orders
 * first come, first served, with the starting point's name filled into the message. show() puts
 * the name into the arguments bundle, so a recreated fragment still has it.
 */
package com.brarilio.driverapp.ui.dashboardV2.messagedialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brarilio.driverapp.R

/**
 * Tells the dasher, once, that the starting point picked for them hands out orders first come,
 * first served.
 */
class MessageDialog : DialogFragment() {

    /**
     * requireArguments throws if the fragment was created without an arguments bundle, which is
     * why show() sets the bundle before showing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.fifo_education_title)
            .setMessage(getString(R.string.fifo_predash_education_location_desc, requireArguments().getString(ARG_NAME)))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        private const val ARG_NAME = "starting_point_name"

        fun show(fragmentManager: FragmentManager, startingPointName: String) {
            MessageDialog().apply {
                arguments = Bundle().apply { putString(ARG_NAME, startingPointName) }
            }.show(fragmentManager, "MessageDialog")
        }
    }
}
