/*
 * Holds one pick instruction, optionally tied to a delivery and sort order.
 */
package com.brarilio.driverapp.core.database.entities

data class PickInstructionEntity(
    val id: Long,
    val deliveryId: String?,
    val instruction: String?,
    val sortOrder: Int?
)
