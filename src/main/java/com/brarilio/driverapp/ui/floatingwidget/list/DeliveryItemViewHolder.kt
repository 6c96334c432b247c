/*
 * Row holder for one delivery item. It finds the title, description and quantity views once, at
 * construction. Each setter writes finished text into one view, and all formatting is done by the
 * adapter.
 */
package com.brarilio.driverapp.ui.floatingwidget.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R

class DeliveryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.item_title)
    private val descriptionView: TextView = itemView.findViewById(R.id.item_description)
    private val quantityView: TextView = itemView.findViewById(R.id.item_quantity)

    fun setDescription(value: String) {
        descriptionView.text = value
    }

    fun setTitle(value: String) {
        titleView.text = value
    }

    fun setQuantity(value: String) {
        quantityView.text = value
    }
}
