package com.brarilio.driverapp.core.models.domain

/**
 * One weight entry of a picked item: what the dasher weighed next to what was expected.
 */
data class PickedWeight(
    val pickedWeight: Double,
    val expectedWeight: Double
)
