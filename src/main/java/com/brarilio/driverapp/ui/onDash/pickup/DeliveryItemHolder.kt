/*
 * Binds one delivery item row and reports taps on the whole row. bindItem stores the item and
 * callback, then fills name, quantity, description and checkbox. onClick later reads those stored
 * values, so bindItem must run before any click.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.DeliveryItem

class DeliveryItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
  View.OnClickListener {

  @BindView(R.id.item_title)
  lateinit var itemNameTextView:TextView

  @BindView(R.id.item_quantity)
  lateinit var itemQuantityTextView:TextView

  @BindView(R.id.item_description)
  lateinit var itemDescriptionTextView:TextView

  @BindView(R.id.item_checkbox)
  lateinit var itemCheckBox:CheckBox

  private var itemClickListener:((Int, String, Int) -> Unit)? = null

  lateinit var deliveryItem: DeliveryItem

  init {
    ButterKnife.bind(this, itemView)
    // The holder itself handles row clicks, so the listener is set once here, not on every bind.
    itemView.setOnClickListener(this)
  }

  fun bindItem(deliveryItem: DeliveryItem,
               showCheckbox: Boolean,
               isChecked: Boolean,
               itemClickListener: ((Int, String, Int) -> Unit)?) {

    val context = itemCheckBox.context
    this.deliveryItem = deliveryItem
    this.itemClickListener = itemClickListener
    itemCheckBox.visibility = if (showCheckbox) View.VISIBLE else View.GONE
    itemCheckBox.isChecked = isChecked
    itemNameTextView.text = deliveryItem.name
    // An empty description collapses its view with GONE rather than leaving a blank line.
    itemDescriptionTextView.visibility = if (deliveryItem.description.isNotEmpty()) View.VISIBLE else View.GONE
    itemDescriptionTextView.text = deliveryItem.description
    itemQuantityTextView.text = context.getString(
      R.string.delivery_details_list_item_count_items, deliveryItem.quantity)
  }

  override fun onClick(v: View) {
    // adapterPosition can be RecyclerView.NO_POSITION (-1) if the row is tapped while being
    // removed.
    itemClickListener?.invoke(adapterPosition, deliveryItem.name, deliveryItem.quantity)
  }
}
