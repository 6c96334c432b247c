/*
 * A plain class, not a data class, holding one delivery item, so two instances are equal only if
 * they are the same object.
 */
package com.brarilio.driverapp.core.database.entities

class DeliveryItemEntity(
    var id: Long = 0,
    var deliveryId: String,
    var label: String? = null,
    var count: Int? = null,
    var code: String? = null,
    var description: String? = null,
    var enabled: Boolean? = null
)
