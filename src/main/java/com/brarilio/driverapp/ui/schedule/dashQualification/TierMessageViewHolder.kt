package com.brarilio.driverapp.ui.schedule.dashQualification

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R

/**
 * Includes a textview at the top of the Qualification section for displaying tier messaging.
 *
 * @param itemView represents the individual view inflated from the layout
 * @param scheduleDashView listener notified when the item is clicked.
 */
class TierMessageViewHolder(
    itemView: View,
    scheduleDashView: TierMessageListener
) : RecyclerView.ViewHolder(itemView) {

    interface TierMessageListener {
        fun onTierInfoClick()
    }

    init {
        // The whole row is clickable and always reports onTierInfoClick, whichever message is
        // shown.
        itemView.setOnClickListener(TierMessageClickListener(scheduleDashView))
    }

    private class TierMessageClickListener(
        private val listener: TierMessageListener
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            listener.onTierInfoClick()
        }
    }

    fun setTierMessage(
        isMaintaining: Boolean
    ) {
        // true shows the maintain-tier text, false the unlock-tier text; the view is looked up on
        // every call.
        itemView.findViewById<TextView>(R.id.qualificationTextView).text = when (isMaintaining) {
            true -> itemView.context.getString(R.string.preassign_see_new_orders_sooner_message_maintain_high_tier)
            false -> itemView.context.getString(R.string.preassign_see_new_orders_sooner_message_unlock_high_tier)
        }
    }
}
