/*
 * Shows the merchant-contact instruction row and wires it to an MxContactViewModel. The
 * constructor inflates the layout into this view and keeps its contact_view child.
 * observeViewModel must then be called with a lifecycle owner. After that, each posted view state
 * is passed to that child, and each contact-dialog event opens a call dialog through the host's
 * fragment manager.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.mxcontactview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.deliverystepinstructionsview.DeliveryStepInstructionsView
import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog
import com.brarilio.driverapp.ui.onDash.droppingoff.callbacks.DropoffCallbackHost

class MxContactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val deliveryStepInstructionsView: DeliveryStepInstructionsView

    init {
        deliveryStepInstructionsView =
            LayoutInflater.from(context).inflate(R.layout.view_mx_contact_verification, this, true)
                .findViewById(R.id.contact_view)
    }

    fun observeViewModel(
        viewCallbackHost: DropoffCallbackHost,
        lifeCycleOwner: LifecycleOwner,
        model: MxContactViewModel
    ) {
        // Each posted state goes straight to setViewState on the inflated child.
        model.viewState.observe(
            lifeCycleOwner,
            Observer(deliveryStepInstructionsView::setViewState)
        )
        model.contactDialogState.observe(
            lifeCycleOwner,
            Observer { oneTimeEvent ->
                oneTimeEvent.getContentIfNotHandled()?.let { event ->
                    viewCallbackHost.fragmentManager
                        ?.let {
                            ContactDialog.newCallDialog(event.deliveryId, event.maskingCode)
                                .show(it, "MxContactView")
                        }
                }
            }
        )
    }
}
