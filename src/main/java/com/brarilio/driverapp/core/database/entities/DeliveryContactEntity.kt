/*
 * Holds one contact for a delivery: its stop type, descriptor, masking code, and whether calling
 * or texting is allowed.
 */
package com.brarilio.driverapp.core.database.entities

data class DeliveryContactEntity(
    var id: Long = 0,

    var deliveryId: String? = null,

    var contactType: DeliveryStopType? = null,

    var descriptor: String? = null,

    var maskingCode: String? = null,

    var isCallable: Boolean = false,

    var isTextable: Boolean = false
)
