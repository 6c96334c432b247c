/*
 * Holds one rewards-status snapshot: a creation timestamp, a tier, three optional dates and two
 * optional URLs.
 */
package com.brarilio.driverapp.core.database.entities

import com.brarilio.driverapp.core.models.enums.ItemPosition
import java.util.Date

/**
 * As a data class, equals and hashCode compare all seven properties.
 */
data class DasherRewardsStatusEntity(
    val statusCreatedAtTime: Long,
    val rewardsTier: ItemPosition,
    val qualifiedAtDate: Date?,
    val currentRewardsStartDate: Date?,
    val nextRewardsStartDate: Date?,
    val learnMoreUrl: String?,
    val feedbackUrl: String?
)
