/*
 * Displays delivery instruction models in a RecyclerView, with one DeliveryInstructionsView per
 * row. setInstructions replaces the whole backing list and refreshes every row. onBindViewHolder
 * then hands each model to its row's view by position.
 */
package com.brarilio.driverapp.ui.onDash.common.views.instructionsview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.ui.common.deliveryinstructionsview.DeliveryInstructionsUiModel
import com.brarilio.driverapp.ui.common.deliveryinstructionsview.DeliveryInstructionsView

class InstructionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val instructions = mutableListOf<DeliveryInstructionsUiModel>()

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * have no effect until this is called again.
     */
    fun setInstructions(list: List<DeliveryInstructionsUiModel>) {
        instructions.clear()
        instructions.addAll(list)
        notifyDataSetChanged()
    }

    private class InstructionViewHolder(
        itemView: DeliveryInstructionsView
    ) : RecyclerView.ViewHolder(itemView) {
        val view: DeliveryInstructionsView = itemView
    }

    /**
     * viewType is ignored and every row is an InstructionViewHolder, which is why the cast in
     * onBindViewHolder holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        InstructionViewHolder(DeliveryInstructionsView(parent.context))

    override fun getItemCount(): Int = instructions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindInstruction(instructions[position], holder as InstructionViewHolder)
    }

    private fun bindInstruction(
        item: DeliveryInstructionsUiModel,
        holder: InstructionViewHolder
    ) {
        holder.view.setViewState(item)
    }
}
