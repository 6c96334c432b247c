/*
 * Wraps an optional start callback as click listener; null makes clicks no-ops.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import android.view.View

internal class StartClickListener(private val onStartClick: (() -> Unit)?) : View.OnClickListener {

    override fun onClick(view: View?) {
        onStartClick?.invoke()
    }
}
