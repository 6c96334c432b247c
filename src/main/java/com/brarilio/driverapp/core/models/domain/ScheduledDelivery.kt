/*
 * Record of one scheduled delivery's times, counts, earnings and stop limits.
 */
package com.brarilio.driverapp.core.models.domain

import java.util.Date

/**
 * A plain class rather than a data class, so equality is by reference, and customerNote and
 * dropoffTime can be reassigned after construction.
 */
class ScheduledDelivery(
    val id: String,
    val scheduledStartTime: Date,
    val stopCount: Int,
    val routeIndex: Int,
    val estimatedPickupTime: Date?,
    val scheduledEndTime: Date?,
    val estimatedDeliveryTime: Date?,
    val actualDeliveryTime: Date?,
    val itemCount: Int,
    var customerNote: String?,
    var dropoffTime: Date?,
    val completedTime: Date?,
    val pickupCount: Int,
    unused: Int,
    val earnings: MonetaryFields?,
    val tipCount: Int,
    val startingPointName: String,
    val autoAccepted: Boolean?,
    val recurring: Boolean,
    val maxStops: Int?,
    val minStops: Int?
) {
    override fun toString(): String {
        // Prints only the id and the two scheduled times; a null end time prints as "null".
        return String.format(
            "id: %s. scheduledStartTime: %s. scheduledEndTime: %s.",
            id,
            scheduledStartTime,
            scheduledEndTime
        )
    }
}
