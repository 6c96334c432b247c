/*
 * An alert with a message, a retry button and a cancel button. The listener is looked up again on
 * each use, the parent fragment first and then the activity, so no host is held by a field. With
 * neither host implementing it, the clicks just close the dialog.
 */
package com.brarilio.driverapp.ui.schedule.providers.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brarilio.driverapp.R

/**
 * Offered when the dasher leaves the claimed delivery of a scheduled dash: try the check-in again
 * or close. The host hears both through RetryListener.
 */
class ScheduleDialog : DialogFragment() {

    interface RetryListener {
        fun onRetryClicked()

        fun onDialogDismissed()
    }

    private val listener: RetryListener?
        get() = parentFragment as? RetryListener ?: activity as? RetryListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.schedule_dialog_message)
            .setPositiveButton(R.string.schedule_dialog_retry) { _, _ -> listener?.onRetryClicked() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including the one after retry, so a host sees onRetryClicked
        // and then onDialogDismissed.
        listener?.onDialogDismissed()
    }

    companion object {
        private const val ARG_DASH_ID = "dash_id"

        fun show(fragmentManager: FragmentManager, dashId: String) {
            val dialog = ScheduleDialog()
            dialog.arguments = Bundle().apply { putString(ARG_DASH_ID, dashId) }
            dialog.show(fragmentManager, "ScheduleDialog")
        }
    }
}
