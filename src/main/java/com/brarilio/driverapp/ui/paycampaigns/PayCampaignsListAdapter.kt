/*
 * Renders a mixed list of pay campaign entries in a RecyclerView, using one row layout per
 * PayCampaignListItem subtype. getItemViewType maps each item's subtype to an integer view type.
 * onCreateViewHolder inflates the matching layout and holder for that number, and onBindViewHolder
 * casts the holder back and fills it from the item. Row taps leave the adapter only through the
 * three constructor callbacks: referral taps carry nothing, peak pay rows pass their
 * payCampaignId, and challenge rows pass their title and link.
 */
package com.brarilio.driverapp.ui.paycampaigns

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignListItem.DasherChallengeItem
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignListItem.FuturePeakPayTextItem
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignListItem.NoPeakPayTextItem
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignListItem.PeakPayHeaderItem
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignListItem.PeakPayShiftItem
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignListItem.ReferralTextItem
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignListItem.StartingPointHeaderItem

class PayCampaignsListAdapter(
    private val onReferralClickListener: () -> Unit,
    private val onPeakPayItemClickListener: (Int) -> Unit,
    private val onDasherChallengeClickListener: (title: String, linkUrl: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view type numbers must stay distinct, because getItemViewType returns them and
     * onCreateViewHolder switches on them; each constant ties one item subtype to one layout.
     */
    companion object {
        private const val ITEM_TYPE_REFERRAL = 1
        private const val ITEM_TYPE_DASHER_CHALLENGE = 2
        private const val ITEM_TYPE_PEAK_PAY_HEADING = 3
        private const val ITEM_TYPE_STARTING_POINT_TITLE = 4
        private const val ITEM_TYPE_PEAK_PAY_SHIFT = 5
        private const val ITEM_TYPE_NO_PEAK_PAY_TEXT = 6
        private const val ITEM_TYPE_FUTURE_PEAK_PAY_TEXT = 7
    }

    /**
     * The adapter's own copy of the displayed list. Only setItems changes it, so the positions
     * RecyclerView passes in index into whatever setItems last stored.
     */
    private val items = ArrayList<PayCampaignListItem>()

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch yet is used as a value, so it must cover every
        // PayCampaignListItem subtype. For example, a PeakPayShiftItem at position 4 yields 5,
        // which onCreateViewHolder turns into a TimeSlotViewHolder.
        return when (items[position]) {
            is ReferralTextItem -> ITEM_TYPE_REFERRAL
            is DasherChallengeItem -> ITEM_TYPE_DASHER_CHALLENGE
            is PeakPayHeaderItem -> ITEM_TYPE_PEAK_PAY_HEADING
            is StartingPointHeaderItem -> ITEM_TYPE_STARTING_POINT_TITLE
            is PeakPayShiftItem -> ITEM_TYPE_PEAK_PAY_SHIFT
            is NoPeakPayTextItem -> ITEM_TYPE_NO_PEAK_PAY_TEXT
            is FuturePeakPayTextItem -> ITEM_TYPE_FUTURE_PEAK_PAY_TEXT
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Casts the holder according to the item at the same position. This only works because
        // getItemViewType and onCreateViewHolder pair each subtype with this holder class; a
        // mismatch between them would throw ClassCastException here.
        return when (val item = items[position]) {
            is ReferralTextItem -> bindReferral(holder as ReferralViewHolder, item)
            is DasherChallengeItem -> bindDasherChallenge(holder as DasherChallengeViewHolder, item)
            is PeakPayHeaderItem -> bindPeakPayHeader(holder as PeakPayHeaderViewHolder, item)
            is StartingPointHeaderItem -> bindStartingPointTitle(holder as StartingPointTitleViewHolder, item)
            is PeakPayShiftItem -> bindTimeSlot(holder as TimeSlotViewHolder, item)
            is NoPeakPayTextItem -> bindEmptyTimeSlot(holder as EmptyTimeSlotViewHolder, item)
            is FuturePeakPayTextItem -> bindFuturePeakPay(holder as FuturePeakPayViewHolder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are inflated with attachToRoot false, so RecyclerView adds each row itself while
        // the parent still supplies its layout params.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_REFERRAL -> {
                val view = inflater.inflate(R.layout.pay_campaign_referral_banner, parent, false)
                ReferralViewHolder(view)
            }
            ITEM_TYPE_DASHER_CHALLENGE -> {
                val view = inflater.inflate(R.layout.challenge_promos_banner, parent, false)
                DasherChallengeViewHolder(view)
            }
            ITEM_TYPE_PEAK_PAY_HEADING -> {
                val view = inflater.inflate(R.layout.promos_peak_pay_header, parent, false)
                PeakPayHeaderViewHolder(view)
            }
            ITEM_TYPE_STARTING_POINT_TITLE -> {
                val view = inflater.inflate(R.layout.list_pay_campaign_starting_point_title, parent, false)
                StartingPointTitleViewHolder(view)
            }
            ITEM_TYPE_PEAK_PAY_SHIFT -> {
                val view = inflater.inflate(R.layout.list_pay_campaign_time_slot_item, parent, false)
                TimeSlotViewHolder(view)
            }
            ITEM_TYPE_NO_PEAK_PAY_TEXT -> {
                val view = inflater.inflate(R.layout.list_pay_campaign_empty_time_slot_item, parent, false)
                EmptyTimeSlotViewHolder(view)
            }
            ITEM_TYPE_FUTURE_PEAK_PAY_TEXT -> {
                val view = inflater.inflate(R.layout.pay_campaign_future_peak_pay_banner, parent, false)
                FuturePeakPayViewHolder(view)
            }
            else -> {
                // Reached only for a view type outside 1 to 7, which getItemViewType never
                // returns.
                throw IllegalStateException("Unknown view type, type: $viewType")
            }
        }
    }

    fun setItems(items: List<PayCampaignListItem>) {
        // Copies the given list instead of keeping the caller's reference, so later changes to
        // that list do not show until setItems runs again. An empty list clears the view, and
        // notifyDataSetChanged rebinds every visible row.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    private fun bindReferral(holder: ReferralViewHolder, item: ReferralTextItem) {
        holder.secondaryText.apply {
            text = item.text
        }

        // The listener is set again on every bind, replacing the one left by an earlier item,
        // because RecyclerView reuses holders across positions.
        holder.container.setOnClickListener {
            onReferralClickListener.invoke()
        }
    }

    private fun bindDasherChallenge(holder: DasherChallengeViewHolder, item: DasherChallengeItem) {
        holder.detailsInfo.apply {
            text = item.subTitle
        }
        // Only the details text reacts to taps. The lambda captures this item, so the callback
        // receives the title and link of the row as last bound, blank or not.
        holder.detailsInfo.setOnClickListener {
            onDasherChallengeClickListener.invoke(item.title, item.linkUrl)
        }
    }

    private fun bindPeakPayHeader(holder: PeakPayHeaderViewHolder, item: PeakPayHeaderItem) {
        holder.subTitle.text = item.subTitle
    }

    private fun bindStartingPointTitle(holder: StartingPointTitleViewHolder, item: StartingPointHeaderItem) {
        holder.title.text = item.text
    }

    /**
     * Fills the three text fields and makes the whole row container tappable; a tap passes
     * payCampaignId as the callback's only argument.
     */
    private fun bindTimeSlot(holder: TimeSlotViewHolder, item: PeakPayShiftItem) {
        holder.apply {
            date.text = item.dateText
            info.text = item.timeSlotText
            description.text = item.peakPay
            holder.container.setOnClickListener {
                onPeakPayItemClickListener.invoke(item.payCampaignId)
            }
        }
    }

    private fun bindEmptyTimeSlot(holder: EmptyTimeSlotViewHolder, item: NoPeakPayTextItem) {
        holder.chooseTimeText.text = item.text
    }

    private fun bindFuturePeakPay(holder: FuturePeakPayViewHolder, item: FuturePeakPayTextItem) {
        holder.secondaryText.text = item.text
    }

    /**
     * Each holder looks up its child views once, when it is created, and every id must exist in
     * the layout that onCreateViewHolder inflates for that holder.
     */
    private class ReferralViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.findViewById(R.id.referral_container)
        val secondaryText: TextView = itemView.findViewById(R.id.refer_friends_secondary_text)
    }

    private class DasherChallengeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val detailsInfo: TextView = itemView.findViewById(R.id.challenge_details_info)
    }

    private class PeakPayHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subTitle: TextView = itemView.findViewById(R.id.peak_pay_sub_title)
    }

    private class StartingPointTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.starting_point_title)
    }

    private class TimeSlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.findViewById(R.id.time_slot_container)
        val date: TextView = itemView.findViewById(R.id.time_slot_date)
        val info: TextView = itemView.findViewById(R.id.time_slot_info)
        val description: TextView = itemView.findViewById(R.id.peak_pay_description)
    }

    private class EmptyTimeSlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val chooseTimeText: TextView = itemView.findViewById(R.id.choose_time_text)
    }

    private class FuturePeakPayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val secondaryText: TextView = itemView.findViewById(R.id.future_peak_pay_secondary_text)
    }
}
