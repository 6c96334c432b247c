/*
 * Asks the user to confirm a change of dash starting point. The companion show method formats the
 * message from the old and new names, logs an analytics event and adds the dialog to the target
 * fragment's child fragment manager. onCreateDialog injects the factory, fetches the parent
 * fragment's DashboardViewModel and routes the OK and cancel buttons to it. The dialog therefore
 * has to be shown as a child fragment; otherwise both buttons only dismiss it.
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
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.ui.common.ViewModelFactory
import javax.inject.Inject

class ConfirmStartingPointChangeDialog() : DialogFragment() {
    /**
     * Assigned by the app component injection in onCreateDialog, which must happen before the view
     * model lookup reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DashboardViewModel>

    /**
     * Stays null when there is no parent fragment, and the button handlers then skip the view
     * model call.
     */
    private var dashboardViewModel: DashboardViewModel? = null

    /**
     * The message is already fully formatted by show, so the dialog itself never sees the starting
     * point names; an absent argument gives an empty message.
     */
    private val dialogMessage: String
        get() = arguments?.getString(ARG_DIALOG_MESSAGE, "") ?: ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger.warn(TAG, "onCreateDialog")

        // Injection has to run before viewModelFactory is read below, since reading a lateinit
        // property before assignment throws.
        DoorDashApp.getInstance().appComponent.injectConfirmStartingPointChangeDialog(this)

        if (parentFragment != null) {
            // Shares the parent's view model instance through its fixed key
            dashboardViewModel =
                ViewModelProviders.of(
                    parentFragment!!, viewModelFactory
                ).get(
                    "com.brarilio.dasher.ui.dashboardV2.DashboardViewModel",
                    DashboardViewModel::class.java
                )
        } else {
            // A missing parent is only logged: the dialog still opens, and its buttons just
            // dismiss it.
            Logger.logError(IllegalStateException("ParentFragment is null. DashboardViewModel could not be created."))
        }

        val view = View.inflate(activity, R.layout.dialog_new_dash_location, null)
        val message = view.findViewById<TextView>(R.id.dialog_message)
        val okButton = view.findViewById<Button>(R.id.okay_button)
        val cancelButton = view.findViewById<Button>(R.id.cancel_button)

        message.text = dialogMessage

        cancelButton.setOnClickListener {
            // Cancel ends the dash-now trace with this reason before closing.
            dashboardViewModel?.cancelDashNowTrace("New dashing location confirm , cancel  button clicked")
            dismissAllowingStateLoss()
        }

        okButton.setOnClickListener {
            dashboardViewModel?.onStartingPointUpdateConfirmed()
            dismissAllowingStateLoss()
        }

        val builder = AlertDialog.Builder(requireActivity(), R.style.AppTheme_Dialog)
        builder.setView(view)

        return builder.create()
    }

    companion object {

        private const val ARG_DIALOG_MESSAGE = "arg-dialog-message"
        private const val TAG = "ConfirmStartingPointChangeDialog"

        fun show(
            targetFragment: Fragment,
            oldStartingPointName: String,
            newStartingPointName: String
        ) {

            val segment =
                Bundle().apply {
                    putString(
                        ARG_DIALOG_MESSAGE,
                        targetFragment.getString(
                            R.string.confirm_starting_point_change_dialog_message,
                            oldStartingPointName,
                            newStartingPointName
                        )
                    )
                }

            val dialog = ConfirmStartingPointChangeDialog().apply {
                arguments = segment
            }
            AnalyticsEvents.dasherOutsideDefaultSp(oldStartingPointName, newStartingPointName)
            dialog.show(targetFragment.childFragmentManager, TAG)
        }
    }
}
