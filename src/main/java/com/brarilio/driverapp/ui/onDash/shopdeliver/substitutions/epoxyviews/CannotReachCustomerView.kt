/*
 * Inflates a layout with one continue-shopping button and forwards its taps to the
 * SubstitutionCallbacks given through setCallback, calling onContinueClicked.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.epoxyviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.SubstitutionCallbacks

class CannotReachCustomerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val continueShoppingButton: Button

    init {
        // The layout must be attached to this view before the button lookup below can succeed.
        LayoutInflater.from(context).inflate(R.layout.view_cannot_reach_cx, this, true)
        continueShoppingButton = findViewById(R.id.continue_shopping_button)
    }

    /**
     * Replaces any earlier listener. The callback is kept as passed, so a null callback turns taps
     * into no-ops rather than errors.
     */
    fun setCallback(callback: SubstitutionCallbacks?) {
        continueShoppingButton.setOnClickListener(CannotReachClickListener(callback))
    }

    private class CannotReachClickListener(private val callback: SubstitutionCallbacks?) : OnClickListener {
        override fun onClick(view: View) {
            callback?.onContinueClicked()
        }
    }
}
