/*
 * Dismisses a showing popup tooltip when its lifecycle owner stops, removing itself from that
 * lifecycle first so later stops do not reach it.
 */
package com.brarilio.driverapp.ui.custom.tooltip

import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

internal class ToolTipLifecycleObserver(
    private val tooltip: PopupWindow,
    private val owner: LifecycleOwner,
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun dismiss() {
        owner.lifecycle.removeObserver(this)
        if (tooltip.isShowing) {
            tooltip.dismiss()
        }
    }
}
