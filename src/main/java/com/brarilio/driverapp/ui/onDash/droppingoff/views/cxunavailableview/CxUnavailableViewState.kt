/*
 * Holds whether the customer-unavailable view should be visible.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.cxunavailableview

data class CxUnavailableViewState(val doShow: Boolean)
