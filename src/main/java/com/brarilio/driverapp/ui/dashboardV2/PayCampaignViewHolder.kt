/*
 * Holds the views of one pay campaign row, each found once by id when the holder is created, so
 * binding can reuse them.
 */
package com.brarilio.driverapp.ui.dashboardV2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R

class PayCampaignViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    val nameView: TextView = itemView.findViewById(R.id.pay_campaign_name)
    val descriptionView: TextView = itemView.findViewById(R.id.pay_campaign_description)

    val criteriaView: TextView = itemView.findViewById(R.id.pay_campaign_criteria)
    /**
     * A Group, so a single visibility change applies to every view it references.
     */
    val criteriaGroup: Group = itemView.findViewById(R.id.pay_campaign_criteria_group)
}
