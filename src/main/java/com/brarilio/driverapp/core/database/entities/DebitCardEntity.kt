/*
 * Holds a saved debit card's identifiers, display details and default flag.
 */
package com.brarilio.driverapp.core.database.entities

import java.util.Date

/**
 * Every property has a default, so DebitCardEntity() yields id 0 and isDefault false.
 */
data class DebitCardEntity(
    val id: Long = 0,
    val stripeCardId: String? = null,             // id in stripe
    val token: String? = null,
    val lastFourCardNumbers: String? = null,
    val cardBrand: String? = null,
    val isDefault: Boolean = false,
    val cachedUpdatedTime: Date? = null
)
