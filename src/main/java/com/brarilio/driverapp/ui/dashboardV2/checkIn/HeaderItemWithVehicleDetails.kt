/*
 * Renders a header row with a vehicle description and an edit button in a FlexibleAdapter list.
 * Only the button triggers the item's callback, not the whole row. Both views are looked up
 * nullably, so a null view or a missing id just skips that part of the bind.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.brarilio.driverapp.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

data class HeaderItemWithVehicleDetails(val vehicleDetails: String, val onClick: () -> Unit) :
	AbstractFlexibleItem<HeaderItemWithVehicleDetails.HeaderWithVehicleViewHolder>() {
	inner class HeaderWithVehicleViewHolder(view: View?, adapter: FlexibleAdapter<out IFlexible<*>>?) : FlexibleViewHolder(view, adapter) {
		val vehicleInfo = view?.findViewById<TextView>(R.id.checkin_header_vehicle_info)
		val editVehicleButton = view?.findViewById<Button>(R.id.checkin_header_edit_vehicle)
	}

	override fun bindViewHolder(
		adapter: FlexibleAdapter<IFlexible<*>>?,
		holder: HeaderWithVehicleViewHolder?,
		position: Int,
		payloads: MutableList<Any>?
	) {
		holder?.vehicleInfo?.text = vehicleDetails
		// Setting the listener on each bind replaces any earlier one, so a recycled holder's
		// button calls this item's callback.
		holder?.editVehicleButton?.setOnClickListener{ onClick() }
	}

	override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): HeaderWithVehicleViewHolder {
		return HeaderWithVehicleViewHolder(view, adapter)
	}

	override fun getLayoutRes(): Int = R.layout.view_checkin_header_with_vehicle
}
