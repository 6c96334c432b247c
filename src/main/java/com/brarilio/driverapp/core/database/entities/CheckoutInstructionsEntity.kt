/*
 * Holds checkout instructions for one delivery: a variant and an optional loyalty number, with
 * every field but id nullable.
 */
package com.brarilio.driverapp.core.database.entities

import com.brarilio.driverapp.core.models.enums.CheckoutInstructionsVariant

data class CheckoutInstructionsEntity(
    val id: Long,
    val deliveryId: String?,
    val type: CheckoutInstructionsVariant?,
    val loyaltyNumber: String?
)
