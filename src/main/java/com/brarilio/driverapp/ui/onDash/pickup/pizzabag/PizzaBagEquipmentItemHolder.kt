/*
 * Renders one pizza-bag equipment row as a title, a description, a checkbox and an optional status
 * button, and turns taps on those controls into a requested next state. bind stores the given
 * state in equipmentState and re-registers both click listeners, which read that field at tap
 * time, so a tap always acts on the most recently bound state. The holder never changes its own
 * display: it only passes the target state to the callback, and the row shows the new state only
 * after the caller binds again. The button moves DX_WITHOUT_PIZZA_BAG to
 * DX_AND_MX_HAS_NO_PIZZA_BAGS and then to CONTINUE_PICKUP, while the checkbox flips between
 * DX_WITHOUT_PIZZA_BAG and DX_RECEIVED_PIZZA_BAG_FROM_MX.
 */
package com.brarilio.driverapp.ui.onDash.pickup.pizzabag

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R

class PizzaBagEquipmentItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val tag = "PizzaBagEquipmentItemHolder"

    private val checkBox: CheckBox = itemView.findViewById(R.id.pizza_equipment_checkbox)

    private val titleView: TextView = itemView.findViewById(R.id.equipment_title)

    private val statusDescriptionView: TextView = itemView.findViewById(R.id.equipment_status_description)

    private val statusButton: Button = itemView.findViewById(R.id.pizza_bag_equipment_status_button)

    /**
     * Written on every bind and read by both click listeners; touching it before the first bind
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var equipmentState: PizzaBagEquipmentState

    fun bind(
        state: PizzaBagEquipmentState,
        onClickPizzaEquipmentStatusChangeListener: (state: PizzaBagEquipmentState) -> Unit
    ) {
        // Any view in the row would do here; the context is only used for string lookups.
        val context = checkBox.context

        equipmentState = state

        titleView.text = context.getString(R.string.pickup_item_pizza_bag_equipment_title)

        // Every branch sets the button visibility and the checkbox enablement explicitly, because
        // a recycled holder keeps whatever the previous bind left on its views.
        when (equipmentState) {

            // The bag is already held, so the row shows as ticked and no button is offered.
            PizzaBagEquipmentState.DX_WITH_PIZZA_BAG -> {
                statusDescriptionView.text = context.getString(R.string.pickup_item_pizza_bag_equipment_collected_description)
                statusButton.isVisible = false
                checkBox.isEnabled = true
                checkBox.isChecked = true
            }

            // Unticked with the button offered: ticking leads to DX_RECEIVED_PIZZA_BAG_FROM_MX,
            // and pressing the button leads to DX_AND_MX_HAS_NO_PIZZA_BAGS.
            PizzaBagEquipmentState.DX_WITHOUT_PIZZA_BAG -> {
                statusDescriptionView.text = context.getString(R.string.pickup_item_pizza_bag_equipment_collect_description)
                statusButton.text = context.getString(R.string.pickup_item_pizza_bag_equipment_not_available_button)
                statusButton.isVisible = true
                checkBox.isEnabled = true
                checkBox.isChecked = false
            }

            // Shows the same text and button as DX_WITHOUT_PIZZA_BAG but ticked, so unticking goes
            // back to that state.
            PizzaBagEquipmentState.DX_RECEIVED_PIZZA_BAG_FROM_MX -> {
                statusDescriptionView.text = context.getString(R.string.pickup_item_pizza_bag_equipment_collect_description)
                statusButton.text = context.getString(R.string.pickup_item_pizza_bag_equipment_not_available_button)
                statusButton.isVisible = true
                checkBox.isEnabled = true
                checkBox.isChecked = true
            }

            // The checkbox is disabled, so the only way forward is the button, which leads to
            // CONTINUE_PICKUP.
            PizzaBagEquipmentState.DX_AND_MX_HAS_NO_PIZZA_BAGS -> {
                statusDescriptionView.text = context.getString(R.string.pickup_item_pizza_bag_equipment_not_available_description)
                statusButton.text = context.getString(R.string.pickup_item_pizza_bag_equipment_available_button)
                statusButton.isVisible = true
                checkBox.isEnabled = false
            }

            // Displayed the same way as DX_WITH_PIZZA_BAG; unticking it reports UNKNOWN_STATE.
            PizzaBagEquipmentState.CONTINUE_PICKUP -> {
                statusDescriptionView.text = context.getString(R.string.pickup_item_pizza_bag_equipment_collected_description)
                statusButton.isVisible = false
                checkBox.isEnabled = true
                checkBox.isChecked = true
            }

            else -> {
                // Only UNKNOWN_STATE reaches this branch. The button is shown but its listener
                // only logs for this state, and the checkbox is disabled, so neither control
                // advances from here.
                statusDescriptionView.text = context.getString(R.string.pickup_item_pizza_bag_equipment_collect_description)
                statusButton.text = context.getString(R.string.pickup_item_pizza_bag_equipment_not_available_button)
                statusButton.isVisible = true
                checkBox.isEnabled = false
            }
        }

        // Set again on every bind, replacing the earlier listener; it switches on the field rather
        // than the captured parameter.
        statusButton.setOnClickListener {

            when (equipmentState) {

                // has no bag to pickup transit to Mx has no bag
                PizzaBagEquipmentState.DX_WITHOUT_PIZZA_BAG -> {
                    onClickPizzaEquipmentStatusChangeListener(PizzaBagEquipmentState.DX_AND_MX_HAS_NO_PIZZA_BAGS)
                }

                // Has no bag transit to continue pickup
                PizzaBagEquipmentState.DX_AND_MX_HAS_NO_PIZZA_BAGS -> {
                    onClickPizzaEquipmentStatusChangeListener(PizzaBagEquipmentState.CONTINUE_PICKUP)
                }

                else -> {
                    // In every other state the button is either hidden or has no transition, so a
                    // tap is only logged.
                    Logger.warn(tag, "Ignore")
                }
            }
        }

        // hook up listener to activate states
        checkBox.setOnClickListener {
            // Unticking DX_WITH_PIZZA_BAG or CONTINUE_PICKUP reports UNKNOWN_STATE, which the next
            // bind shows with a disabled checkbox.
            when (equipmentState) {
                PizzaBagEquipmentState.DX_WITH_PIZZA_BAG,
                PizzaBagEquipmentState.CONTINUE_PICKUP -> onClickPizzaEquipmentStatusChangeListener(PizzaBagEquipmentState.UNKNOWN_STATE)

                PizzaBagEquipmentState.DX_WITHOUT_PIZZA_BAG ->
                    onClickPizzaEquipmentStatusChangeListener(PizzaBagEquipmentState.DX_RECEIVED_PIZZA_BAG_FROM_MX)

                // DX_AND_MX_HAS_NO_PIZZA_BAGS and UNKNOWN_STATE fall to the else branch, where the
                // tap is only logged.
                PizzaBagEquipmentState.DX_RECEIVED_PIZZA_BAG_FROM_MX ->
                    onClickPizzaEquipmentStatusChangeListener(PizzaBagEquipmentState.DX_WITHOUT_PIZZA_BAG)

                else -> Logger.warn(tag, " Ignore")
            }
        }
    }
}
