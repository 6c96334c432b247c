/*
 * Holds one snapshot of a driver's rating metrics with value-based equality, so two snapshots with
 * the same contents compare and hash alike. Every constructor parameter has a default, so an
 * instance can be built with no arguments or with only the fields at hand. equals and hashCode
 * walk the same properties in the same order, and toString renders them all. A new property must
 * be added to all three together, or equal objects may hash differently and the new value will be
 * ignored in comparisons.
 */
package com.brarilio.driverapp.core.database.entities

import java.util.Date

/**
 * Most metrics are nullable with a null default, meaning not supplied. The exceptions are id (0),
 * customerRating (non-null, 0f), numDeliveryIssues (0) and qualifiedForDrive (false), whose
 * defaults are real values. updatedAt is a mutable java.util.Date and numDeliveryIssues is a var,
 * so changing either while the object sits in a hash-based collection changes its hash and can
 * leave it unfindable there.
 */
public class DasherRatingEntity(
    public val id: Int = 0,
    public val dasherId: String? = null,
    public val updatedAt: Date? = null,
    public val acceptRate: Float? = null,
    public val expectedAcceptRateIfDeclined: Float? = null,
    public val acceptRateQuality: String? = null,
    public val acceptRateDeactivationThreshold: Float? = null,
    public val completionRate: Float? = null,
    public val completionRateQuality: String? = null,
    public val expectedCompletionRateIfUnassigned: Float? = null,
    public val completionRateDeactivationThreshold: Float? = null,
    public val recentDeliveriesCompleted: Int? = null,
    public val fiveStarRatingCount: Int? = null,
    public val customerRatingDeactivationThreshold: Float? = null,
    public val customerRatingQuality: String? = null,
    public val customerRating: Float = 0f,
    public val onTimeRatingCategory: String? = null,
    public val onTimeRatingScoreDisplayText: String? = null,
    public val onTimeRatingCategoryDisplayText: String? = null,
    public val lifeTimeDeliveryCount: Int? = null,
    public val recentDeliveryCount: Int? = null,
    public var numDeliveryIssues: Int? = 0,
    public val driveConfirmedAtStoreOnTimeRate: Float? = null,
    public val driveOnTimeRateDeactivationThreshold: Float? = null,
    public val driveConfirmedAtStoreOnTimeRateQuality: String? = null,
    public val driveOnTimeToConsumerRate: Float? = null,
    public val driveOnTimeToConsumerRateQuality: String? = null,
    public val driveLifeTimeDeliveryCount: Int? = null,
    public val qualifiedForDrive: Boolean? = false,
    public val preassignNotEligibleDescription: String? = null,
    public val preassignCompletionScore: Int? = null,
    public val preassignQualityLevel: String? = null,
    public val preassignClaimedDeliveryCount: Int? = null,
    public val preassignCompletedDeliveryCount: Int? = null,
    public val preassignEligibilityDescription: String? = null,
    public val highAcceptanceRatingIncentiveEligible: Boolean? = null,
    public val newRecentCustomerRating: Float? = null
) {
    // Compares against another DasherRatingEntity property by property and returns false at the
    // first difference. Nullable properties compare through boxed equals, where null equals only
    // null.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: an instance is equal to itself without walking the fields.
        if (this === other) return true
        // Rejects null and other types; this is an is check, so a subclass instance also passes.
        if (other !is DasherRatingEntity) return false

        if (id != other.id) return false
        if (dasherId != other.dasherId) return false
        // Date equality compares the millisecond instant, not the Date object's identity.
        if (updatedAt != other.updatedAt) return false
        if (acceptRate != other.acceptRate) return false
        if (expectedAcceptRateIfDeclined != other.expectedAcceptRateIfDeclined) return false
        if (acceptRateQuality != other.acceptRateQuality) return false
        if (acceptRateDeactivationThreshold != other.acceptRateDeactivationThreshold) return false
        if (completionRate != other.completionRate) return false
        if (completionRateQuality != other.completionRateQuality) return false
        if (expectedCompletionRateIfUnassigned != other.expectedCompletionRateIfUnassigned) return false
        if (completionRateDeactivationThreshold != other.completionRateDeactivationThreshold) return false
        if (recentDeliveriesCompleted != other.recentDeliveriesCompleted) return false
        if (fiveStarRatingCount != other.fiveStarRatingCount) return false
        if (customerRatingDeactivationThreshold != other.customerRatingDeactivationThreshold) return false
        if (customerRatingQuality != other.customerRatingQuality) return false
        if (customerRating.compareTo(other.customerRating) != 0) return false
        if (onTimeRatingCategory != other.onTimeRatingCategory) return false
        if (onTimeRatingScoreDisplayText != other.onTimeRatingScoreDisplayText) return false
        if (onTimeRatingCategoryDisplayText != other.onTimeRatingCategoryDisplayText) return false
        if (lifeTimeDeliveryCount != other.lifeTimeDeliveryCount) return false
        if (recentDeliveryCount != other.recentDeliveryCount) return false
        // numDeliveryIssues is mutable, so this comparison's result can change over the object's
        // lifetime.
        if (numDeliveryIssues != other.numDeliveryIssues) return false
        if (driveConfirmedAtStoreOnTimeRate != other.driveConfirmedAtStoreOnTimeRate) return false
        if (driveOnTimeRateDeactivationThreshold != other.driveOnTimeRateDeactivationThreshold) return false
        if (driveConfirmedAtStoreOnTimeRateQuality != other.driveConfirmedAtStoreOnTimeRateQuality) return false
        if (driveOnTimeToConsumerRate != other.driveOnTimeToConsumerRate) return false
        if (driveOnTimeToConsumerRateQuality != other.driveOnTimeToConsumerRateQuality) return false
        if (driveLifeTimeDeliveryCount != other.driveLifeTimeDeliveryCount) return false
        if (qualifiedForDrive != other.qualifiedForDrive) return false
        if (preassignNotEligibleDescription != other.preassignNotEligibleDescription) return false
        if (preassignCompletionScore != other.preassignCompletionScore) return false
        if (preassignQualityLevel != other.preassignQualityLevel) return false
        if (preassignClaimedDeliveryCount != other.preassignClaimedDeliveryCount) return false
        if (preassignCompletedDeliveryCount != other.preassignCompletedDeliveryCount) return false
        if (preassignEligibilityDescription != other.preassignEligibilityDescription) return false
        if (highAcceptanceRatingIncentiveEligible != other.highAcceptanceRatingIncentiveEligible) return false
        if (newRecentCustomerRating != other.newRecentCustomerRating) return false

        // Reached only when every property checked above matches.
        return true
    }

    // Folds the same properties that equals checks, in the same order, with multiply-by-31, so
    // equal objects get equal hashes. Nulls and zero values add 0, so a default-constructed
    // instance hashes only through qualifiedForDrive's false (Boolean hash 1237). That value is
    // then multiplied by 31 once for each of the eight later fields, with Int overflow wrapping
    // silently.
    override fun hashCode(): Int {
        // id seeds the fold directly as an Int, so it needs no hashCode call.
        var result = id
        result = 31 * result + (dasherId?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (acceptRate?.hashCode() ?: 0)
        result = 31 * result + (expectedAcceptRateIfDeclined?.hashCode() ?: 0)
        result = 31 * result + (acceptRateQuality?.hashCode() ?: 0)
        result = 31 * result + (acceptRateDeactivationThreshold?.hashCode() ?: 0)
        result = 31 * result + (completionRate?.hashCode() ?: 0)
        result = 31 * result + (completionRateQuality?.hashCode() ?: 0)
        result = 31 * result + (expectedCompletionRateIfUnassigned?.hashCode() ?: 0)
        result = 31 * result + (completionRateDeactivationThreshold?.hashCode() ?: 0)
        result = 31 * result + (recentDeliveriesCompleted?.hashCode() ?: 0)
        result = 31 * result + (fiveStarRatingCount?.hashCode() ?: 0)
        result = 31 * result + (customerRatingDeactivationThreshold?.hashCode() ?: 0)
        result = 31 * result + (customerRatingQuality?.hashCode() ?: 0)
        // customerRating is non-null, so its Float hash is used without a null fallback. That hash
        // is 0 for 0f but nonzero for -0f, consistent with the compareTo check in equals.
        result = 31 * result + customerRating.hashCode()
        result = 31 * result + (onTimeRatingCategory?.hashCode() ?: 0)
        result = 31 * result + (onTimeRatingScoreDisplayText?.hashCode() ?: 0)
        result = 31 * result + (onTimeRatingCategoryDisplayText?.hashCode() ?: 0)
        result = 31 * result + (lifeTimeDeliveryCount?.hashCode() ?: 0)
        result = 31 * result + (recentDeliveryCount?.hashCode() ?: 0)
        // Since numDeliveryIssues is a var, incrementing it changes this hash.
        result = 31 * result + (numDeliveryIssues?.hashCode() ?: 0)
        result = 31 * result + (driveConfirmedAtStoreOnTimeRate?.hashCode() ?: 0)
        result = 31 * result + (driveOnTimeRateDeactivationThreshold?.hashCode() ?: 0)
        result = 31 * result + (driveConfirmedAtStoreOnTimeRateQuality?.hashCode() ?: 0)
        result = 31 * result + (driveOnTimeToConsumerRate?.hashCode() ?: 0)
        result = 31 * result + (driveOnTimeToConsumerRateQuality?.hashCode() ?: 0)
        result = 31 * result + (driveLifeTimeDeliveryCount?.hashCode() ?: 0)
        // For this Boolean?, true and false hash to distinct nonzero values while null adds 0, so
        // null and false are told apart.
        result = 31 * result + (qualifiedForDrive?.hashCode() ?: 0)
        result = 31 * result + (preassignNotEligibleDescription?.hashCode() ?: 0)
        result = 31 * result + (preassignCompletionScore?.hashCode() ?: 0)
        result = 31 * result + (preassignQualityLevel?.hashCode() ?: 0)
        result = 31 * result + (preassignClaimedDeliveryCount?.hashCode() ?: 0)
        result = 31 * result + (preassignCompletedDeliveryCount?.hashCode() ?: 0)
        result = 31 * result + (preassignEligibilityDescription?.hashCode() ?: 0)
        result = 31 * result + (highAcceptanceRatingIncentiveEligible?.hashCode() ?: 0)
        result = 31 * result + (newRecentCustomerRating?.hashCode() ?: 0)
        return result
    }

    // Lists every property as name=value, printing null fields as null and Dates in their default
    // text form.
    override fun toString(): String {
        // The two Boolean flags are labeled isQualifiedForDrive and
        // isHighAcceptanceRatingIncentiveEligible here rather than by their property names, so log
        // searches must use these labels.
        return "DasherRatingEntity(id=$id, dasherId=$dasherId, updatedAt=$updatedAt, " +
                "acceptRate=$acceptRate, expectedAcceptRateIfDeclined=$expectedAcceptRateIfDeclined, " +
                "acceptRateQuality=$acceptRateQuality, acceptRateDeactivationThreshold=$acceptRateDeactivationThreshold, " +
                "completionRate=$completionRate, completionRateQuality=$completionRateQuality, " +
                "expectedCompletionRateIfUnassigned=$expectedCompletionRateIfUnassigned, " +
                "completionRateDeactivationThreshold=$completionRateDeactivationThreshold, " +
                "recentDeliveriesCompleted=$recentDeliveriesCompleted, fiveStarRatingCount=$fiveStarRatingCount, " +
                "customerRatingDeactivationThreshold=$customerRatingDeactivationThreshold, " +
                "customerRatingQuality=$customerRatingQuality, customerRating=$customerRating, " +
                "onTimeRatingCategory=$onTimeRatingCategory, onTimeRatingScoreDisplayText=$onTimeRatingScoreDisplayText, " +
                "onTimeRatingCategoryDisplayText=$onTimeRatingCategoryDisplayText, lifeTimeDeliveryCount=$lifeTimeDeliveryCount, " +
                "recentDeliveryCount=$recentDeliveryCount, numDeliveryIssues=$numDeliveryIssues, " +
                "driveConfirmedAtStoreOnTimeRate=$driveConfirmedAtStoreOnTimeRate, " +
                "driveOnTimeRateDeactivationThreshold=$driveOnTimeRateDeactivationThreshold, " +
                "driveConfirmedAtStoreOnTimeRateQuality=$driveConfirmedAtStoreOnTimeRateQuality, " +
                "driveOnTimeToConsumerRate=$driveOnTimeToConsumerRate, " +
                "driveOnTimeToConsumerRateQuality=$driveOnTimeToConsumerRateQuality, " +
                "driveLifeTimeDeliveryCount=$driveLifeTimeDeliveryCount, isQualifiedForDrive=$qualifiedForDrive, " +
                "preassignNotEligibleDescription=$preassignNotEligibleDescription, preassignCompletionScore=$preassignCompletionScore, " +
                "preassignQualityLevel=$preassignQualityLevel, preassignClaimedDeliveryCount=$preassignClaimedDeliveryCount, " +
                "preassignCompletedDeliveryCount=$preassignCompletedDeliveryCount, preassignEligibilityDescription=$preassignEligibilityDescription, " +
                "isHighAcceptanceRatingIncentiveEligible=$highAcceptanceRatingIncentiveEligible, newRecentCustomerRating=$newRecentCustomerRating)"
    }
}
