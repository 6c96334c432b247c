/*
 * Selects which description string DropoffCheckFailedViewModel shows for a failed drop-off check.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed

enum class DropoffCheckFailedType {
    GOING_TO_CUSTOMER,
    GOING_TO_STORE
}
