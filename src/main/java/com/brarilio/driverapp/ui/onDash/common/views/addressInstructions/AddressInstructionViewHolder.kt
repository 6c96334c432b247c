package com.brarilio.driverapp.ui.onDash.common.views.addressInstructions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R

sealed class AddressInstructionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Both instruction layouts must contain R.id.icon. A missing view fails the non-null property
     * when the holder is created.
     */
    val icon: ImageView = itemView.findViewById(R.id.icon)

    /**
     * Holds views for an address instruction that only has an icon
     */
    class CollapsedInstructionViewHolder(view: View) : AddressInstructionViewHolder(view)

    /**
     * Holds views for an address instruction that has an icon and descriptive text
     */
    class ExpandedInstructionViewHolder(view: View) : AddressInstructionViewHolder(view) {
        // Only the expanded layout needs R.id.text.
        val text: TextView = itemView.findViewById(R.id.text)
    }
}
