package com.brarilio.driverapp.core.models.domain

/**
 * Debit card object
 */
data class DebitCard(
    val last4: String? = null,
    val brand: String? = null,
    val stripeCardId: String? = null,
    val token: String? = null
)
