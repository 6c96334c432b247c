/*
 * Adapts a plain function into a lifecycle Observer, forwarding every value.
 */
package com.brarilio.driverapp.ui.dashboardV2

import androidx.lifecycle.Observer

internal class LambdaObserver<T>(private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = callback(value)
}
