/*
 * Inflates the payment layout into itself and relays a model's state to the banner inside it.
 * After bind, each emitted banner UI model goes into the banner, and each pay-click event goes to
 * the callbacks most recently set. Events that arrive while no callbacks are set are dropped.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.paymentcomponentview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.bannerinstructionsactionview.BannerInstructionsActionView

class PaymentComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated with attachToRoot true, so this lookup searches this view's own tree.
     */
    private val banner: BannerInstructionsActionView = LayoutInflater.from(context).inflate(R.layout.view_payment_component, this, true)
            .findViewById(R.id.payment_component_banner)

    private var callbacks: PaymentComponentCallbacks? = null

    fun bind(lifeCycleOwner: LifecycleOwner, model: PaymentComponentModel) {
        model.uiModel.observe(lifeCycleOwner, Observer {
            banner.setViewState(it)
        })
        model.payClick.observe(lifeCycleOwner, Observer {
            callbacks?.onPayClick()
        })
    }

    fun setCallbacks(callbacks: PaymentComponentCallbacks) {
        this.callbacks = callbacks
    }
}
