/*
 * Holds a driver's rating metrics as parsed from a JSON response, with each property bound to its
 * JSON key through Gson's SerializedName. Rates, thresholds and counts are non-null numbers that
 * default to zero. Quality labels are nullable strings, and the on-time and preassign completion
 * details arrive as nested response objects.
 */
package com.brarilio.driverapp.core.models.network.response

import com.brarilio.driverapp.core.expansion.ExpandField
import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson uses, so a key missing from the JSON leaves 0, false or null instead of
 * failing. A zero rate therefore can't be told apart from an absent one.
 * isHighAcceptanceRateIncentiveEligible is nullable, so null means absent, which is distinct from
 * false. Property names need not match their keys: preassignNotEligibleDescription reads
 * not_eligible_drive_description, and driveConfirmedAtStoreOnTimeRate reads drive_on_time_rate.
 * Six drive fields also carry ExpandField("drive").
 */
data class DasherRatingResponse(

    @SerializedName("expected_recent_acceptance_rate")
    val expectedRecentAcceptanceRate: Float = 0F,

    @SerializedName("recent_acceptance_rate")
    val recentAcceptanceRate: Float = 0F,

    @SerializedName("recent_acceptance_rate_quality")
    val recentAcceptanceRateQuality: String? = null,

    @SerializedName("acceptance_rate_deactivation_threshold")
    val acceptanceRateDeactivationThreshold: Float = 0F,

    @SerializedName("recent_completion_rate")
    val recentCompletionRate: Float = 0F,

    @SerializedName("recent_completion_rate_quality")
    val recentCompletionRateQuality: String? = null,

    @SerializedName("expected_recent_completion_rate")
    val expectedRecentCompletionRate: Float = 0F,

    @SerializedName("completion_rate_deactivation_threshold")
    val completionRateDeactivationThreshold: Float = 0F,

    @SerializedName("recent_num_deliveries_completed")
    val recentNumDeliveriesCompleted: Int = 0,

    @SerializedName("num_five_stars")
    val numFiveStars: Int = 0,

    @SerializedName("customer_rating_deactivation_threshold")
    val customerRatingDeactivationThreshold: Float = 0F,

    @SerializedName("recent_customer_rating_quality")
    val recentCustomerRatingQuality: String? = null,

    @SerializedName("recent_customer_rating")
    val recentCustomerRating: Float = 0f,

    @SerializedName("ontime_rating")
    val onTimeRating: OnTimeRatingResponse? = null,

    @SerializedName("num_lifetime_deliveries")
    val numLifetimeDeliveries: Int = 0,

    @SerializedName("total_recent_deliveries")
    val totalRecentDeliveries: Int = 0,

    @SerializedName("num_delivery_issues")
    val numDeliveryIssues: Int = 0,

    @ExpandField("drive")
    @SerializedName("drive_on_time_rate")
    val driveConfirmedAtStoreOnTimeRate: Float = 0F,

    @ExpandField("drive")
    @SerializedName("drive_on_time_rate_deactivation_threshold")
    val driveOnTimeRateDeactivationThreshold: Float = 0F,

    @ExpandField("drive")
    @SerializedName("drive_on_time_rate_quality")
    val driveConfirmedAtStoreOnTimeRateQuality: String? = null,

    @ExpandField("drive")
    @SerializedName("drive_on_time_to_consumer_rate")
    // at dropoff
    val driveOnTimeToConsumerRate: Float = 0F,

    @ExpandField("drive")
    @SerializedName("drive_on_time_to_consumer_rate_quality")
    val driveOnTimeToConsumerRateQuality: String? = null,

    @ExpandField("drive")
    @SerializedName("drive_lifetime_deliveries")
    val numDriveLifeTimeDeliveries: Int = 0,

    @SerializedName("is_qualified_for_drive")
    val isQualifiedForDrive: Boolean = false,

    @SerializedName("not_eligible_drive_description")
    val preassignNotEligibleDescription: String? = null,

    @SerializedName("preassign_completion_rating")
    val preassignCompletionRatingResponse: PreassignCompletionRatingResponse? = null,

    @SerializedName("is_high_ar_incentive_eligible")
    val isHighAcceptanceRateIncentiveEligible: Boolean? = null,

    @SerializedName("new_recent_customer_rating")
    val newRecentCustomerRating: Float = 0F
)
