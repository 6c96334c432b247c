/*
 * Renders a list of AcceptDeclineStoreInfo rows, each showing text and an optional icon.
 * setStoreInfos replaces the adapter's own list and redraws every row. Each view holder builds the
 * row text, styling the order-count part when it is shown, and picks the icon from the
 * StoreInfoIcon value.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.application.SpanFormatter

class StoreInfoAdapter : RecyclerView.Adapter<StoreInfoAdapter.StoreInfoViewHolder>() {

    /**
     * The adapter owns this list. setStoreInfos copies elements into it, so later changes to the
     * caller's list are not picked up until the next call.
     */
    private val storeInfos = arrayListOf<AcceptDeclineStoreInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreInfoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.accept_decline_store_item, parent, false)
        return StoreInfoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return storeInfos.size
    }

    override fun onBindViewHolder(holder: StoreInfoViewHolder, position: Int) {
        holder.bind(storeInfos[position])
    }

    fun setStoreInfos(storeInfoList: List<AcceptDeclineStoreInfo>) {
        this.storeInfos.clear()
        this.storeInfos.addAll(storeInfoList)
        // Redraws every row without diffing against the old items.
        notifyDataSetChanged()
    }

    class StoreInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val storeInfoTextView: TextView = itemView.findViewById(R.id.store_info_text_view)
        private val storeIconImageView: ImageView = itemView.findViewById(R.id.store_icon_image_view)

        /**
         * When doShowOrderCount is false, only the name is returned. Otherwise the pluralized
         * count is inserted into the format string alongside the name, and both texts go to
         * SpanFormatter with the AcceptDeclineStoreCount style.
         */
        private fun buildStoreInfoText(storeInfo: AcceptDeclineStoreInfo): CharSequence {
            return if (!storeInfo.doShowOrderCount) {
                storeInfo.name
            } else {
                // The count is passed twice: once to choose the plural form and once as the format
                // argument. For example, 3 selects the form for 3 and inserts the number 3.
                val orderText =
                        itemContext.resources.getQuantityString(
                                R.plurals.accept_decline_num_orders,
                                storeInfo.orderCount,
                                storeInfo.orderCount)

                val storeInfoText = itemContext.getString(R.string.accept_decline_store_info_format, storeInfo.name, orderText)

                SpanFormatter.styleActionText(storeInfoText, orderText, itemContext, R.style.AcceptDeclineStoreCount)
            }
        }

        /**
         * Read from itemView on each access rather than stored.
         */
        private val itemContext: Context
            get() = itemView.context

        fun bind(storeInfo: AcceptDeclineStoreInfo) {
            storeInfoTextView.text = buildStoreInfoText(storeInfo)
            // Every enum value has a branch. The ORDER and STORE branches set VISIBLE explicitly
            // because a recycled view may still be GONE from an earlier NONE row.
            when (storeInfo.icon) {
                StoreInfoIcon.NONE -> storeIconImageView.visibility = View.GONE
                StoreInfoIcon.ORDER -> {
                    storeIconImageView.visibility = View.VISIBLE
                    storeIconImageView.setImageResource(R.drawable.ic_store_order_bag)
                }
                StoreInfoIcon.STORE -> {
                    storeIconImageView.visibility = View.VISIBLE
                    storeIconImageView.setImageResource(R.drawable.ic_merchant_fill)
                }
            }
        }
    }
}
