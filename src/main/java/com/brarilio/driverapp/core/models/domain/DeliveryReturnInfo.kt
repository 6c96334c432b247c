/*
 * Carries the return type and display texts for returning one delivery.
 */
package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.enums.DeliveryReturnType

/**
 * Every property is var, so instances can change after construction.
 */
data class DeliveryReturnInfo(
    var deliveryId: String,
    var returnTitle: String,
    var returnType: DeliveryReturnType,
    var instructionsTitle: String,
    var instructionsSummary: String,
    var instructionsDetailed: String,
    var returnPayTitle: String,
    var returnPayDisplay: String
)
