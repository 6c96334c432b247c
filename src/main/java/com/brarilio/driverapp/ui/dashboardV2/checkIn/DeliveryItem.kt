/*
 * Shows one Delivery as a FlexibleAdapter row with a location name, an optional time window, a pay
 * string and a starting point name. Every bind rewrites each field from the delivery, so a
 * recycled holder keeps nothing from its previous item. A tap passes the delivery to an optional
 * callback, and a flag decides whether the carat is shown.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.util.DateUtils
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

//CHECKSTYLE:OFF
data class DeliveryItem(val delivery: Delivery, val onClick: ((Delivery) -> Unit)? = null, val showCarat: Boolean = true) :
	AbstractFlexibleItem<DeliveryItem.DeliveryViewHolder>() {

	inner class DeliveryViewHolder(view: View, adapter: FlexibleAdapter<out IFlexible<*>>?) : FlexibleViewHolder(view, adapter) {

		val merchantName: TextView = view.findViewById(R.id.merchant_name)

		val carat: ImageView = view.findViewById(R.id.carat)

		val timeWindow: TextView = view.findViewById(R.id.time_window)

		val guaranteedPay: TextView = view.findViewById(R.id.guaranteed_pay)

		val bottomRow: TextView = view.findViewById(R.id.bottom_row)
	}

	override fun bindViewHolder(
		adapter: FlexibleAdapter<IFlexible<*>>?,
		holder: DeliveryViewHolder?,
		position: Int,
		payloads: MutableList<Any>?
	) {
		// Formatting the time range needs the context, so binding stops entirely when the holder
		// or its view is null.
		val context = holder?.itemView?.context ?: return

		holder.merchantName.text = DeliveryLabels.getLocationName(delivery)

		val timesStart = DeliveryLabels.getRelevantDate(delivery)

		val timesEnd = delivery.dynamicDeliveryTime

		// Both ends must be present. For example, a known relevant date with a null
		// dynamicDeliveryTime hides the time row with GONE, which frees its space.
		if (timesStart != null && timesEnd != null) {
			holder.timeWindow.visibility = View.VISIBLE
			holder.timeWindow.text = DateUtils.formatTimeRange(
				context,
				timesStart,
				timesEnd,
				false)
		} else {
			holder.timeWindow.visibility = View.GONE
		}

		val monetaryFields = delivery.guaranteedPayForDriveDeliveryMonetaryFields
		// With no monetary fields the pay text becomes empty, so a recycled row's old amount is
		// cleared.
		val payDisplayString: String = monetaryFields?.getDisplayString() ?: ""
		holder.guaranteedPay.text = payDisplayString

		holder.bottomRow.text = delivery.startingPointName

		val onClick: ((Delivery) -> Unit)? = onClick
		// The safe call makes a tap a no-op when no callback was given.
		holder.itemView.setOnClickListener {
			onClick?.invoke(delivery)
		}
		// INVISIBLE, unlike GONE, keeps the carat's space, so the row layout stays the same either
		// way.
		holder.carat.visibility = if (showCarat) View.VISIBLE else View.INVISIBLE

	}

	override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): DeliveryViewHolder {
		return DeliveryViewHolder(view, adapter)
	}

	override fun getLayoutRes(): Int = R.layout.list_delivery_item

}
//CHECKSTYLE:ON
