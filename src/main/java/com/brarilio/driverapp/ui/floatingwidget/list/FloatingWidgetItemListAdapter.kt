/*
 * Feeds a RecyclerView a flat list of bundle header rows and delivery item rows. Each ListItem
 * subclass sets its view type in its initializer. onCreateViewHolder turns that type into the
 * matching layout and holder, and onBindViewHolder casts back to the same holder and fills it with
 * formatted text. Any other type, including the default 0 of a plain ListItem, gets a blank row
 * that is never bound.
 */
package com.brarilio.driverapp.ui.floatingwidget.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FormatUtils
import com.brarilio.driverapp.core.models.domain.DeliveryItem

class FloatingWidgetItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps its own list: setItems copies the entries in, so later changes to the
     * caller's list are not seen here.
     */
    private var items: MutableList<ListItem> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * Clears the list and then copies, so an empty argument leaves the adapter with zero rows.
     */
    fun setItems(value: List<ListItem>) {
        items.clear()
        items.addAll(value)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        Logger.warn(TAG, "onBindViewHolder(%s, %d)", viewHolder, position)

        val context = viewHolder.itemView.context

        val viewType = getItemViewType(position)

        val item = items[position]

        when (viewType) {

            ListItem.VIEW_TYPE_GROUP_ORDER_HEADER -> {
                // This cast holds because onCreateViewHolder built this holder for the same view
                // type. The is-check also confirms the item's class before its fields are read.
                val holder = viewHolder as BundleHeaderViewHolder
                if (item is GroupOrderListItem) {
                    // The count is passed twice: once to choose the plural form and once as the
                    // format argument. For example, 3 selects the form for 3 and prints 3.
                    val itemCountString =
                        context.resources.getQuantityString(
                            R.plurals.items_count_generic_format,
                            item.sectionItemCount,
                            item.sectionItemCount
                        )
                    // The section name and the count string are put into a template, and the
                    // result is converted from HTML into the Spanned text that the header takes.
                    holder.setTitle(
                        FormatUtils.formatHtml(
                            context.getString(
                                R.string.delivery_details_list_item_group_order,
                                item.sectionName,
                                itemCountString
                            )
                        )
                    )
                }
            }

            ListItem.VIEW_TYPE_DELIVERY_ITEM -> {
                val holder = viewHolder as DeliveryItemViewHolder
                if (item is DeliveryListItem) {
                    holder.setTitle(item.deliveryItem.name)
                    holder.setDescription(item.deliveryItem.description)
                    // The quantity goes through a string resource, so its surrounding text and
                    // formatting come from resources.
                    val quantityString = context.getString(
                        R.string.delivery_details_list_item_count_items,
                        item.deliveryItem.quantity
                    )
                    holder.setQuantity(quantityString)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        Logger.warn(TAG, "onCreateViewHolder(%s, %d)", parent, viewType)

        val inflater = LayoutInflater.from(parent.context)

        // The view type chooses the layout. Unknown types, including 0, fall through to the blank
        // row.
        return when (viewType) {

            // Inflated with parent to get layout params but not attached, because the RecyclerView
            // adds rows itself.
            ListItem.VIEW_TYPE_GROUP_ORDER_HEADER ->
                BundleHeaderViewHolder(
                    inflater.inflate(
                        R.layout.li_delivery_bundle_header,
                        parent, false
                    )
                )

            ListItem.VIEW_TYPE_DELIVERY_ITEM ->
                DeliveryItemViewHolder(
                    inflater.inflate(
                        R.layout.li_delivery_item,
                        parent, false
                    )
                )

            else ->
                BlankRowViewHolder(
                    inflater.inflate(
                        R.layout.li_delivery_blank_row,
                        parent, false
                    )
                )
        }
    }

    /**
     * Base row model: viewType starts at 0 and only subclasses can change it.
     */
    abstract class ListItem {

        var viewType = 0
            protected set

        companion object {

            /**
             * Both are nonzero, which keeps them separate from the default 0 that maps to the
             * blank row.
             */
            const val VIEW_TYPE_GROUP_ORDER_HEADER = 1
            const val VIEW_TYPE_DELIVERY_ITEM = 2
        }
    }

    /**
     * Header row for one bundle. Generated equality and hashing use only the name and the count.
     */
    data class GroupOrderListItem(
        val sectionName: String,
        val sectionItemCount: Int,
    ) : ListItem() {

        init {
            viewType = ListItem.VIEW_TYPE_GROUP_ORDER_HEADER
        }

        override fun toString(): String =
            "FloatingWidgetGroupOrderListItem(sectionName=$sectionName, sectionItemCount=$sectionItemCount)"
    }

    /**
     * Item row that wraps one DeliveryItem. The binder reads its name, description and quantity;
     * shouldShowCheckBox is not read when binding.
     */
    data class DeliveryListItem(
        val deliveryItem: DeliveryItem,
        val shouldShowCheckBox: Boolean,
    ) : ListItem() {

        init {
            viewType = ListItem.VIEW_TYPE_DELIVERY_ITEM
        }

        override fun toString(): String =
            "FloatingWidgetDeliveryListItem(deliveryItem=$deliveryItem, shouldShowCheckBox=$shouldShowCheckBox)"
    }

    companion object {

        private const val TAG = "FloatingWidgetItemListAdapter"
    }
}
