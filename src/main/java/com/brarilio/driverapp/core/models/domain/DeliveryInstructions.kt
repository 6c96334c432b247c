/*
 * Holds one instruction entry: its header, optional body and image, category and delivery state.
 */
package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.enums.DeliveryStateType
import com.brarilio.driverapp.core.models.enums.InstructionsCategoryType

/**
 * imageUrl defaults to null, so callers may leave it out.
 */
data class DeliveryInstructions(
    val id: String,
    val headerText: String,
    val bodyText: String?,
    val imageUrl: String? = null,
    val category: InstructionsCategoryType,
    val deliveryState: DeliveryStateType
)
