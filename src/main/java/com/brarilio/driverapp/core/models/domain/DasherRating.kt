/*
 * Holds a driver's rating snapshot as one immutable value: acceptance, completion, customer-rating
 * and drive on-time figures, each beside a quality string and a deactivation threshold, plus
 * delivery counts and preassign eligibility details. The class makes no checks or comparisons
 * itself, so callers read and compare the fields.
 */
package com.brarilio.driverapp.core.models.domain

/**
 * Every parameter is required and non-null with no default, so whoever builds one must supply all
 * of them; the generated copy() changes a field while keeping the rest.
 */
data class DasherRating(
    val expectedAcceptRateIfDeclined: Float,
    val acceptRate: Float,
    val acceptRateQuality: String,
    val acceptRateDeactivationThreshold: Float,
    val completionRate: Float,
    val completionRateQuality: String,
    val expectedCompleteRateIfUnassigned: Float,
    val completionRateDeactivationThreshold: Float,
    val recentDeliveriesCompleted: Int,
    val fiveStarRatingCount: Int,
    val customerRating: Float,
    val customerRatingQuality: String,
    val customerRatingDeactivationThreshold: Float,
    val onTimeRatingCategory: String,
    val onTimeRatingCategoryDisplayText: String,
    val onTimeRatingScoreDisplayText: String,
    val lifeTimeDeliveryCount: Int,
    val recentDeliveryCount: Int,
    val numDeliveryIssues: Int,
    val driveConfirmedAtStoreOnTimeRate: Float,
    val driveOnTimeToConsumerRate: Float,
    val driveOnTimeToConsumerRateQuality: String,
    val driveConfirmedAtStoreOnTimeRateQuality: String,
    val driveOnTimeRateDeactivationThreshold: Float,
    val driveLifeTimeDeliveryCount: Int,
    val isQualifiedForDrive: Boolean,
    val preassignNotEligibleDescription: String,
    val preassignCompletionScore: Int,
    val preassignQualityLevel: String,
    val preassignClaimedDeliveryCount: Int,
    val preassignCompletedDeliveryCount: Int,
    val preassignEligibilityDescription: String,
    val isHighAcceptanceRateIncentiveEligible: Boolean,
    val newRecentCustomerRating: Float
)
