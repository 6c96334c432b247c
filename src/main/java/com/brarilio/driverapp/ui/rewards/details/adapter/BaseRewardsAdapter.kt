/*
 * Keeps the adapter's own copy of a list for a RecyclerView and sizes each item view so the row
 * shows as a centered, spaced strip. Subclasses replace the contents through setItems, read them
 * through items, and call bindItemLayout when binding so each view's width and margins match its
 * position.
 */
package com.brarilio.driverapp.ui.rewards.details.adapter

import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import kotlin.math.min

abstract class BaseRewardsAdapter<T : RecyclerView.ViewHolder, V> : RecyclerView.Adapter<T>() {

    private val _items = ArrayList<V>()
    override fun getItemCount(): Int {
        return _items.size
    }

    protected val items: List<V>
        get() = _items

    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter until
     * setItems is called again. Every row is then redrawn.
     */
    fun setItems(items: List<V>) {
        _items.clear()
        _items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Apply edge based margins to center item
     */
    protected fun bindItemLayout(holder: T, position: Int) {
        val resources = holder.itemView.context.resources
        val screenWidth = resources.displayMetrics.widthPixels
        val itemWidth = resources.getDimension(R.dimen.rewards_details_item_width).toInt()
        with(holder.itemView) {
            layoutParams.width = itemWidth
            // The space left on each side of one centered item. For example, a 1080 px screen and
            // an 800 px item give 140 px.
            val defaultSide = (screenWidth - itemWidth) / 2
            // The inner gap is capped at half of defaultSide, so on a narrow screen it shrinks.
            // With 140 px the cap is 70 px.
            val halfMargin = min(
                resources.getDimension(R.dimen.default_margin_half).toInt(),
                defaultSide / 2
            )
            with(layoutParams as RecyclerView.LayoutParams) {
                val margin = resources.getDimension(R.dimen.default_margin_half).toInt()
                // Only the first item gets the wide left margin and only the last gets the wide
                // right one. A single item gets both.
                setMargins(
                    /* left = */ if (position == 0) defaultSide else halfMargin,
                    /* top = */ margin,
                    /* right = */ if (position == itemCount - 1) defaultSide else halfMargin,
                    /* bottom = */ margin
                )
            }
        }
    }
}
