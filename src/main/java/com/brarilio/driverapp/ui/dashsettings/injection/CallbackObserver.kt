/*
 * Wraps a plain Kotlin function as a LiveData Observer, so each changed value, possibly null, goes
 * straight to it.
 */
package com.brarilio.driverapp.ui.dashsettings.injection

import androidx.lifecycle.Observer

internal class CallbackObserver<T>(
    private val callback: (T?) -> Unit
) : Observer<T> {

    override fun onChanged(value: T?) = callback(value)
}
