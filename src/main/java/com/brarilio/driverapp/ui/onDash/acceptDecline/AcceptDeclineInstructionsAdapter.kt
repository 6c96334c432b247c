/*
 * Displays a list of bullet-and-text instruction rows in a RecyclerView. Callers pass a complete
 * list to setInstructions, which replaces the adapter's own list and redraws every row.
 * onBindViewHolder then gives each entry to its view holder, which copies the two strings into its
 * two text views.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R

class AcceptDeclineInstructionsAdapter :
    RecyclerView.Adapter<AcceptDeclineInstructionsAdapter.InstructionsViewHolder>() {

    /**
     * The adapter's own list, filled only through setInstructions. Both getItemCount and
     * onBindViewHolder read it, so the row count and the bound positions always match.
     */
    private val items = mutableListOf<AcceptDeclineInstructionsData>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: InstructionsViewHolder, i: Int) {
        holder.bind(items[i])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InstructionsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.accept_decline_instructions_item, parent, false)

        return InstructionsViewHolder(view)
    }

    /**
     * Clearing before adding makes the rows match the argument exactly, and an empty list leaves
     * zero rows. No per-item difference is computed, so notifyDataSetChanged rebinds every visible
     * row.
     */
    fun setInstructions(instructionsList: List<AcceptDeclineInstructionsData>) {
        items.clear()
        items.addAll(instructionsList)
        notifyDataSetChanged()
    }

    class InstructionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val bulletTextView: TextView = itemView.findViewById(R.id.instructions_bullet)
        private val textView: TextView = itemView.findViewById(R.id.instructions_text)

        /**
         * The views are looked up once when the holder is built, so rebinding a recycled row only
         * sets text.
         */
        fun bind(instructionsData: AcceptDeclineInstructionsData) {
            bulletTextView.text = instructionsData.instructionsBulletText
            textView.text = instructionsData.instructionsText
        }
    }
}
