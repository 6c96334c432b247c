/*
 * Renders a header row with a single title in a FlexibleAdapter list, using the
 * view_check_in_header layout. The title is written on every bind, so a recycled holder always
 * shows this item's text. Because the view lookup is nullable, a missing tv_title view leaves the
 * row blank without failing.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brarilio.driverapp.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

data class HeaderItem(val title: String) :
	AbstractFlexibleItem<HeaderItem.HeaderViewHolder>() {

	inner class HeaderViewHolder(view: View?, adapter: FlexibleAdapter<out IFlexible<*>>?) : FlexibleViewHolder(view, adapter) {
		val titleView = view?.findViewById<TextView>(R.id.tv_title)
	}

	override fun bindViewHolder(
		adapter: FlexibleAdapter<IFlexible<*>>?,
		holder: HeaderViewHolder?,
		position: Int,
		payloads: MutableList<Any>?
	) {
		holder?.titleView?.text = title
	}

	override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): HeaderViewHolder {
		return HeaderViewHolder(view, adapter)
	}

	override fun getLayoutRes(): Int = R.layout.view_check_in_header

}
