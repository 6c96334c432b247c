/*
 * Inflates one reward row per item and fills it from a RewardViewState. The iconId is set as an
 * image resource, followed by the name and the short description.
 */
package com.brarilio.driverapp.ui.rewards.details.tier.reward

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.rewards.details.adapter.BaseRewardsAdapter
import com.brarilio.driverapp.ui.rewards.details.viewstate.RewardViewState

class RewardAdapter : BaseRewardsAdapter<RewardViewHolder, RewardViewState>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_dasher_reward_item, parent, false)
        return RewardViewHolder(v)
    }

    override fun onBindViewHolder(holder: RewardViewHolder, index: Int) {
        // The base adapter's bindItemLayout is applied only after the image and both texts are
        // set.
        val viewState = items[index]
        holder.rewardImageView.setImageResource(viewState.iconId)
        holder.rewardNameView.setText(viewState.name)
        holder.rewardDescriptionView.setText(viewState.shortDescription)
        bindItemLayout(holder, index)
    }
}
