/*
 * Adapts a plain Kotlin function into a LiveData Observer that forwards each value.
 */
package com.brarilio.driverapp.ui.onboarding.webview

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = callback(value)
}
