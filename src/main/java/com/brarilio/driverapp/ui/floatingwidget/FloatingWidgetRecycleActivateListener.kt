/*
 * Callback that reports when the recycle target becomes active or inactive.
 */
package com.brarilio.driverapp.ui.floatingwidget

interface FloatingWidgetRecycleActivateListener {

    fun onActivateChanged(activated: Boolean)
}
