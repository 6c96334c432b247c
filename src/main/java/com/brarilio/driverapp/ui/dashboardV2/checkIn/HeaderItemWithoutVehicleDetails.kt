/*
 * Renders a header row in a FlexibleAdapter list that holds only an add-vehicle button. It binds
 * no text. Each bind just attaches the item's callback to the button and replaces any listener
 * left by a previous item.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

data class HeaderItemWithoutVehicleDetails(val onClick: () -> Unit) :
	AbstractFlexibleItem<HeaderItemWithoutVehicleDetails.HeaderWithoutVehicleViewHolder>() {
	inner class HeaderWithoutVehicleViewHolder(view: View?, adapter: FlexibleAdapter<out IFlexible<*>>?) : FlexibleViewHolder(view, adapter) {
		/**
		 * This is the com.brarilio.android.dls.button.Button type, not android.widget.Button. It
		 * is null when the view or the id is missing, and binding then attaches nothing.
		 */
		val addVehicleButton = view?.findViewById<Button>(R.id.checkin_header_add_vehicle)
	}

	override fun bindViewHolder(
		adapter: FlexibleAdapter<IFlexible<*>>?,
		holder: HeaderWithoutVehicleViewHolder?,
		position: Int,
		payloads: MutableList<Any>?
	) {
		holder?.addVehicleButton?.setOnClickListener { onClick() }
	}

	override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): HeaderWithoutVehicleViewHolder {
		return HeaderWithoutVehicleViewHolder(view, adapter)
	}

	override fun getLayoutRes(): Int = R.layout.view_checkin_header_without_vehicle
}
