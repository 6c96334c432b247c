/*
 * Warns that an already scheduled dash conflicts with a new starting point and offers to change
 * dash. show builds the message from the existing shift's starting point, its formatted time and
 * the new point's name, logs an analytics event and attaches the dialog to the target fragment's
 * child fragment manager. onCreateDialog only displays that message. The change action is handed
 * to the parent fragment through ChangeDashListener, so the target fragment needs to implement it
 * for the button to work.
 */
package com.brarilio.driverapp.ui.dashboardV2

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.core.models.domain.PreDashStartingPoint
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.util.DateUtils
import java.util.Date

class DashConflictDialog() : DialogFragment() {

    /**
     * Implemented by the fragment passed to show; that fragment becomes this dialog's
     * parentFragment because show uses its childFragmentManager.
     */
    interface ChangeDashListener {
        fun onChangeDashClicked()
    }

    private val dialogMessage: String
        get() = arguments?.getString(ARG_DIALOG_MESSAGE) ?: ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger.warn(TAG, "onCreateDialog")

        val view = View.inflate(activity, R.layout.dialog_dash_conflict, null)
        val message = view.findViewById<TextView>(R.id.dialog_message)
        val cancelButton = view.findViewById<Button>(R.id.cancel_button)
        val changeDashButton = view.findViewById<Button>(R.id.change_dash_button)

        message.text = dialogMessage

        cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // If the parent does not implement the listener, the click does nothing and the dialog
        // stays open.
        changeDashButton.setOnClickListener {
            val parent = parentFragment
            if (parent is ChangeDashListener) {
                parent.onChangeDashClicked()
                dismissAllowingStateLoss()
            }
        }

        val builder = AlertDialog.Builder(requireActivity(), R.style.AppTheme_Dialog)
        builder.setView(view)

        return builder.create()
    }

    companion object {

        private const val ARG_DIALOG_MESSAGE = "arg-dialog-message"
        private const val TAG = "DashConflictDialog"

        fun show(
            targetFragment: Fragment,
            existingShift: ScheduledDelivery,
            newStartingPoint: PreDashStartingPoint
        ) {
            val existingStartingPointName = existingShift.startingPointName

            val existingStartingTime = existingShift.scheduledStartTime
            val existingEndTime = existingShift.scheduledEndTime

            // With an end time the message shows a start-to-end range; without one, only the start
            // time formatted by formatTime12 is shown.
            val formattedTime =
                if (existingEndTime != null) {
                    DateUtils.formatTimeRange(
                        targetFragment.requireContext(),
                        existingStartingTime,
                        existingEndTime,
                        false
                    )
                } else {
                    DateUtils.formatTime12(existingStartingTime)
                }

            val segment =
                Bundle().apply {
                    putString(
                        ARG_DIALOG_MESSAGE,
                        targetFragment.getString(
                            R.string.dashboard_dash_conflict_dialog_message_format,
                            existingStartingPointName,
                            formattedTime,
                            newStartingPoint.name
                        )
                    )
                }

            val dialog = DashConflictDialog().apply {
                arguments = segment
            }
            // Records the shift id, its scheduled start and end times, and the current time at
            // which the dialog is shown.
            AnalyticsEvents.homeShowAlreadyScheduledDashModal(
                existingShift.id,
                existingShift.scheduledStartTime,
                existingShift.scheduledEndTime,
                Date()
            )
            dialog.show(targetFragment.childFragmentManager, TAG)
        }
    }
}
