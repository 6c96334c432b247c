/*
 * Asks the dasher to read and accept the terms of service. show copies the terms URL and version
 * from a DasherTOSDialogViewState into the arguments. In the dialog, the neutral button opens the
 * URL, and the positive button passes the version to the host's showErrorMessage.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brarilio.driverapp.R

/**
 * Asks the dasher to accept the latest terms of service before the dash starts. Reading opens the
 * terms page; accepting hands the version to the host (the parent fragment or the activity).
 */
class DasherTOSDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // orEmpty turns a missing URL or version into an empty string, so the button handlers
        // always get a non-null value.
        val url = requireArguments().getString(ARG_URL).orEmpty()
        val version = requireArguments().getString(ARG_VERSION).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.dasher_tos_title)
            .setMessage(R.string.dasher_tos_message)
            .setNeutralButton(R.string.dasher_tos_read) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            .setPositiveButton(R.string.dasher_tos_accept) { _, _ ->
                val listener = parentFragment as? CheckInActionListener ?: activity as? CheckInActionListener
                listener?.showErrorMessage(version)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_VERSION = "version"

        @JvmStatic
        fun show(viewState: DasherTOSDialogViewState, fragmentManager: FragmentManager) {
            val dialog = DasherTOSDialog()
            dialog.arguments = Bundle().apply {
                putString(ARG_URL, viewState.url)
                putString(ARG_VERSION, viewState.version)
            }
            // The dialog is always attached under the same fixed tag.
            dialog.show(fragmentManager, "DasherTOSDialog")
        }
    }
}
