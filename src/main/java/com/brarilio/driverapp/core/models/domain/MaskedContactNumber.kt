/*
 * Holds a masked number with its code, creation date and texting flag.
 */
package com.brarilio.driverapp.core.models.domain

import java.util.Date

data class MaskedContactNumber(
    val maskedNumber: String,
    val maskingCode: String,
    val createdDate: Date,
    val canText: Boolean
)
