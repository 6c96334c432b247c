/*
 * Caches the image view and two text views of a reward row, found by id once when the holder is
 * created.
 */
package com.brarilio.driverapp.ui.rewards.details.tier.reward

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R

class RewardViewHolder
(
    itemView: View
) : RecyclerView.ViewHolder(itemView)
{
    val rewardImageView: ImageView = itemView.findViewById(R.id.reward_image)
    val rewardNameView: TextView = itemView.findViewById(R.id.reward_name)
    val rewardDescriptionView: TextView = itemView.findViewById(R.id.reward_description)
}
