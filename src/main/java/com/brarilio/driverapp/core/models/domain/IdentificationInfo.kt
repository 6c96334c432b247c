/*
 * Holds identity document data; both dates are required, while country and state may be null.
 */
package com.brarilio.driverapp.core.models.domain

import java.util.Date

data class IdentificationInfo(
    val issuingCountry: String?,
    val addressState: String?,
    val birthDate: Date,
    val expiryDate: Date
)
