/*
 * Adapts a lifecycle Observer to a plain lambda, forwarding each changed value unchanged.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import androidx.lifecycle.Observer

internal class CallbackObserver(private val callback: (Any?) -> Unit) :
    Observer<Any> {
    override fun onChanged(o: Any?) {
        callback(o)
    }
}
