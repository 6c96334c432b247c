/*
 * Draws a collapsible category header: its name, an up or down arrow, and a completed-status icon.
 * setData records the expanded flag and wires a click that asks the callbacks to flip that flag
 * for this category id. The arrow image only changes when updateArrow is called afterwards, since
 * setData does not call it. The status icon is shown or removed from the layout on every bind.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.common.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.onDash.itemlist.ItemListRow.CategoryHeader

class CategoryHeaderView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var pickControllerCallbacks: PickItemCallbacks? = null

    private lateinit var name: TextView
    private lateinit var arrowImage: ImageView
    private lateinit var statusIconImage: ImageView

    // Only updateArrow reads this, and only setData writes it, from the bound header.
    private var expanded = false

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.item_pick_list_category_header, this, true)
        bindViews()
    }

    private fun bindViews() {
        name = findViewById(R.id.category_name)
        arrowImage = findViewById(R.id.arrow_image)
        statusIconImage = findViewById(R.id.status_icon)
    }

    fun updateArrow() {
        if (expanded) {
            arrowImage.setImageResource(R.drawable.ic_24_up_arrow)
        } else {
            arrowImage.setImageResource(R.drawable.ic_24_down_arrow)
        }
    }

    fun setData(categoryHeader: CategoryHeader) {
        name.text = categoryHeader.name
        expanded = categoryHeader.isExpanded
        setOnClickListener {
            // The click sends the header's id with the opposite of its bound expanded state: a
            // collapsed header (false) sends true. Each bind replaces the listener, so the click
            // always uses the latest header.
            pickControllerCallbacks?.onNoteChanged(categoryHeader.id, !categoryHeader.isExpanded)
        }
        statusIconImage.visibility = if (categoryHeader.doShowCompletedStatusIcon) View.VISIBLE else View.GONE
    }

    fun setPickControllerCallbacks(pickControllerCallbacks: PickItemCallbacks?) {
        this.pickControllerCallbacks = pickControllerCallbacks
    }
}
