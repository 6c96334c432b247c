/*
 * Shows a rewards-number row: a checkbox and the number text, inflated into this layout. Checkbox
 * changes go to an optional callback with the row last bound by setData. Changes are dropped while
 * no row has been bound yet.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.epoxyviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesCallbacks
import com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesItem.RewardsNumberItem

class RewardsView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var model: RewardsNumberItem
    private val checkBox: CheckBox
    private val rewardsNumberText: TextView

    // This can be replaced or set to null at any time; while it is null, checkbox changes go
    // nowhere.
    private var callback: RewardsAndTaxesCallbacks? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_shop_deliver_rewards_number, this, true)

        checkBox = findViewById(R.id.provide_rewards_checkbox)
        rewardsNumberText = findViewById(R.id.rewards_number)

        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (::model.isInitialized) {
                callback?.onItemCheckedChanged(model, isChecked)
            }
        }
    }

    fun setCallback(callback: RewardsAndTaxesCallbacks?) {
        this.callback = callback
    }

    fun setData(uiModel: RewardsNumberItem) {
        // The model is stored before the checkbox is set. If that change fires the listener, it
        // reports the new row, not the previous one.
        model = uiModel
        checkBox.isChecked = uiModel.isChecked
        rewardsNumberText.text = uiModel.rewardsNumber
    }
}
