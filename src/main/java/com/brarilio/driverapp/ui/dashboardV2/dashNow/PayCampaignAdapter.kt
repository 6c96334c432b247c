/*
 * Shows pay campaigns as list rows of one view type, each with a bulleted description, a time slot
 * and two money lines. ListAdapter diffs each submitted list with diffCallback, matching rows by
 * id and redrawing a row only when its shown fields differ. Binding hides a money line when its
 * fields exist with a zero unit amount, and hides the description when it comes out blank.
 */
package com.brarilio.driverapp.ui.dashboardV2.dashNow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FormatUtils
import com.brarilio.driverapp.core.models.domain.PayCampaign

class PayCampaignAdapter(private val context: Context) :
        ListAdapter<PayCampaign, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Normal implementation of RecyclerView.ViewHolder.
     */
    class PayCampaignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraintsView: TextView = itemView.findViewById(R.id.pay_campaign_constraints)
        val timeSlotView: TextView = itemView.findViewById(R.id.pay_campaign_timeslot)
        val peakAmountView: TextView = itemView.findViewById(R.id.peak_pay_campaign_amount)
        val minHourlyView: TextView = itemView.findViewById(R.id.minhourly_pay_campaign)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val payCampaign = getItem(position)

        // The cast always succeeds, because onCreateViewHolder creates only PayCampaignViewHolder.
        val payCampaignViewHolder = holder as PayCampaignViewHolder

        // Each description becomes one bullet line built with the separator string. An empty
        // descriptions list yields an empty string, which hides the constraints view below.
        val formattedStrings = payCampaign.descriptions.map {
            val sep = context.getString(R.string.separator_bullet)
            FormatUtils.formatBulletLine(sep, originalString = it)
        }

        val formattedDescription = formattedStrings.joinToString("\n")

        val peakPayCampaignMonetaryFields = payCampaign.peakPayMonetaryFields
        // Hidden only when the fields exist with a zero unit amount. Null fields keep the view
        // visible, and its text is then formatted with a null display string.
        if (peakPayCampaignMonetaryFields != null &&
                peakPayCampaignMonetaryFields.unitAmount == 0) {
            payCampaignViewHolder.peakAmountView.visibility = View.GONE
        } else {
            payCampaignViewHolder.peakAmountView.visibility = View.VISIBLE
        }

        val minHourlyPayCampaignMonetaryFields = payCampaign.minHourlyPayMonetaryFields
        // Applies the same rule as the peak line to the minimum hourly fields.
        if (minHourlyPayCampaignMonetaryFields != null &&
                minHourlyPayCampaignMonetaryFields.unitAmount == 0) {
            payCampaignViewHolder.minHourlyView.visibility = View.GONE
        } else {
            payCampaignViewHolder.minHourlyView.visibility = View.VISIBLE
        }

        if (formattedDescription.isBlank()) {
            payCampaignViewHolder.constraintsView.visibility = View.GONE
        } else {
            payCampaignViewHolder.constraintsView.visibility = View.VISIBLE
        }

        // Texts are set on every bind, hidden views included, so a recycled row never keeps an
        // earlier campaign's values.
        payCampaignViewHolder.constraintsView.text = formattedDescription
        payCampaignViewHolder.peakAmountView.text = context.getString(
                R.string.pay_campaign_pay_per_delivery_format,
                peakPayCampaignMonetaryFields?.getDisplayString())
        payCampaignViewHolder.minHourlyView.text = context.getString(
                R.string.pay_campaign_pay_per_hour_minimum_format,
                minHourlyPayCampaignMonetaryFields?.getDisplayString())
        payCampaignViewHolder.timeSlotView.text = payCampaign.timeSlot
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PayCampaignViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.pay_campaign_description,
                        parent,
                        false))

    }

    companion object {
        /**
         * A single stateless callback shared by every adapter instance.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<PayCampaign>() {
            // Two campaigns count as equal here when both activation and active-until times match,
            // along with the time slot, descriptions and displayed amounts.
            override fun areContentsTheSame(oldItem: PayCampaign, newItem: PayCampaign): Boolean {
                // Money fields are compared by unit amount and display string through safe calls,
                // so two null fields count as equal, while null against present counts as
                // different.
                return oldItem.activationTime == newItem.activationTime &&
                        oldItem.activeUntilTime == newItem.activeUntilTime &&
                        oldItem.timeSlot == newItem.timeSlot &&
                        oldItem.descriptions == newItem.descriptions &&
                        oldItem.peakPayMonetaryFields?.unitAmount == newItem.peakPayMonetaryFields?.unitAmount &&
                        oldItem.peakPayMonetaryFields?.getDisplayString() == newItem.peakPayMonetaryFields?.getDisplayString() &&
                        oldItem.minHourlyPayMonetaryFields?.unitAmount == newItem.minHourlyPayMonetaryFields?.unitAmount &&
                        oldItem.minHourlyPayMonetaryFields?.getDisplayString() == newItem.minHourlyPayMonetaryFields?.getDisplayString()
            }

            // Matches purely on id.
            override fun areItemsTheSame(oldItem: PayCampaign, newItem: PayCampaign): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
