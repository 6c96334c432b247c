/*
 * Wraps an optional callback as a click listener; null ignores clicks.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import android.view.View

internal class ActionClickListener(private val onClick: (() -> Unit)?) : View.OnClickListener {

    override fun onClick(v: View?) {
        onClick?.invoke()
    }
}
