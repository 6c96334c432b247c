/*
 * Pairs a delivery id with a reason; the data class generates equality.
 */
package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.enums.DeliveryUnassignReason

data class DeliveryCompleteEvent(
        val deliveryId: String,
        val eventType: DeliveryUnassignReason
)
