/*
 * Lets callers react when a tooltip is shown or dismissed.
 */
package com.brarilio.driverapp.ui.custom.tooltip

interface TooltipCallbacks {
    fun onShown()

    fun onDismissed()
}
