package com.brarilio.android.navigation.common.model

/**
 * Ordinals follow declaration order, so inserting a constant before UNKNOWN shifts its ordinal.
 */
enum class VehicleType {
    CAR,
    SCOOTER,
    BIKE,
    MOTORCYCLE,
    WALK,
    EBIKE,
    PIZZA_BIKE,
    ZIPPY_SCOOTER,
    // When the provider does not know.
    UNKNOWN
}
