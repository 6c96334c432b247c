/*
 * Holds the name TextView of one vehicle row, found once by id when the holder is built.
 */
package com.brarilio.driverapp.ui.dashboardV2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R

class VehicleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val vehicleNameView: TextView = itemView.findViewById(R.id.vehicle_name)
}
