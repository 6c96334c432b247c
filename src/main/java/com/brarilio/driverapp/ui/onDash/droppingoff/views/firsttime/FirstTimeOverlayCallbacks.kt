/*
 * Listener that FirstTimeOverlayView calls whenever a first or extra pointer touches down.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.firsttime

interface FirstTimeOverlayCallbacks {
    fun onTouched()
}
