/*
 * Wraps a lambda as a LiveData Observer, forwarding each changed value to it.
 */
package com.brarilio.driverapp.ui.redCard

import androidx.lifecycle.Observer

internal class LambdaObserver<T : Any?>(
    private val handler: (T) -> Unit
) : Observer<T> {
    override fun onChanged(t: T) {
        handler(t)
    }
}
