package com.brarilio.driverapp.ui.dashboardV2.checkIn

/**
 * The host of DasherTOSDialog: told the terms version the dasher accepted.
 */
interface CheckInActionListener {

    fun showErrorMessage(tosVersion: String)
}
