/*
 * Shows the pickup action button and a progress spinner, which stay inert until bindViewModel
 * wires them to a PickupActionViewModel. The button title follows viewState. The showProgress flag
 * switches three things together: the spinner, the button's enabled state and touch blocking for
 * the whole window. Toast messages appear as short toasts, and pickup success events go to
 * ViewStateObserver. Clicks flow back to onActionClick through ActionClickListener, so the view
 * only maps emitted values onto widgets.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.onDash.droppingoff.callbacks.DropoffCallbackHost

/**
 * View that contains the action button (Pick Up or Order Placed)
 * and a progress indicator.
 */
class PickupActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val actionButton: Button
    private val progressBar: ProgressBar

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_action_button, this, true)
        actionButton = root.findViewById(R.id.action_button)
        // Set once at inflation; nothing below changes it again.
        actionButton.isActivated = true
        progressBar = root.findViewById(R.id.progress_bar)
    }

    /**
     * Each call registers new observers, so call it once per lifecycle owner or every toast and
     * state change is handled twice.
     */
    fun bindViewModel(
        viewCallbackHost: DropoffCallbackHost,
        lifecycleOwner: LifecycleOwner,
        model: PickupActionViewModel
    ) {
        // Read once at bind time; with no host activity the window is null and progress only
        // disables the button, without blocking touches.
        val window = viewCallbackHost.hostActivity?.window

        model.viewState.observe(
            lifecycleOwner,
            Observer { state ->
                // update text
                actionButton.setTitleText(state.actionButtonText)
            }
        )

        model.showProgress.observe(
            lifecycleOwner,
            Observer { shouldShowProgress ->
                if (shouldShowProgress) {
                    // disable click, show progress and block touches
                    actionButton.isEnabled = false
                    progressBar.visibility = View.VISIBLE
                    // FLAG_NOT_TOUCHABLE freezes every touch in the window while a request runs,
                    // so the false branch must clear it or the screen stays unresponsive.
                    window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                } else {
                    window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    progressBar.visibility = View.GONE
                    actionButton.isEnabled = true
                }
            }
        )
        model.toastMessage.observe(
            lifecycleOwner,
            Observer { toastMessage ->
                Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
            }
        )
        // Success events carry the delivery ID and are handled by ViewStateObserver, which opens
        // the confirmation sheet.
        model.pickupSuccessEvent.observe(
            lifecycleOwner,
            ViewStateObserver(viewCallbackHost)
        )
        actionButton.setOnClickListener(ActionClickListener(model))
    }
}
