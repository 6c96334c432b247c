/*
 * Shows a mixed list of header and item rows in a RecyclerView. setItems replaces the whole list
 * and the fullWidth flag, then redraws every row. getItemViewType and onCreateViewHolder share the
 * codes 1, 2 and 3 for header, OrderItem and OrderDetailsOrderItem. onBindViewHolder casts the
 * holder by the row's class, so all three mappings must stay in step. fullWidth applies to every
 * row at once, but binding reads it only for header and OrderItem rows.
 */
package com.brarilio.driverapp.ui.onDash.common.orderitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.dls.button.Button
import com.brarilio.android.dls.tag.TagView
import com.brarilio.driverapp.R

class OrderItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list. setItems copies the caller's elements in, so later changes to
     * the caller's list are not seen until setItems is called again.
     */
    private val items = mutableListOf<OrderItemRow>()

    /**
     * Set together with the list. When true, it swaps the inset divider for the full-width one and
     * adds the small start margin.
     */
    private var fullWidth = false

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is OrderItemRow.OrderItemHeader -> 1
            is OrderItemRow.OrderItem -> 2
            is OrderItemRow.OrderDetailsOrderItem -> 3
        }
    }

    fun setItems(list: List<OrderItemRow>, fullWidth: Boolean) {
        items.clear()
        items.addAll(list)
        this.fullWidth = fullWidth
        // A full refresh is used because the whole list may change, and fullWidth affects how
        // every visible row is bound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is OrderItemRow.OrderItemHeader -> bindHeader(item, holder as HeaderViewHolder)
            is OrderItemRow.OrderItem -> bindOrderItem(item, holder as OrderItemViewHolder, position)
            is OrderItemRow.OrderDetailsOrderItem -> bindOrderDetailsItem(item, holder as OrderDetailsItemViewHolder)
        }
    }

    /**
     * Each visibility is set in both branches because holders are recycled. Otherwise a view
     * hidden for one item would stay hidden for the next.
     */
    private fun bindOrderItem(orderItem: OrderItemRow.OrderItem, holder: OrderItemViewHolder, position: Int) {
        orderItem.orderDetails.let { items ->
            (items.orderItemCount?.let { count ->
                holder.count.text = count.toString()
                holder.count.visibility = View.VISIBLE
            } ?: run { holder.count.visibility = View.GONE })
            holder.name.text = items.orderItemName
            holder.name.visibility = View.VISIBLE

            val instructionsText = items.orderItemInstructions
            // Null and empty instructions both hide the line, while a null name still shows an
            // empty name view.
            if (!instructionsText.isNullOrEmpty()) {
                holder.instructions.text = instructionsText
                holder.instructions.visibility = View.VISIBLE
            } else {
                holder.instructions.visibility = View.GONE
            }

            items.orderItemTag?.let { tag ->
                holder.tag.setText(tag.tagText)
                holder.tag.setStartIcon(tag.tagIcon)
                holder.tag.visibility = View.VISIBLE
            } ?: run { holder.tag.visibility = View.GONE }
        }

        if (fullWidth) {
            holder.divider.visibility = View.GONE
            holder.fullWidthDivider.visibility = View.VISIBLE
            (holder.count.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                layoutParams.marginStart = holder.fullWidthDivider.context.resources.getDimensionPixelSize(R.dimen.small)
            }
        } else {
            holder.fullWidthDivider.visibility = View.GONE
            holder.divider.visibility = View.VISIBLE
            // In inset mode the last row has no divider below it. With items [H, a, b], only b at
            // position 2 hides its divider.
            if (position == items.size - 1) {
                holder.divider.visibility = View.GONE
            }
        }
    }

    private fun bindHeader(header: OrderItemRow.OrderItemHeader, holder: HeaderViewHolder) {
        holder.headerName.text = header.header
        holder.headerName.visibility = View.VISIBLE
        // Headers get the small start margin only in full-width mode, which lines them up with the
        // count column of OrderItem rows.
        if (fullWidth) {
            (holder.headerName.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                layoutParams.marginStart = holder.headerName.context.resources.getDimensionPixelSize(R.dimen.small)
            }
        }
    }

    private fun bindOrderDetailsItem(item: OrderItemRow.OrderDetailsOrderItem, holder: OrderDetailsItemViewHolder) {
        item.orderDetails.let { items ->
            items.orderItemCount?.let { count ->
                holder.countButton.setTitleText(count.toString())
                holder.countButton.visibility = View.VISIBLE
            } ?: run { holder.countButton.visibility = View.GONE }
            holder.name.text = items.orderItemName
            holder.name.visibility = View.VISIBLE

            val instructionsText = items.orderItemInstructions
            if (!instructionsText.isNullOrEmpty()) {
                holder.instructions.text = instructionsText
                holder.instructions.visibility = View.VISIBLE
            } else {
                holder.instructions.visibility = View.GONE
            }

            items.orderItemTag?.let { tag ->
                holder.tag.setText(tag.tagText)
                holder.tag.setStartIcon(tag.tagIcon)
                holder.tag.visibility = View.VISIBLE
            } ?: run { holder.tag.visibility = View.GONE }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                HeaderViewHolder(inflater.inflate(R.layout.order_item_list_header_view, parent, false))
            }
            2 -> {
                OrderItemViewHolder(inflater.inflate(R.layout.order_item_list_expanded_view, parent, false))
            }
            3 -> {
                OrderDetailsItemViewHolder(inflater.inflate(R.layout.order_details_order_item_list_view, parent, false))
            }
            else -> {
                // Reached only if getItemViewType returns a code that is not listed here.
                throw IllegalStateException("Unknown view type, type: $viewType")
            }
        }
    }

    /**
     * Holders look up their views once when created, so binding makes no findViewById calls.
     */
    private class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerName: TextView = itemView.findViewById(R.id.order_item_header)
    }

    private class OrderItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val count: TextView = itemView.findViewById(R.id.order_item_count)
        val name: TextView = itemView.findViewById(R.id.order_item_name)
        val instructions: TextView = itemView.findViewById(R.id.order_item_instructions)
        val tag: TagView = itemView.findViewById(R.id.order_item_tag)
        val divider: View = itemView.findViewById(R.id.divider)
        val fullWidthDivider: View = itemView.findViewById(R.id.full_width_divider)
    }

    private class OrderDetailsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This has the same id as the count TextView in the expanded layout, but in this layout it
         * is found as a Button.
         */
        val countButton: Button = itemView.findViewById(R.id.order_item_count)
        val name: TextView = itemView.findViewById(R.id.order_item_name)
        val instructions: TextView = itemView.findViewById(R.id.order_item_instructions)
        val tag: TagView = itemView.findViewById(R.id.order_item_tag)
    }

}
