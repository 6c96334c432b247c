/*
 * Wraps an optional expand callback as click listener; null ignores clicks.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import android.view.View

internal class ExpandClickListener(private val onExpand: (() -> Unit)?) : View.OnClickListener {

    override fun onClick(view: View?) {
        onExpand?.invoke()
    }
}
