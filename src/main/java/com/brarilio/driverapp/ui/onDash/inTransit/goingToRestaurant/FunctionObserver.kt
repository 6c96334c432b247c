/*
 * Wraps a lambda as a LiveData Observer that forwards each emitted value.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant

import androidx.lifecycle.Observer

internal class FunctionObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(changed: Any?) = callback(changed)
}
