package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.entities.DasherRatingEntity
import com.brarilio.driverapp.core.models.domain.DasherRating
import com.brarilio.driverapp.core.models.domain.ProjectedUnassignRating
import com.brarilio.driverapp.core.models.network.response.DasherRatingResponse
import com.brarilio.driverapp.core.models.network.response.ProjectedUnassignRatingResponse

object DasherMapper2 {

    @JvmStatic
    fun entityToDomain(entity: DasherRatingEntity): DasherRating {
        // Several names change on the way to the domain model: expectedCompletionRateIfUnassigned
        // becomes expectedCompleteRateIfUnassigned, qualifiedForDrive becomes isQualifiedForDrive,
        // and highAcceptanceRatingIncentiveEligible becomes isHighAcceptanceRateIncentiveEligible.
        // After this step, a missing value and a real zero look the same; a null acceptRate, for
        // example, arrives as 0f.
        return DasherRating(
            expectedAcceptRateIfDeclined = entity.expectedAcceptRateIfDeclined ?: 0f,
            acceptRate = entity.acceptRate ?: 0f,
            acceptRateQuality = entity.acceptRateQuality ?: "",
            acceptRateDeactivationThreshold = entity.acceptRateDeactivationThreshold ?: 0f,

            completionRate = entity.completionRate ?: 0f,
            completionRateQuality = entity.completionRateQuality ?: "",
            expectedCompleteRateIfUnassigned = entity.expectedCompletionRateIfUnassigned ?: 0f,
            completionRateDeactivationThreshold = entity.completionRateDeactivationThreshold ?: 0f,
            recentDeliveriesCompleted = entity.recentDeliveriesCompleted ?: 0,

            fiveStarRatingCount = entity.fiveStarRatingCount ?: 0,
            customerRating = entity.customerRating,
            customerRatingQuality = entity.customerRatingQuality ?: "",
            customerRatingDeactivationThreshold = entity.customerRatingDeactivationThreshold ?: 0f,

            onTimeRatingCategory = entity.onTimeRatingCategory ?: "",
            onTimeRatingScoreDisplayText = entity.onTimeRatingScoreDisplayText ?: "",
            onTimeRatingCategoryDisplayText = entity.onTimeRatingCategoryDisplayText ?: "",
            lifeTimeDeliveryCount = entity.lifeTimeDeliveryCount ?: 0,
            recentDeliveryCount = entity.recentDeliveryCount ?: 0,
            numDeliveryIssues = entity.numDeliveryIssues ?: 0,

            driveConfirmedAtStoreOnTimeRate = entity.driveConfirmedAtStoreOnTimeRate ?: 0f,
            driveOnTimeToConsumerRate = entity.driveOnTimeToConsumerRate ?: 0f,
            driveOnTimeToConsumerRateQuality = entity.driveOnTimeToConsumerRateQuality ?: "",
            driveConfirmedAtStoreOnTimeRateQuality = entity.driveConfirmedAtStoreOnTimeRateQuality ?: "",
            driveOnTimeRateDeactivationThreshold = entity.driveOnTimeRateDeactivationThreshold ?: 0f,
            driveLifeTimeDeliveryCount = entity.driveLifeTimeDeliveryCount ?: 0,
            isQualifiedForDrive = entity.qualifiedForDrive ?: false,
            preassignNotEligibleDescription = entity.preassignNotEligibleDescription ?: "",
            preassignCompletionScore = entity.preassignCompletionScore ?: 0,
            preassignQualityLevel = entity.preassignQualityLevel ?: "",
            preassignClaimedDeliveryCount = entity.preassignClaimedDeliveryCount ?: 0,
            preassignCompletedDeliveryCount = entity.preassignCompletedDeliveryCount ?: 0,
            preassignEligibilityDescription = entity.preassignEligibilityDescription ?: "",
            isHighAcceptanceRateIncentiveEligible = entity.highAcceptanceRatingIncentiveEligible
                ?: false,
            newRecentCustomerRating = entity.newRecentCustomerRating ?: 0f
        )
    }

