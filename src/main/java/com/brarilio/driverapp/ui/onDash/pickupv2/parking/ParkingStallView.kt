/*
 * Shows the parking-stall row of a pickup and forwards its taps to a ParkingViewModel. The
 * constructor inflates the layout and looks up the action row, the stall-number text, the edit
 * group and the edit button. observeViewModel then wires the edit button to onEditStallClick and
 * subscribes to two streams. Prompt states redraw the row, and stall-edit events open the pickup
 * handoff dialog for the delivery id they carry.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.parking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.deliverystepinstructionsactionview.DeliveryStepInstructionsActionView
import com.brarilio.driverapp.ui.common.handoff.LocationType
import com.brarilio.driverapp.ui.common.handoff.HandoffDialogFragment
import com.brarilio.driverapp.ui.onDash.droppingoff.callbacks.DropoffCallbackHost

class ParkingStallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val deliveryStepInstructionsActionView: DeliveryStepInstructionsActionView
    private val stallNumberView: TextView

    private val editButton: Button
    private val editGroup: Group

    init {
        val root =
            LayoutInflater.from(context).inflate(R.layout.view_parking_stall, this, true)
        deliveryStepInstructionsActionView = root.findViewById(R.id.parking_stall_title_view)
        stallNumberView = root.findViewById(R.id.parking_stall_number)
        editGroup = root.findViewById(R.id.parking_stall_edit_view)
        editButton = root.findViewById(R.id.parking_stall_edit_button)
    }

    fun observeViewModel(
        viewCallbackHost: DropoffCallbackHost,
        lifeCycleOwner: LifecycleOwner,
        viewModel: ParkingViewModel
    ) {
        // The edit button here and the action button inside the model's action state both lead to
        // the same stall-edit event.
        editButton.setOnClickListener {
            viewModel.onEditStallClick()
        }
        viewModel.parkingPromptState.observe(
            lifeCycleOwner,
            Observer { viewState -> setParkingPromptViewState(viewState) }
        )
        // If the host has no child fragment manager, return@let skips the dialog for that event.
        viewModel.stallEditEvent.observe(
            lifeCycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let { deliveryId ->
                    HandoffDialogFragment.show(
                        viewCallbackHost.childFragmentManager ?: return@let,
                        deliveryId,
                        LocationType.PICKUP
                    )
                }
            }
        )
    }

    private fun setParkingPromptViewState(parkingPromptViewState: ParkingPromptViewState) {
        deliveryStepInstructionsActionView.setViewState(parkingPromptViewState.actionViewState)

        // With a stall number such as "12", setActionButton(null) runs after setViewState, so it
        // replaces that state's button, and the edit group shows "12". Without a stall number, the
        // edit group is hidden and the action row stays as set.
        if (parkingPromptViewState.stallNumber != null) {
            deliveryStepInstructionsActionView.setActionButton(null)
            editGroup.visibility = View.VISIBLE
            stallNumberView.text = parkingPromptViewState.stallNumber
        } else {
            editGroup.visibility = View.GONE
        }
    }
}
