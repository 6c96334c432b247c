/*
 * Carries the description text that the failed drop-off check dialog displays.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed

data class DropoffCheckFailedViewState(
    val description: String
)
