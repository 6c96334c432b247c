/*
 * Presenter contract: attach supplies the view, an optional callback, a context and the audience
 * flag before lifecycle calls, and notifyCallback forwards that flag.
 */
package com.brarilio.driverapp.ui.onDash.signature

import android.content.Context
import com.brarilio.driverapp.analytics.LifecycleCallbacks

interface SignatureContract : LifecycleCallbacks {
    fun attach(view: SignatureView, callback: SignatureCallback?, context: Context, toCustomer: Boolean)

    fun notifyCallback()
}
