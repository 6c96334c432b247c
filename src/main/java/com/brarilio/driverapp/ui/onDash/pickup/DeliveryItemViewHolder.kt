/*
 * Shows one DeliveryItem as a row with an optional checkbox, a title, an optional description,
 * quantity text and an alcohol badge. The row is registered as its own click listener once, in
 * init. bind stores the item and callback that onClick later reads. Because deliveryItem is
 * lateinit, bind must run before any click reaches onClick.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.DeliveryItem

class DeliveryItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val checkbox: CheckBox = itemView.findViewById(R.id.item_checkbox)
    private val titleView: TextView = itemView.findViewById(R.id.item_title)
    private val descriptionView: TextView = itemView.findViewById(R.id.item_description)
    private val quantityView: TextView = itemView.findViewById(R.id.item_quantity)
    private val alcoholBadge: ImageView = itemView.findViewById(R.id.item_alcohol_badge)
    private var onItemClick: ((position: Int, itemName: String, itemQuantity: Int) -> Unit)? = null

    init {
        itemView.setOnClickListener(this)
    }

    lateinit var deliveryItem: DeliveryItem

    override fun onClick(v: View) {
        // adapterPosition is read at click time rather than saved at bind, so it reflects where
        // the row sits in the adapter now.
        onItemClick?.invoke(adapterPosition, deliveryItem.name, deliveryItem.quantity)
    }

    fun bind(
        deliveryItem: DeliveryItem,
        shouldShowCheckBox: Boolean,
        isChecked: Boolean,
        onItemClick: ((position: Int, itemName: String, itemQuantity: Int) -> Unit)?,
        shouldShowAlcoholComplianceExperience: Boolean
    ) {
        val context = checkbox.context

        this.deliveryItem = deliveryItem
        this.onItemClick = onItemClick
        checkbox.visibility = if (shouldShowCheckBox) View.VISIBLE else View.GONE
        // The checked state comes from the caller, not from the item, so it is kept outside this
        // holder and applied again on each bind.
        checkbox.isChecked = isChecked
        titleView.text = deliveryItem.name

        // An empty description hides the view, along with the space it would take.
        descriptionView.visibility = if (deliveryItem.description.isNotEmpty()) View.VISIBLE else View.GONE
        descriptionView.text = deliveryItem.description
        // The quantity is the format argument of a string resource, so a quantity of 3 is put into
        // that resource's text.
        quantityView.text = context.getString(R.string.delivery_details_list_item_count_items, deliveryItem.quantity)
        // The badge shows only when the item is alcohol and the compliance flag is on. Kotlin's
        // infix and does not short-circuit, but it gives the same result as && here.
        alcoholBadge.visibility = if (deliveryItem.isAlcohol and shouldShowAlcoholComplianceExperience) View.VISIBLE else View.GONE
    }
}
