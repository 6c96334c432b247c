/*
 * One instruction tied to a delivery: header, body, image URL, category and DeliveryStateType.
 * Only id and deliveryId can be reassigned.
 */
package com.brarilio.driverapp.core.database.entities

import com.brarilio.driverapp.core.models.enums.DeliveryStateType
import com.brarilio.driverapp.core.models.enums.InstructionsCategoryType

data class InstructionsEntity(
    var id: String,
    var deliveryId: String,
    val header: String?,
    val body: String?,
    val imageUrl: String?,
    val category: InstructionsCategoryType?,
    val deliveryState: DeliveryStateType?
)
