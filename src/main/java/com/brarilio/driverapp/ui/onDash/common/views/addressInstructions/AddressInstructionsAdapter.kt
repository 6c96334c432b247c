/*
 * Lists address instructions in one of two fixed modes chosen at construction: expanded rows with
 * icon and text, or collapsed rows with only an icon. The mode decides the view type, the view
 * type picks both the layout and the holder class, and onBindViewHolder casts the holder based on
 * that same view type, so these three must stay in step. setInstructions replaces all data and
 * rebinds every row.
 */
package com.brarilio.driverapp.ui.onDash.common.views.addressInstructions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionViewHolder.CollapsedInstructionViewHolder
import com.brarilio.driverapp.ui.onDash.common.views.addressInstructions.AddressInstructionViewHolder.ExpandedInstructionViewHolder

/**
 * expanded cannot change after construction, so showing the other mode needs a second adapter
 * instance.
 */
class AddressInstructionsAdapter(private val expanded: Boolean) : RecyclerView.Adapter<AddressInstructionViewHolder>() {

    private val instructions = mutableListOf<InstructionItemState>()

    /**
     * Each layout must contain the views its holder looks up by id; the expanded layout also needs
     * the text view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressInstructionViewHolder {
        val layoutId = when (viewType) {
            EXPANDED_INSTRUCTION_TYPE -> R.layout.item_additional_instruction_expanded
            else -> R.layout.item_additional_instruction_collapsed
        }

        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

        return when (viewType) {
            EXPANDED_INSTRUCTION_TYPE -> ExpandedInstructionViewHolder(view)
            else -> CollapsedInstructionViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: AddressInstructionViewHolder, position: Int) {
        val instruction = getInstruction(position)

        // The cast below relies on onCreateViewHolder having built an
        // ExpandedInstructionViewHolder for this same view type.
        when (getItemViewType(position)) {
            EXPANDED_INSTRUCTION_TYPE -> {
                (holder as ExpandedInstructionViewHolder).apply {
                    // A null instruction, meaning a position outside the list, clears the text and
                    // hides the icon.
                    text.text = instruction?.text ?: ""
                    if (instruction == null) {
                        icon.visibility = View.GONE
                    } else {
                        icon.visibility = View.VISIBLE
                        // Expanded rows use expandedIconResId while collapsed rows below use
                        // collapsedIconResId, so each item carries both ids.
                        icon.setImageResource(instruction.expandedIconResId)
                    }
                }
            }
            else -> {
                if (instruction == null) {
                    holder.icon.visibility = View.GONE
                } else {
                    holder.icon.visibility = View.VISIBLE
                    holder.icon.setImageResource(instruction.collapsedIconResId)
                }
            }
        }
    }

    /**
     * Every position returns the same type, so all rows in one adapter share one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (expanded) {
            EXPANDED_INSTRUCTION_TYPE
        } else {
            COLLAPSED_INSTRUCTION_TYPE
        }
    }

    override fun getItemCount(): Int {
        return this.instructions.size
    }

    fun setInstructions(items: List<InstructionItemState>) {
        instructions.clear()
        instructions.addAll(items)
        notifyDataSetChanged()
    }

    private fun getInstruction(position: Int): InstructionItemState? {
        return if (position >= 0 && position < this.instructions.size) {
            this.instructions[position]
        } else {
            null
        }
    }

    companion object {
        private const val COLLAPSED_INSTRUCTION_TYPE = 0
        private const val EXPANDED_INSTRUCTION_TYPE = 1
    }
}
