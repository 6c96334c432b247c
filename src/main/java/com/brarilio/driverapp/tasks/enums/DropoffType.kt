/*
 * Dropoff kinds, each paired with its snake_case type string.
 */
package com.brarilio.driverapp.tasks.enums

enum class DropoffType(val type: String) {
    DROPOFF("dropoff"),
    PICKUP("pickup"),
    EMERGENCY_DROPOFF_AT_CX("emergency_dropoff_at_cx")
}