    /**
     * dasherId comes from the caller, not from the response, so it must match the dasher the
     * response was fetched for, or the stored row is attached to the wrong dasher.
     */
    @JvmStatic
    fun toEntity(
        dasherId: String,
        response: DasherRatingResponse
    ): DasherRatingEntity {
        // Numeric rates, counts, thresholds and the two flags are copied unchanged, so they can
        // still be null here. The nested onTimeRating and preassignCompletionRatingResponse
        // objects are flattened into columns. When preassignCompletionRatingResponse is null,
        // score and both counts become 0 and qualityLevel and driveEligibilityDescription become
        // "".
        return DasherRatingEntity(
            dasherId = dasherId,
            acceptRate = response.recentAcceptanceRate,
            expectedAcceptRateIfDeclined = response.expectedRecentAcceptanceRate,
            acceptRateQuality = response.recentAcceptanceRateQuality ?: "",
            acceptRateDeactivationThreshold = response.acceptanceRateDeactivationThreshold,
            completionRate = response.recentCompletionRate,
            completionRateQuality = response.recentCompletionRateQuality ?: "",
            expectedCompletionRateIfUnassigned = response.expectedRecentCompletionRate,
            completionRateDeactivationThreshold = response.completionRateDeactivationThreshold,
            recentDeliveriesCompleted = response.recentNumDeliveriesCompleted,
            fiveStarRatingCount = response.numFiveStars,
            customerRatingDeactivationThreshold = response.customerRatingDeactivationThreshold,
            customerRatingQuality = response.recentCustomerRatingQuality ?: "",
            customerRating = response.recentCustomerRating,
            onTimeRatingCategory = response.onTimeRating?.category ?: "",
            onTimeRatingScoreDisplayText = response.onTimeRating?.scoreDisplayText ?: "",
            onTimeRatingCategoryDisplayText = response.onTimeRating?.categoryDisplayText ?: "",
            lifeTimeDeliveryCount = response.numLifetimeDeliveries,
            recentDeliveryCount = response.totalRecentDeliveries,
            numDeliveryIssues = response.numDeliveryIssues,
            driveConfirmedAtStoreOnTimeRate = response.driveConfirmedAtStoreOnTimeRate,
            driveConfirmedAtStoreOnTimeRateQuality = response.driveConfirmedAtStoreOnTimeRateQuality ?: "",
            driveOnTimeRateDeactivationThreshold = response.driveOnTimeRateDeactivationThreshold,
            driveOnTimeToConsumerRateQuality = response.driveOnTimeToConsumerRateQuality ?: "",
            driveOnTimeToConsumerRate = response.driveOnTimeToConsumerRate,
            driveLifeTimeDeliveryCount = response.numDriveLifeTimeDeliveries,
            qualifiedForDrive = response.isQualifiedForDrive,
            preassignNotEligibleDescription = response.preassignNotEligibleDescription ?: "",
            preassignCompletionScore = response.preassignCompletionRatingResponse?.score ?: 0,
            preassignQualityLevel = response.preassignCompletionRatingResponse?.qualityLevel ?: "",
            preassignClaimedDeliveryCount = response.preassignCompletionRatingResponse?.claimedDeliveryCount
                ?: 0,
            preassignCompletedDeliveryCount = response.preassignCompletionRatingResponse?.completedDeliveryCount
                ?: 0,
            preassignEligibilityDescription = response.preassignCompletionRatingResponse?.driveEligibilityDescription
                ?: "",
            highAcceptanceRatingIncentiveEligible = response.isHighAcceptanceRateIncentiveEligible,
            newRecentCustomerRating = response.newRecentCustomerRating
        )
    }

    /**
     * A null w, or any null field in it, gives "" for the texts and 0 for projectedRating, so
     * callers always get an object.
     */
    fun toDomainLocation(w: ProjectedUnassignRatingResponse?): ProjectedUnassignRating {
        return ProjectedUnassignRating(
            title = w?.title ?: "",
            description = w?.description ?: "",
            projectedRating = w?.projectedRating ?: 0,
            warningText = w?.warningText ?: ""
        )
    }
}
