/*
 * Links one equipment string to a delivery id.
 */
package com.brarilio.driverapp.core.database.entities

/**
 * id defaults to 0, so callers may omit it.
 */
data class DasherEquipmentEntity(
    var id: Int = 0,
    var deliveryId: String,
    var equipment: String
)
