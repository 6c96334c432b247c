/*
 * Puts a title and description into a row. The description is either clipped to two lines, with an
 * arrow and a tap handler, or shown in full with neither. Views are looked up once at construction
 * and reused on every bind. So each branch of bind must reset every property the other branch
 * sets.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R

class DeliveryInstructionsViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val instructionsContainer: ViewGroup = itemView.findViewById(R.id.instructions_container)
    private val instructionsTitle: TextView = itemView.findViewById(R.id.instructions_title)
    private val instructionsDescription: TextView = itemView.findViewById(R.id.instructions_description)
    private val expandArrow: ImageView = itemView.findViewById(R.id.instructions_expand_arrow)

    fun bind(
        instructionsTitle: String,
        instructionsDescription: String,
        doShowCollapsed: Boolean,
        onClick: (() -> Unit)?
    ) {
        this.instructionsTitle.text = instructionsTitle
        this.instructionsDescription.text = instructionsDescription
        if (doShowCollapsed) {
            expandArrow.visibility = View.VISIBLE
            this.instructionsDescription.maxLines = 2
            // setLines fixes the height at exactly two lines, so short text still takes two lines
            // of space. The expanded branch undoes this with minLines 0 and an unlimited maxLines.
            this.instructionsDescription.setLines(2)
            instructionsContainer.setOnClickListener(InstructionsClickListener(onClick))
        } else {
            expandArrow.visibility = View.GONE
            // Clearing the listener keeps a reused expanded row from still calling the previous
            // item's callback.
            instructionsContainer.setOnClickListener(null)
            this.instructionsDescription.maxLines = Integer.MAX_VALUE
            this.instructionsDescription.minLines = 0
        }
    }

    private class InstructionsClickListener(
        private val onClick: (() -> Unit)?
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // A null onClick turns a tap into a no-op.
            onClick?.invoke()
        }
    }
}
