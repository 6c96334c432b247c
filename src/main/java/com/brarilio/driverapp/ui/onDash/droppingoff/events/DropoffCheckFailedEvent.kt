/*
 * Pairs a delivery id with the kind of dropoff check that failed.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.events

import com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed.DropoffCheckFailedType

data class DropoffCheckFailedEvent(
    val deliveryId: String,
    val type: DropoffCheckFailedType
)
