/*
 * Delivery error categories; each has a string value, mostly its name in mixed case, such as
 * ShiftStale.
 */
package com.brarilio.driverapp.delivery.errors

enum class DeliveryErrorType(val value: String) {
    HTTP("Http"),
    IO("IO"),
    SHIFT_STALE("ShiftStale"),
    SHIFT_REASSIGNED("ShiftReassigned"),
    ALREADY_CONFIRMED("AlreadyConfirmed"),
    INACTIVE("Inactive"),
    UNKNOWN("Unknown")
}
