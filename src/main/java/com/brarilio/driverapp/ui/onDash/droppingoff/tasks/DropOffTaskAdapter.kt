/*
 * Renders a list of drop-off tasks in a RecyclerView. Each row shows a step number or a completed
 * icon, a title, a description and up to two buttons. Callers push a whole list through
 * updateItems, which replaces the adapter's own copy and redraws every row. Binding then reads
 * from that copy by position. Button taps pass the row's itemType to either the primary or the
 * secondary constructor callback.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.tasks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.R

class DropOffTaskAdapter(
    private val onDropOffItemClick: (item: DropOffItemType) -> Unit,
    private val onDropOffSecondaryItemClick: (item: DropOffItemType) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only updateItems changes this list, so positions and step numbers always come from the last
     * list pushed in.
     */
    private val items: MutableList<DropOffTaskItem> = mutableListOf()

    /**
     * There is only one view type, so viewType is ignored and every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_drop_off_task_item, parent, false)

        return TaskViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // This cast holds because onCreateViewHolder only ever creates a TaskViewHolder.
        bindTaskItem(holder as TaskViewHolder, item)
    }

    /**
     * Clearing and then calling addAll copies the entries, so later changes to the caller's list
     * do not reach the adapter. notifyDataSetChanged rebinds all rows, with no per-item animation.
     */
    fun updateItems(items: List<DropOffTaskItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    private fun bindTaskItem(viewHolder: TaskViewHolder, item: DropOffTaskItem) {
        viewHolder.titleView.text = item.title
        viewHolder.descriptionView.text = item.description

        // Each branch sets the visibility of both views because holders are recycled, and
        // otherwise a reused row could keep a stale icon or number.
        if (item.doShowAsComplete) {
            viewHolder.stepNumberView.visibility = View.GONE
            viewHolder.completedIcon.visibility = View.VISIBLE
        } else {
            viewHolder.completedIcon.visibility = View.GONE
            viewHolder.stepNumberView.text = getStepNumber(item)
            viewHolder.stepNumberView.visibility = View.VISIBLE
        }

        if (item.doShowAction) {
            viewHolder.actionButton.visibility = View.VISIBLE
            viewHolder.actionButton.setTitleText(item.actionText)
            viewHolder.actionButton.isEnabled = item.areActionsEnabled
            // The listener is set again on every bind so that a recycled button reports the
            // current row's type, not a previous one.
            viewHolder.actionButton.setOnClickListener {
                onDropOffItemClick(item.itemType)
            }
        } else {
            viewHolder.actionButton.visibility = View.GONE
        }

        if (item.doShowSecondaryAction) {
            viewHolder.secondaryActionButton.visibility = View.VISIBLE
            viewHolder.secondaryActionButton.setTitleText(item.secondaryActionText)
            // Both buttons share the single areActionsEnabled flag.
            viewHolder.secondaryActionButton.isEnabled = item.areActionsEnabled
            viewHolder.secondaryActionButton.setOnClickListener {
                onDropOffSecondaryItemClick(item.itemType)
            }
        } else {
            viewHolder.secondaryActionButton.visibility = View.GONE
        }
    }

    /**
     * indexOf uses data-class equality, so an item at index 2 shows "3". If two items are equal in
     * every field, both show the earlier item's number.
     */
    private fun getStepNumber(item: DropOffTaskItem) = (items.indexOf(item) + 1).toString()

    /**
     * Child views are looked up once per holder and then reused on every bind.
     */
    private class TaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val stepNumberView: TextView = itemView.findViewById(R.id.step_number)
        val completedIcon: ImageView = itemView.findViewById(R.id.step_completed)
        val titleView: TextView = itemView.findViewById(R.id.step_title)
        val descriptionView: TextView = itemView.findViewById(R.id.step_description)
        val actionButton: Button = itemView.findViewById(R.id.step_action)
        val secondaryActionButton: Button = itemView.findViewById(R.id.step_secondary_action)
    }
}
