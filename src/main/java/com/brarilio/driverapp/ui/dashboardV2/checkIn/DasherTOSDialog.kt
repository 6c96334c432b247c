package com.brarilio.driverapp.ui.dashboardV2.checkIn

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brarilio.driverapp.R

/**
 * Asks the dasher to accept the current terms of service (linked by url) before a dash starts.
 * Accepting hands the version to the host (the parent fragment, else the activity) as a
 * CheckInView, which accepts it and checks in; declining just closes the dialog.
 */
class DasherTOSDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val version = args.getString(ARG_VERSION).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.dasher_tos_title)
            .setMessage(getString(R.string.dasher_tos_message, args.getString(ARG_URL).orEmpty()))
            .setPositiveButton(R.string.dasher_tos_accept) { _, _ ->
                (parentFragment as? CheckInView ?: activity as? CheckInView)?.showErrorMessage(version)
            }
            .setNegativeButton(R.string.dasher_tos_decline, null)
            .create()
    }

    companion object {
        private const val TAG = "DasherTOSDialog"
        private const val ARG_URL = "tos_url"
        private const val ARG_VERSION = "tos_version"

        @JvmStatic
        fun show(viewState: DasherTOSDialogViewState, fragmentManager: FragmentManager) {
            DasherTOSDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, viewState.url)
                    putString(ARG_VERSION, viewState.version)
                }
            }.show(fragmentManager, TAG)
        }
    }
}
