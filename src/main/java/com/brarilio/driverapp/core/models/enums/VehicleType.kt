/*
 * Lists vehicle types, with UNKNOWN as the last constant.
 */
package com.brarilio.driverapp.core.models.enums

enum class VehicleType {
    CAR,
    SCOOTER,
    BIKE,
    MOTORCYCLE,
    WALK,
    EBIKE,
    PIZZA_BIKE,
    ZIPPY_SCOOTER,
    UNKNOWN
}
