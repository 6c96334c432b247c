package com.brarilio.driverapp.core.models.domain

import java.util.Date

/**
 * Where an undelivered order's photo was taken: the photo, its coordinates, how far that was from
 * the customer, the fix accuracy and when it was taken.
 */
data class NamedLocation(
    val photoUrl: String,
    val lat: Double,
    val lng: Double,
    val distanceFromCustomer: Double,
    val accuracyMeters: Float,
    val createdAt: Date
)
