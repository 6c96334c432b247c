/*
 * Renders one out-of-stock requirement as a checkbox row and reports user toggles to a callback.
 * setData binds the item, its text and its checked state, and setCallback sets the target. The
 * listener set up in init forwards a change only when both a bound item and a callback exist.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.epoxyviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.OutOfStockCallbacks
import com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.OutOfStockItem

class RequirementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var callback: OutOfStockCallbacks? = null
    private var data: OutOfStockItem? = null

    private val checkBox: CheckBox

    init {
        LayoutInflater.from(context).inflate(R.layout.view_shop_deliver_confirm_oos_item, this, true)
        checkBox = findViewById(R.id.checkbox)

        // Only report changes once a model has been bound
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            data?.let { item -> callback?.onItemCheckedChanged(item, isChecked) }
        }
    }

    fun setCallback(callback: OutOfStockCallbacks?) {
        this.callback = callback
    }

    /**
     * data is assigned before isChecked, so a checked-state change caused by binding reaches the
     * listener with this new item rather than the previous one.
     */
    fun setData(uiModel: OutOfStockItem.Requirement) {
        data = uiModel
        checkBox.text = uiModel.message
        checkBox.isChecked = uiModel.isChecked
    }
}
