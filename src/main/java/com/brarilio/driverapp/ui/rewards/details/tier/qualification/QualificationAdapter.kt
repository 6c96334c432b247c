/*
 * Fills rows inflated from the tier-qualification layout with RewardsTierQualificationViewState
 * items from the base adapter's items list. Each QualificationViewHolder row shows the actual
 * value, the qualification name and the required value as given.
 */
package com.brarilio.driverapp.ui.rewards.details.tier.qualification

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.rewards.details.adapter.BaseRewardsAdapter
import com.brarilio.driverapp.ui.rewards.details.viewstate.RewardsTierQualificationViewState

class QualificationAdapter : BaseRewardsAdapter<QualificationViewHolder, RewardsTierQualificationViewState>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QualificationViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_dasher_rewards_tier_qualification_item, parent, false)
        return QualificationViewHolder(v)
    }

    override fun onBindViewHolder(holder: QualificationViewHolder, index: Int) {
        // The index must lie within items. The base adapter's bindItemLayout runs only after the
        // three texts are set.
        val viewState = items[index]
        holder.actualQualificationValueView.text = viewState.actualQualificationValue
        holder.qualificationNameView.text = viewState.qualificationName
        holder.requiredQualificationView.text = viewState.requiredQualification
        bindItemLayout(holder, index)
    }
}
