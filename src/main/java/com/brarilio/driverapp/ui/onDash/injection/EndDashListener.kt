/*
 * Receives a request to end the given shift's dash; EndDashViewModel implements it.
 */
package com.brarilio.driverapp.ui.onDash.injection

interface EndDashListener {
    fun onEndDashClick(shiftId: String, shouldResumeOnCancel: Boolean = false)
}
