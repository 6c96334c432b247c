/*
 * Compound view that shows a pay amount, its description and an optional icon on a rounded,
 * shadowed background. The init block inflates the layout into this view and caches the three
 * children, and setUiState then writes a PayWidgetUiModel onto them.
 */
package com.brarilio.driverapp.ui.onDash.common.views.paywidget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarilio.driverapp.R

class PayWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val payAmountView: TextView
    private val payDescriptionView: TextView
    private val iconView: ImageView

    init {
        inflate(context, R.layout.view_pay_widget, this)
        payAmountView = findViewById(R.id.pay_amount)
        payDescriptionView = findViewById(R.id.pay_description)
        iconView = findViewById(R.id.icon)
        setBackgroundResource(R.drawable.slightly_rounded_corner_with_shadow)
    }

    fun setUiState(model: PayWidgetUiModel) {
        payAmountView.text = model.payAmount
        payDescriptionView.text = model.payDescription
        // A null color keeps whatever text color the amount view already has, including one set by
        // an earlier call.
        model.payAmountTextColor?.let {
            payAmountView.setTextColor(it)
        }
        val icon = model.payIcon
        if (model.shouldShowIcon && icon != null) {
            iconView.setImageResource(icon)
        }
        // Visibility depends on shouldShowIcon alone, so a true flag with a null icon shows the
        // view with its previous image.
        iconView.visibility = if  (model.shouldShowIcon) View.VISIBLE else View.GONE
    }
}
