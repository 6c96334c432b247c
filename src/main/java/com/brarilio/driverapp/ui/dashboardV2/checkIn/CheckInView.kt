/*
 * Callbacks a check-in screen receives on completion or with error text.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

interface CheckInView {

    fun onCheckInCompleted()

    fun showErrorMessage(message: String)
}
