/*
 * Pairs a delivery id with one agreement type.
 */
package com.brarilio.driverapp.core.database.entities

import com.brarilio.driverapp.core.models.enums.DeliveryAgreementType

/**
 * id defaults to 0, so callers may omit it.
 */
data class DeliveryAgreementsEntity(
    val id: Int = 0,
    val deliveryId: String,
    val agreement: DeliveryAgreementType
)
