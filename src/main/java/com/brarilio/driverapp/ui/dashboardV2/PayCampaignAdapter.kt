/*
 * Shows a fixed list of pay campaigns in a RecyclerView, one row per campaign. onCreateViewHolder
 * inflates the row layout and wraps it in a PayCampaignViewHolder. onBindViewHolder looks up the
 * campaign by position and fills the holder's views with text that PayCampaignFormatter builds
 * from the campaign and the row's context. The criteria area is shown only for campaigns that have
 * rules.
 */
package com.brarilio.driverapp.ui.dashboardV2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.PayCampaignLite
import com.brarilio.driverapp.ui.dashboardV2.busylevel.PayCampaignFormatter

class PayCampaignAdapter(private val payCampaigns: List<PayCampaignLite>) :
    RecyclerView.Adapter<PayCampaignViewHolder>() {

    /**
     * Returns null for any position outside 0 until size, such as -1 or size itself, instead of
     * throwing.
     */
    private fun getCampaign(position: Int): PayCampaignLite? {
        return if (position >= 0 && payCampaigns.size > position) {
            payCampaigns[position]
        } else {
            null
        }
    }

    override fun getItemCount() = payCampaigns.size

    override fun onBindViewHolder(holder: PayCampaignViewHolder, index: Int) {
        getCampaign(index).let { payCampaign ->
            val context: Context = holder.itemView.context
            if (payCampaign == null) {
                holder.nameView.text = ""
                holder.descriptionView.text = ""
                holder.criteriaView.text = ""
            } else {
                holder.nameView.text = PayCampaignFormatter.getNameText(payCampaign, context)
                holder.descriptionView.text =
                    PayCampaignFormatter.getDescriptionText(payCampaign, context)

                // Rows are recycled, so both branches set the group's visibility; otherwise a row
                // hidden for an earlier campaign could stay hidden.
                if (payCampaign.rules.isEmpty()) {
                    holder.criteriaGroup.visibility = View.GONE
                } else {
                    holder.criteriaGroup.visibility = View.VISIBLE
                    holder.criteriaView.text = PayCampaignFormatter.getCriteriaText(payCampaign, context)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayCampaignViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pay_campaign_lite, parent, false)
        return PayCampaignViewHolder(itemView)
    }
}
