/*
 * Shows the going-to-store action button and turns the view model's LiveData streams into UI: the
 * button title, a progress state that blocks window touches, toasts, fragment dialogs, alert
 * dialogs and a bottom sheet. Call bind first; it sets the click listener and registers every
 * observer against the given lifecycle owner. Most streams carry Event wrappers, and a dialog
 * opens only when getContentIfNotHandled returns content. Dialog buttons call back into the view
 * model, so user choices return to it as method calls. The only state kept between events is the
 * current bottom sheet reference.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore.views.goingtostoreaction

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.brarilio.android.core.Event
import com.brarilio.android.dls.bottomsheet.BottomSheetModal
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.onDash.droppingoff.callbacks.DropoffCallbackHost
import com.brarilio.driverapp.ui.onDash.goingtostore.curbsidepickup.CurbsidePickupInstructionsDialog
import com.brarilio.driverapp.ui.onDash.goingtostore.hipaa.HipaaComplianceDialog
import com.brarilio.driverapp.ui.onDash.inTransit.preassignLeaveTimeDialog.PreassignLeaveTimeDialog

class GoingToStoreActionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    i: Int = 0
) : ConstraintLayout(context, attributeSet, i) {

    /**
     * Kept so that a later geofenceEvent can replace it and completedEvent can dismiss it.
     */
    private var bottomSheet: BottomSheetModal? = null

    private val actionButton: Button
    private val progressBar: ProgressBar

    /**
     * Each value string is what submitSupportRequest receives as the reason.
     */
    private enum class NeedHelpReason(val value: String) {
        NEED_HELP_GPS_INACCURATE("gps_inaccurate"),
        NEED_HELP_LOST_PHONE_SIGNAL("lost_phone_signal"),
        NEED_HELP_OTHER("not_nd_other")
    }

    init {
        // The layout is attached to this view, so the lookups below find children of this
        // ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_action_button, this, true)
        actionButton = view.findViewById(R.id.action_button)
        progressBar = view.findViewById(R.id.progress_bar)
    }

    /**
     * Each call adds another full set of observers and replaces the click listener, so call it
     * once per view.
     */
    fun bind(
        viewCallbackHost: DropoffCallbackHost,
        lifecycleOwner: LifecycleOwner,
        viewModel: GoingToStoreActionViewModel
    ) {
        bindActionButton(viewModel)
        observeViewModel(viewModel, lifecycleOwner, viewCallbackHost)
    }

    private fun bindActionButton(viewModel: GoingToStoreActionViewModel) {
        actionButton.setOnClickListener {
            // isActivated mirrors the latest showLoading value set by the observer below, so the
            // view model learns whether loading was active at the moment of the tap.
            viewModel.onArrivedAtStore(actionButton.isActivated)
        }
    }

    private fun observeViewModel(
        viewModel: GoingToStoreActionViewModel,
        lifecycleOwner: LifecycleOwner,
        viewCallbackHost: DropoffCallbackHost
    ) {

        // The window is read once here; if the host activity is null, the progress state still
        // disables the button but cannot block touches.
        val activity = viewCallbackHost.hostActivity
        val window = activity?.window

        viewModel.actionState.observe(lifecycleOwner, Observer<GoingToStoreActionUiModel> { uiModel ->
            actionButton.setTitleText(uiModel.actionButtonText)
        })

        viewModel.showProgress.observe(lifecycleOwner, Observer<Boolean> { showProgress ->
            // touches on the window are blocked while progress is shown
            if (showProgress) {
                actionButton.isEnabled = false
                progressBar.visibility = View.VISIBLE
                window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            } else {
                // Clearing the flag before re-enabling the button restores touch input for the
                // whole window, not just this view.
                window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                progressBar.visibility = View.GONE
                actionButton.isEnabled = true
            }
        })

        viewModel.showLoading.observe(lifecycleOwner, Observer<Boolean> { loading ->
            actionButton.isActivated = loading
        })

        // detailText is a plain String stream with no Event wrapper, so every value delivered to
        // this observer shows a toast.
        viewModel.detailText.observe(lifecycleOwner, Observer<String> { result ->
            Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
        })

        viewModel.deliveryIdEvent.observe(lifecycleOwner, Observer<Event<String>> { result ->
            result.getContentIfNotHandled()?.let {
                // If childFragmentManager is null, the content has already been taken and no
                // dialog appears.
                viewCallbackHost.childFragmentManager?.let { fragmentManager -> HipaaComplianceDialog.show(fragmentManager, it) }
            }
        })

        viewModel.pickupInstructionsEvent.observe(lifecycleOwner, Observer<Event<String>> { result ->
            result.getContentIfNotHandled()?.let {
                viewCallbackHost.childFragmentManager?.let { fragmentManager -> PreassignLeaveTimeDialog.newInstance(it).show(fragmentManager, "GoingToStoreActionView") }
            }
        })

        viewModel.errorMessage.observe(lifecycleOwner, Observer<Event<String>> { result ->
            result.getContentIfNotHandled()?.let {
                // An error message opens the arrival confirmation dialog, with the message as its
                // body.
                showArrivalConfirmationDialog(viewCallbackHost.hostActivity, it, viewModel)
            }
        })

        viewModel.arrivalDialogEvent.observe(lifecycleOwner, Observer<Event<Unit>> { result ->
            result.getContentIfNotHandled()?.let {
                showArrivalFailureDialog(viewCallbackHost.hostActivity, viewModel)
            }
        })

        viewModel.navigateNextEvent.observe(lifecycleOwner, Observer<Event<Unit>> { result ->
            result.getContentIfNotHandled()?.let {
                // navigateNextEvent opens the troubleshoot dialog rather than navigating directly.
                showTroubleshootDialog(viewCallbackHost.hostActivity, viewModel)
            }
        })

        viewModel.curbsideEvent.observe(lifecycleOwner, Observer<Event<String>> { result ->
            result.getContentIfNotHandled()?.let {
                viewCallbackHost.childFragmentManager?.let { fragmentManager -> CurbsidePickupInstructionsDialog.show(fragmentManager, it) }
            }
        })

        viewModel.geofenceEvent.observe(lifecycleOwner, Observer<Event<Unit>> { result ->
            result.getContentIfNotHandled()?.let {
                showFifoEducationSheet(viewModel)
            }
        })

        // A plain Unit stream; each emission dismisses any bottom sheet still showing.
        viewModel.completedEvent.observe(lifecycleOwner, Observer<Unit> {
           bottomSheet?.dismiss()
        })
    }

    private fun showArrivalConfirmationDialog(
        activity: Activity?,
        message: String,
        viewModel: GoingToStoreActionViewModel
    ) {
        // With no activity the dialog is skipped, and the event content has already been consumed,
        // so it will not show later.
        if (activity == null) return

        AlertDialog.Builder(activity, R.style.AppTheme_Dialog)
            .setTitle(R.string.go_to_restaurant_arrive_confirmation_title)
            .setMessage(message)
            .setPositiveButton(R.string.button_ok) { _, _ ->
                viewModel.onArrivedAtStoreConfirmed()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                viewModel.onNavigateClicked()
            }
            .show()
    }

    private fun showArrivalFailureDialog(
        activity: Activity?,
        viewModel: GoingToStoreActionViewModel
    ) {
        if (activity == null) return

        AlertDialog.Builder(activity, R.style.AppTheme_Dialog)
            .setTitle(R.string.go_to_restaurant_arrival_at_store_fail_title)
            .setMessage(R.string.go_to_restaurant_arrival_at_store_fail_description)
            .setPositiveButton(R.string.button_got_it) { _, _ ->
                viewModel.onStoreCallClicked()
            }
            .setNegativeButton(R.string.button_need_help) { _, _ ->
                viewModel.onSkipClicked()
            }
            .show()
    }

    private fun showFifoEducationSheet(
        viewModel: GoingToStoreActionViewModel
    ) {
        // Dismissing first keeps only one sheet on screen before the reference is overwritten.
        if (bottomSheet?.isShowing == true) bottomSheet?.dismiss()

        bottomSheet = BottomSheetModal.create(context) {
            setTitle(R.string.fifo_education_title)
            setMessage(R.string.fifo_education_description)
            addActionRes(R.string.button_sounds_good) { _, _ -> viewModel.onDismissed() }
            // Not cancelable, so in this code the sheet closes through its action, which calls
            // onDismissed, through completedEvent, or when a later geofenceEvent replaces it.
            setCancelable(false)
        }

        bottomSheet?.show()
    }

    private fun showTroubleshootDialog(
        activity: Activity?,
        viewModel: GoingToStoreActionViewModel
    ) {
        if (activity == null) return

        val builder = AlertDialog.Builder(activity, R.style.AppTheme_Dialog)

        val view =
            View.inflate(activity, R.layout.dialog_pick_up_geofence_check, null)
        builder.setTitle(R.string.troubleshoot_delivered_dlg_title)
            .setMessage(R.string.troubleshoot_delivered_dlg_message)
            .setView(view)
            .setNegativeButton(R.string.button_cancel, null)
            .setPositiveButton(R.string.button_submit, null)

        val dialog = builder.create()
        // Binding must happen before show, because it registers the show listener that runs once
        // the dialog's buttons exist.
        bindTroubleshootDialog(viewModel, view, dialog, activity)
        dialog.show()
    }

    private fun bindTroubleshootDialog(
        viewModel: GoingToStoreActionViewModel,
        dialogView: View,
        dialog: AlertDialog,
        activity: Activity
    ) {
        val radioGroup: RadioGroup = dialogView.findViewById(R.id.radioGroup)
        val otherReasonEditText: EditText = dialogView.findViewById(R.id.reason)
        // The free-text field starts hidden and appears only while "other" is selected.
        otherReasonEditText.visibility = View.GONE

        val onTroubleshootCheckListener =
            RadioGroup.OnCheckedChangeListener { _, _ ->
                val selectedId = radioGroup.checkedRadioButtonId
                // Every id except radio_button_other hides the field, including the value returned
                // when nothing is checked.
                when (selectedId) {
                    R.id.radio_button_other -> {
                        otherReasonEditText.visibility = View.VISIBLE
                    }
                    R.id.radio_button_gps_inaccurate -> {
                        otherReasonEditText.visibility = View.GONE
                    }
                    R.id.radio_button_lost_phone_signal -> {
                        otherReasonEditText.visibility = View.GONE
                    }
                    else -> {
                        otherReasonEditText.visibility = View.GONE
                    }
                }
                // there has been a selection made, so now enable positive button
                if (!dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled) {
                    // Once enabled, the button stays enabled even if the selection later changes.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
                }
            }

        dialog.setOnShowListener {
            val onSubmitListener = View.OnClickListener {
                val selectedId = radioGroup.checkedRadioButtonId
                // Any id besides the two named ones maps to NEED_HELP_OTHER, including
                // radio_button_other itself.
                val reason =
                    when (selectedId) {
                        R.id.radio_button_gps_inaccurate -> NeedHelpReason.NEED_HELP_GPS_INACCURATE
                        R.id.radio_button_lost_phone_signal -> NeedHelpReason.NEED_HELP_LOST_PHONE_SIGNAL
                        else -> NeedHelpReason.NEED_HELP_OTHER
                    }
                // Typed text is sent only when "other" is selected; for the other choices, any
                // text left in the hidden field is ignored.
                val alternateText = when (selectedId) {
                    R.id.radio_button_other -> {
                        otherReasonEditText.text.toString()
                    }
                    else -> {
                        ""
                    }
                }

                // For example, "other" with an empty field shows a toast and the dialog stays
                // open, while "GPS inaccurate" submits "gps_inaccurate" with no text and
                // dismisses. TextUtils.isEmpty treats whitespace-only input as non-empty, so it
                // passes.
                if (reason == NeedHelpReason.NEED_HELP_OTHER && TextUtils.isEmpty(alternateText)) {
                    Toast.makeText(
                        activity,
                        R.string.troubleshoot_delivered_dlg_error_details_not_provided,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    viewModel.submitSupportRequest(reason.value, alternateText)
                    dialog.dismiss()
                }
            }
            // positive button stays disabled on show until a selection is made in the radio group
            val positiveButtonOnClickListener = View.OnClickListener {
                onSubmitListener.onClick(it)
            }

            // Disabled inside the show listener because getButton has a button to return only
            // after the dialog is shown.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(positiveButtonOnClickListener)
        }
        // This listener runs on later selection changes, enabling the submit button disabled in
        // the show listener above.
        radioGroup.setOnCheckedChangeListener(onTroubleshootCheckListener)
    }
}
