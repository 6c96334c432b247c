/*
 * Fills the signature screen's title, subtitle, warning and image for one of two audiences. attach
 * must run before onCreate, because view and context are lateinit and reading them unset throws.
 * onCreate then picks customer-facing strings plus a warning, or dasher-facing strings with no
 * warning. notifyCallback passes the toCustomer flag to the callback and does nothing if none was
 * given.
 */
package com.brarilio.driverapp.ui.onDash.signature

import android.content.Context
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.BasePresenter

class SignaturePresenter : BasePresenter(), SignatureContract {

    lateinit var view: SignatureView
    lateinit var context: Context
    private var callback: SignatureCallback? = null

    private var toCustomer = false

    override fun attach(view: SignatureView, callback: SignatureCallback?, context: Context, toCustomer: Boolean) {
        this.view = view
        this.toCustomer = toCustomer
        this.context = context
        this.callback = callback
    }

    override fun onCreate() {
        if (toCustomer) {
            view.setTitle(context.getString(R.string.dropoff_signature_alert_title))
            view.setSubtitle(context.getString(R.string.dropoff_signature_to_customer))
            view.setWarning(context.getString(R.string.dropoff_signature_warning))
            view.setImage(R.drawable.illustration_pass_screen_to_customer)
        } else {
            view.setTitle(context.getString(R.string.dropoff_signature_thank_you))
            view.setSubtitle(context.getString(R.string.dropoff_signature_to_dasher))
            view.setImage(R.drawable.illustration_pass_screen_to_dasher)
        }
    }

    override fun notifyCallback() {
        callback?.onSignatureRequired(toCustomer)
    }
}
