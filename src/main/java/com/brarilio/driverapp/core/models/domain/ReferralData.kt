/*
 * Describes one referral: contact names, bonuses for each side, timestamps and delivery progress
 * toward a target count.
 */
package com.brarilio.driverapp.core.models.domain

import java.util.Date

/**
 * Both monetary-field parameters lack defaults, so every caller must pass them, even as null.
 */
data class ReferralData(
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val displayName: String? = null,
    val referreeBonus: Int = 0,
    val referreeBonusMonetaryFields: MonetaryFields?,
    val referrerBonus: Int = 0,
    val referrerBonusMonetaryFields: MonetaryFields?,
    val createdAt: String? = null,
    val completedAt: Date? = null,
    val expiresAt: Date? = null,
    val refereeNumDeliveries: Int = 0,
    val targetNumDeliveries: Int = 0
)
