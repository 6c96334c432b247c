/*
 * Shows AccountDetailsItem values in a RecyclerView using two row kinds: a tier summary and a
 * key-value personal info row. setItems replaces the whole list; getItemViewType maps each item to
 * a view type constant, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills it. Clicking a tier summary row calls the callback given to the
 * constructor.
 */
package com.brarilio.driverapp.ui.account.rewards.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.account.AccountDetailsItem
import com.brarilio.driverapp.ui.account.AccountDetailsItem.DasherPersonalInfoItem
import com.brarilio.driverapp.ui.account.AccountDetailsItem.RewardsTierSummaryItem

/**
 * Adapter for the account rewards list
 */
class RewardsAdapter(private val onDasherRewardsTierSummaryClick: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changed only by setItems, which copies the given elements, so later changes to the caller's
     * list do not reach the adapter.
     */
    private val items = mutableListOf<AccountDetailsItem>()

    fun setItems(newItems: List<AccountDetailsItem>) {
        items.clear()
        items.addAll(newItems)
        // Redraws every row, since old and new items are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_TIER_SUMMARY -> {
                val itemView = inflater.inflate(R.layout.account_rewards_tier_summary_item, parent, false)
                TierSummaryViewHolder(itemView)
            }
            ITEM_TYPE_DASHER_PERSONAL_INFO -> {
                val itemView =
                    inflater.inflate(R.layout.account_rewards_personal_info_item, parent, false)
                PersonalInfoViewHolder(itemView)
            }
            else -> {
                // Only the two constants returned by getItemViewType are expected; any other type
                // throws.
                throw IllegalStateException("Unknown view type, type: $viewType")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is RewardsTierSummaryItem -> {
                ITEM_TYPE_TIER_SUMMARY
            }
            is DasherPersonalInfoItem -> {
                ITEM_TYPE_DASHER_PERSONAL_INFO
            }
            else -> {
                // Any other AccountDetailsItem subtype throws here, before a holder is created.
                throw IllegalStateException("unknown item type, type: ${item::class.java.name}")
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder casts rely on getItemViewType having picked the holder for this same item
        // type.
        when (val item = items[position]) {
            is RewardsTierSummaryItem -> {
                bindTierSummary(holder as TierSummaryViewHolder, item)
            }
            is DasherPersonalInfoItem -> {
                bindPersonalInfo(holder as PersonalInfoViewHolder, item)
            }
        }
    }

    private fun bindPersonalInfo(holder: PersonalInfoViewHolder, item: DasherPersonalInfoItem) {
        holder.keyTextView.text = item.propertyKey
        holder.valueTextView.text = item.propertyValue
    }

    private fun bindTierSummary(holder: TierSummaryViewHolder, item: RewardsTierSummaryItem) {
        holder.tierSummaryTextView.text = item.rewardsTierSummary

        // The listener is set again on every bind, so a recycled row always calls the current
        // callback.
        holder.itemView.setOnClickListener {
            onDasherRewardsTierSummaryClick()
        }
    }

    private class PersonalInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val keyTextView: TextView = itemView.findViewById(R.id.keyTextView)
        val valueTextView: TextView = itemView.findViewById(R.id.valueTextView)
    }

    private class TierSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tierSummaryTextView: TextView = itemView.findViewById(R.id.rewards_tier_summary)
    }

    companion object {
        /**
         * The values only need to differ from each other, as they serve as view type ids.
         */
        private const val ITEM_TYPE_DASHER_PERSONAL_INFO = 1
        private const val ITEM_TYPE_TIER_SUMMARY = 0
    }
}
