/*
 * Renders the dropping-off action bar and connects it to a DroppingOffActionContract model. The
 * init block inflates the layout and caches four action buttons and a progress bar. bind observes
 * every model stream with the given lifecycle owner and wires the button clicks back to model
 * methods, so taps do nothing until bind has run. View state decides which single button is
 * visible. Each Event stream is unwrapped once and turned into a toast, a touch block, or a child
 * fragment shown through the host's child fragment manager.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction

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
import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog
import com.brarilio.driverapp.ui.onDash.droppingoff.callbacks.DropoffCallbackHost
import com.brarilio.driverapp.ui.onDash.droppingoff.contactcx.ContactCxDialogFragment
import com.brarilio.driverapp.ui.onDash.droppingoff.contactless.ContactlessDropOffFragment
import com.brarilio.driverapp.ui.onDash.droppingoff.cxunavailable.CxUnavailableFragment
import com.brarilio.driverapp.ui.onDash.droppingoff.confirmation.DropoffConfirmationFragment
import com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed.DropoffCheckFailedDialogFragment
import com.brarilio.driverapp.ui.onDash.droppingoff.tasks.DropOffTasksFragment

class DroppingOffActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These are typed as View because only visibility and click listeners are used; the steps
     * button stays a Button so setViewState can change its title.
     */
    private val completeDeliveryButton: View
    private val completeDeliveryStepsButton: Button
    private val arrivedAtCustomerButton: View
    private val arrivedAtStoreButton: View
    private val progressBar: ProgressBar

    init {
        // attachToRoot is true, so the layout's children are added under this ConstraintLayout,
        // and the returned view is this same view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_dropping_off_action, this, true)
        // Sets full width and content height on this view itself.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        completeDeliveryButton = view.findViewById(R.id.complete_delivery_button)
        completeDeliveryStepsButton = view.findViewById(R.id.complete_delivery_steps_button)
        arrivedAtCustomerButton = view.findViewById(R.id.arrived_at_customer_button)
        arrivedAtStoreButton = view.findViewById(R.id.arrived_at_store_button)
        progressBar = view.findViewById(R.id.progress_bar)
    }

    /**
     * Shows exactly one of the four buttons for the matching action type. For example,
     * ARRIVED_AT_STORE leaves only arrivedAtStoreButton visible. Any other type falls to else and
     * keeps whatever visibility the previous state set.
     */
    private fun setViewState(state: DroppingOffActionViewState) {
        when (state.actionType) {
            DroppingOffActionType.ARRIVED_AT_CUSTOMER -> {
                arrivedAtCustomerButton.visibility = VISIBLE
                arrivedAtStoreButton.visibility = GONE
                completeDeliveryButton.visibility = GONE
                completeDeliveryStepsButton.visibility = GONE
            }
            DroppingOffActionType.ARRIVED_AT_STORE -> {
                arrivedAtCustomerButton.visibility = GONE
                arrivedAtStoreButton.visibility = VISIBLE
                completeDeliveryButton.visibility = GONE
                completeDeliveryStepsButton.visibility = GONE
            }
            DroppingOffActionType.COMPLETE_DELIVERY -> {
                arrivedAtCustomerButton.visibility = GONE
                arrivedAtStoreButton.visibility = GONE
                completeDeliveryButton.visibility = VISIBLE
                completeDeliveryStepsButton.visibility = GONE
            }
            DroppingOffActionType.COMPLETE_DELIVERY_STEPS -> {
                arrivedAtCustomerButton.visibility = GONE
                arrivedAtStoreButton.visibility = GONE
                completeDeliveryButton.visibility = GONE
                completeDeliveryStepsButton.visibility = VISIBLE
                // A null text keeps the button's current title rather than clearing it.
                state.completeDeliveryStepsButtonText?.let {
                    completeDeliveryStepsButton.setTitleText(it)
                }
            }
            else -> {
            } // do nothing
        }
    }

    fun bind(
        viewCallbackHost: DropoffCallbackHost,
        lifecycleOwner: LifecycleOwner,
        model: DroppingOffActionContract
    ) {
        // When the host has no activity, the window is null and the touch flags are skipped, but
        // the progress bar still toggles.
        val window = viewCallbackHost.hostActivity?.window
        // viewState is not wrapped in Event, so every value delivered to this observer re-applies
        // the button layout.
        model.viewState.observe(lifecycleOwner, Observer { it ->
            setViewState(it)
        })
        model.loadingEvents.observe(lifecycleOwner, Observer { consumableBoolean ->
            consumableBoolean.getContentIfNotHandled()?.also { show ->
                // Block touch input while the progress bar is showing
                if (show) {
                    progressBar.visibility = VISIBLE
                    window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                } else {
                    window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    progressBar.visibility = GONE
                }
            }
        })
        // As with every Event stream here, the block runs only when getContentIfNotHandled returns
        // non-null content.
        model.toastMessages.observe(lifecycleOwner, Observer { consumableMessage ->
            consumableMessage.getContentIfNotHandled()?.also { message ->
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        })
        // If the host's childFragmentManager is null, the confirmation is simply not shown.
        model.confirmationEvents.observe(lifecycleOwner, Observer { consumableMessage ->
            consumableMessage.getContentIfNotHandled()?.also { message ->
                viewCallbackHost.childFragmentManager?.let { DropoffConfirmationFragment.createDeliveryComplete(message, it) }
            }
        })
        // Opens the failure dialog from the event's deliveryId and type.
        model.dropoffCheckFailedEvents.observe(lifecycleOwner, Observer { consumableEvent ->
            consumableEvent.getContentIfNotHandled()?.also { e ->
                viewCallbackHost.childFragmentManager?.let { DropoffCheckFailedDialogFragment.create(e.deliveryId, e.type, it) }
            }
        })
        // Unpacks ContactlessStepsViewState into the two arguments of CxUnavailableFragment's
        // contact-override factory.
        model.contactlessStepsEvents.observe(
            lifecycleOwner, Observer { consumableEvent ->
                consumableEvent.getContentIfNotHandled()?.also { e ->
                    viewCallbackHost.childFragmentManager?.run {
                        CxUnavailableFragment.newInstanceWithContactOverride(e.deliveryId, e.shouldOverrideContacting, this)
                    }
                }
            }
        )
        // The string payload is passed straight through as the fragment's argument; tasksEvents
        // below does the same for DropOffTasksFragment.
        model.contactlessEvents.observe(lifecycleOwner, Observer { consumableMessage ->
            consumableMessage.getContentIfNotHandled()?.also { message ->
                viewCallbackHost.childFragmentManager?.let { ContactlessDropOffFragment.newInstance(message, it) }
            }
        })
        model.tasksEvents.observe(lifecycleOwner, Observer { consumableMessage ->
            consumableMessage.getContentIfNotHandled()?.also { message ->
                viewCallbackHost.childFragmentManager?.run {
                    DropOffTasksFragment.newInstance(message, this)
                }
            }
        })
        // The payload is Unit, so only the arrival of an unhandled event matters.
        model.contactCxEvents.observe(lifecycleOwner, Observer { consumableEvent ->
            consumableEvent.getContentIfNotHandled()?.also {
                viewCallbackHost.childFragmentManager?.run {
                    ContactCxDialogFragment.show(this)
                }
            }
        })
        // Builds a call dialog from the event's deliveryId and maskingCode and shows it under a
        // fixed tag.
        model.contactDialogEvents.observe(lifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.also { dialogEntity ->
                viewCallbackHost.childFragmentManager?.run {
                    ContactDialog.newCallDialog(
                        dialogEntity.deliveryId,
                        dialogEntity.maskingCode
                    ).show(
                        this, "DeliveryContactDialog"
                    )
                }
            }
        })
        // Clicks only forward to the model; setViewState's visibility choice decides which of
        // these buttons can be reached.
        completeDeliveryButton.setOnClickListener {
            model.completeDelivery()
        }
        completeDeliveryStepsButton.setOnClickListener {
            model.completeDeliverySteps()
        }
        arrivedAtCustomerButton.setOnClickListener {
            model.arrivedAtCustomerTapped()
        }
        arrivedAtStoreButton.setOnClickListener {
            model.arrivedAtStoreTapped()
        }
    }

    /**
     * Entry points for the host, which takes the model as a parameter because bind does not store
     * it; each forwards a single call.
     */
    fun onCallCustomer(model: DroppingOffActionContract) {
        model.onCallCustomer()
    }

    /**
     * Maps to onDeliveryVerificationRequested, not to onCallCustomer.
     */
    fun onInstructionsReceived(model: DroppingOffActionContract) {
        model.onDeliveryVerificationRequested()
    }

    /**
     * Has the same effect as tapping completeDeliveryButton, but works even while that button is
     * hidden.
     */
    fun onComplete(model: DroppingOffActionContract) {
        model.completeDelivery()
    }
}
