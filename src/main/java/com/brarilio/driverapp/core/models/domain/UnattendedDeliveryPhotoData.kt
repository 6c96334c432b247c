/*
 * Records a setup photo URL with its coordinates, distance from customer, accuracy in meters and
 * creation time.
 */
package com.brarilio.driverapp.core.models.domain

import java.util.Date

data class UnattendedDeliveryPhotoData(
    val setupPhotoUrl: String,
    val latitude: Double,
    val longitude: Double,
    val distanceFromCustomer: Double,
    val accuracyMeters: Float,
    val createdAt: Date
)
