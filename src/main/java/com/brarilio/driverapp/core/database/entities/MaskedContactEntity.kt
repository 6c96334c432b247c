/*
 * Holds a masked phone contact tied to a delivery; as a plain class, its instances compare by
 * identity.
 */
package com.brarilio.driverapp.core.database.entities

import java.util.Date

class MaskedContactEntity constructor(
    var rowId: Long = 0,

    val deliveryId: String,
    val phoneNumber: String? = null,
    val createdDate: Date? = null,
    val maskingCode: String? = null,
    val canText: Boolean? = false
)
