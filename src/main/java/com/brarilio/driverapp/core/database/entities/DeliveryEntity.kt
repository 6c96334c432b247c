package com.brarilio.driverapp.core.database.entities

import java.util.Date

/**
 * A plain class, not a data class: instances are equal only when identical.
 */
class DeliveryEntity constructor(
    var rowId: Long = 0,

    val deliveryId: String,
    val label: String? = null,
    val scheduledTime: Date? = null,
    val note: String? = null,
    val isPriority: Boolean? = false
)
