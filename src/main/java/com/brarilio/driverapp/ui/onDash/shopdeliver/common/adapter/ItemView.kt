/*
 * A compound view that shows one read-only item row: the item's name, its quantity text, its image
 * and an optional "weight missing" row. setData copies a LiteItemRow into these child views and
 * can be called again to rebind the same view to a different row.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.common.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.onDash.itemlist.ItemListRow

class ItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val itemImage: ImageView
    private val itemName: TextView
    private val itemQuantity: TextView
    private val itemWeightMissing: LinearLayout

    init {
        // With attachToRoot set to true, the layout's views become children of this
        // ConstraintLayout, so the findViewById lookups below search that inflated content.
        LayoutInflater.from(context).inflate(R.layout.view_pending_sub_item_list, this, true)

        itemImage = findViewById(R.id.item_image)
        itemName = findViewById(R.id.item_name)
        itemQuantity = findViewById(R.id.item_quantity)
        itemWeightMissing = findViewById(R.id.item_weight_missing)
    }

    fun setData(itemUIModel: ItemListRow.LiteItemRow) {
        itemName.text = itemUIModel.name
        itemQuantity.text = itemUIModel.quantityDisplayString
        // Clearing the Glide request first cancels any load still pending for this ImageView, so
        // an image from an earlier row cannot land over the placeholder later.
        if (itemUIModel.imageUrl.isNullOrEmpty()) {
            Glide.with(context).clear(itemImage)
            itemImage.setImageResource(R.drawable.ic_item_list_placeholder)
        } else {
            Glide.with(context)
                    .load(itemUIModel.imageUrl)
                    .placeholder(R.drawable.ic_item_list_placeholder)
                    .into(itemImage)
        }
        // GONE rather than INVISIBLE, so the row takes no space when no weight is needed.
        itemWeightMissing.visibility = if (itemUIModel.showWeightNeeded) View.VISIBLE else View.GONE
    }
}
