/*
 * Lists vehicle types by name and reports taps to an optional listener. The selected vehicle is
 * colored with the accent attribute and all other vehicles with the primary text color.
 * updateVehicles replaces both the list and the selection and then redraws every row. Until it is
 * first called, the list is null and the adapter shows no rows.
 */
package com.brarilio.driverapp.ui.dashboardV2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.theme.getColorFromAttr
import com.brarilio.driverapp.core.models.domain.Vehicle

class VehicleTypeAdapter : RecyclerView.Adapter<VehicleViewHolder>() {

    private var vehicles: List<Vehicle>? = null
    private var selectedVehicle: Vehicle? = null

    private var listener: OnVehicleSelectedListener? = null

    interface OnVehicleSelectedListener {
        fun onVehicleSelected(vehicle: Vehicle)
    }

    fun setOnVehicleSelectedListener(listener: OnVehicleSelectedListener?) {
        this.listener = listener
    }

    fun updateVehicles(selection: Vehicle, vehicles: List<Vehicle>) {
        this.selectedVehicle = selection
        this.vehicles = vehicles
        notifyDataSetChanged()
    }

    private fun getVehicleAt(position: Int): Vehicle? {
        // Returns null when no list has been set or when the position is at or beyond the count.
        return if (vehicles != null && itemCount > position) vehicles!![position] else null
    }

    override fun getItemCount(): Int = vehicles?.size ?: 0

    override fun onBindViewHolder(holder: VehicleViewHolder, index: Int) {
        val vehicle = getVehicleAt(index)
        if (vehicle != null) {
            val context: Context = holder.itemView.context
            val color: Int = when {
                // The match uses equality, so any vehicle equal to selectedVehicle gets the accent
                // color.
                vehicle == selectedVehicle -> {
                    context.getColorFromAttr(R.attr.colorAccentedPrimary)
                }
                else -> {
                    context.getColorFromAttr(android.R.attr.textColorPrimary)
                }
            }
            holder.vehicleNameView.text = vehicle.vehicleTypeFriendlyName
            holder.vehicleNameView.setTextColor(color)
            // A tap only notifies the listener. The highlight moves only after a later
            // updateVehicles call supplies the new selection.
            holder.vehicleNameView.setOnClickListener {
                listener?.onVehicleSelected(vehicle)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.view_vehicle_type_v2, parent, false)
        return VehicleViewHolder(itemView)
    }
}
