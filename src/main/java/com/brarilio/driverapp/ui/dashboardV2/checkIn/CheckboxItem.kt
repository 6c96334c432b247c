/*
 * Renders a labeled checkbox row in a FlexibleAdapter list. The checked flag is kept on the item
 * rather than on the view, so a recycled holder shows the right state on each bind. Tapping
 * anywhere on the row toggles that flag, copies it to the checkbox and then invokes the item's
 * callback.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.brarilio.driverapp.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

data class CheckboxItem(val text: String, var isChecked: Boolean, val onClick: () -> Unit) :
	AbstractFlexibleItem<CheckboxItem.CheckboxViewHolder>() {

	inner class CheckboxViewHolder(view: View?, adapter: FlexibleAdapter<out IFlexible<*>>?) : FlexibleViewHolder(view, adapter) {

		val checkBox = view?.findViewById<CheckBox>(R.id.btn_check_box)

		val description = view?.findViewById<TextView>(R.id.tv_description)
	}

	override fun bindViewHolder(
		adapter: FlexibleAdapter<IFlexible<*>>?,
		holder: CheckboxViewHolder?,
		position: Int,
		payloads: MutableList<Any>?
	) {
		holder?.description?.text = text
		holder?.checkBox?.isChecked = isChecked

		// The flag is flipped before onClick runs, so the callback already sees the new value of
		// isChecked.
		holder?.itemView?.setOnClickListener {
			isChecked = !isChecked
			holder.checkBox?.isChecked = isChecked
			onClick()
		}
	}

	override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): CheckboxViewHolder {
		return CheckboxViewHolder(view, adapter)
	}

	override fun getLayoutRes(): Int = R.layout.view_checklist_item

}
