/*
 * Shows a remove-taxes row as one checkbox inflated into this layout. It reports checkbox changes
 * to an optional callback, together with the row last bound by setData. Changes made before the
 * first setData are dropped, because no row exists yet to report.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.epoxyviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesCallbacks
import com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesItem.RemoveTaxesItem

class RemoveTaxesView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var removeTaxesModel: RemoveTaxesItem
    private val checkBox: CheckBox

    private var callback: RewardsAndTaxesCallbacks? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_shop_deliver_remove_taxes, this, true)

        checkBox = findViewById(R.id.remove_taxes_checkbox)
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (::removeTaxesModel.isInitialized) {
                callback?.onItemCheckedChanged(removeTaxesModel, isChecked)
            }
        }
    }

    fun setCallback(callback: RewardsAndTaxesCallbacks?) {
        this.callback = callback
    }

    fun setData(uiModel: RemoveTaxesItem) {
        removeTaxesModel = uiModel
        // Setting isChecked fires the change listener whenever the value differs from the box's
        // current state. A bind can therefore itself report to the callback, and it reports the
        // row just stored above.
        checkBox.isChecked = uiModel.isChecked
    }
}
