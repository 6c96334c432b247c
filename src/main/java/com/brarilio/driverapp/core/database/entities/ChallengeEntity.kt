/*
 * Holds a challenge's reward, as a nullable amount and as required monetary fields, plus four
 * nullable timestamps.
 */
package com.brarilio.driverapp.core.database.entities

import java.util.Date

data class ChallengeEntity(
    val id: Int,
    val name: String?,
    val rewardAmount: Int?,
    val rewardAmountMonetaryFields: MonetaryFieldsEntity,
    val activationTime: Date?,
    val activeUntilTime: Date?,
    val completedAt: Date?,
    val completionShownAt: Date?
)
