/*
 * Pairs each end of a delivery with the string value it carries.
 */
package com.brarilio.driverapp.ui.common.handoff

enum class LocationType(val value: String) {
    PICKUP("pickup"),
    DROPOFF("drop-off")
}
