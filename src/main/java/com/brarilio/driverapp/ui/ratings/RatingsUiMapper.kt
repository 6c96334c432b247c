/*
 * Turns a DasherRating and Dasher into view states for the ratings screens. createRatingsUi asks a
 * RatingRowFactory for each general row. The completion row is fed a CompletionRatingViewState
 * built here from strings formatted by a ResourceProvider. createRatingRows builds the drive order
 * rows and uses isV2 to choose the builders for two of them. The object keeps no state, so each
 * result depends only on its arguments.
 */
package com.brarilio.driverapp.ui.ratings

import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.DasherRating
import com.brarilio.driverapp.util.getRatingPercent
import com.brarilio.driverapp.util.getRatingSubtitle
import com.brarilio.driverapp.util.toPercent
import com.brarilio.driverapp.util.ResourceProvider

object RatingsUiMapper {

    /**
     * The deactivation threshold goes through toPercent and is formatted with the decimal percent
     * string. That text is then inserted into the threshold description, so one formatted string
     * nests inside another.
     */
    private fun buildDeactivationData(
        dasherRating: DasherRating,
        resourceProvider: ResourceProvider
    ): CompletionRatingViewState {

        val description = resourceProvider.getFormattedString(
            R.string.rating_completion_rate_threshold_description,
            resourceProvider.getFormattedString(
                R.string.number_format_decimal_percent,
                toPercent(dasherRating.completionRateDeactivationThreshold)
            )
        )

        val completionRate = formatCompletionRate(dasherRating, resourceProvider)
        // The level text comes from getRatingSubtitle, and the recent completed count passes
        // through unchanged.
        val subtitle = getRatingSubtitle(dasherRating)
        val recentDeliveriesCompleted = dasherRating.recentDeliveriesCompleted

        return CompletionRatingViewState(
            completionRate = completionRate,
            completionRatingLevel = subtitle,
            completionRatingsDeactivationDesc = description,
            recentDeliveriesCompleted = recentDeliveriesCompleted
        )
    }

    private fun formatCompletionRate(
        dasherRating: DasherRating,
        resourceProvider: ResourceProvider
    ): String {
        // With zero recent deliveries the no-data string is shown instead of a percent, so
        // getRatingPercent is only called when the count is not zero.
        return if (dasherRating.recentDeliveryCount == 0) {
            resourceProvider.getString(R.string.ratings_no_data_value)
        } else {
            resourceProvider.getFormattedString(
                R.string.number_format_decimal_percent,
                getRatingPercent(dasherRating)
            )
        }
    }

    fun createRatingRows(
        ratingDataCalculator: RatingRowFactory,
        dasherRating: DasherRating,
        isV2: Boolean
    ): DriveOrderRatingsViewState {
        // Both branches fill the same four fields. isV2 only swaps the builders for the
        // confirmed-at-store and on-time rows. The deliveries count and claim rate rows are built
        // the same way in both branches.
        return if (isV2) {
            DriveOrderRatingsViewState(
                driveConfirmedAtStoreRate = ratingDataCalculator.buildConfirmedAtStoreRowV2(
                    dasherRating
                ),
                driveOnTimeToConsumerRate = ratingDataCalculator.buildOnTimeToConsumerRowV2(
                    dasherRating
                ),
                lifetimeDriveDeliveries = ratingDataCalculator.buildDeliveriesCountRow(dasherRating),
                driveClaimRate = ratingDataCalculator.buildClaimRateRow(dasherRating)
            )
        } else {
            DriveOrderRatingsViewState(
                driveConfirmedAtStoreRate = ratingDataCalculator.buildConfirmedAtStoreRow(
                    dasherRating
                ),
                driveOnTimeToConsumerRate = ratingDataCalculator.buildOnTimeToConsumerRow(
                    dasherRating
                ),
                lifetimeDriveDeliveries = ratingDataCalculator.buildDeliveriesCountRow(dasherRating),
                driveClaimRate = ratingDataCalculator.buildClaimRateRow(dasherRating)
            )
        }
    }

    fun createRatingsUi(
        ratingDataCalculator: RatingRowFactory,
        dasher: Dasher,
        dasherRating: DasherRating,
        resourceProvider: ResourceProvider,
        isDeliveryIssuesRowEnabled: Boolean,
        isDeliveryIssuesPositive: Boolean,
        isCustomerRowV2: Boolean
    ): GeneralOrderRatingViewState {
        // Each field comes from one RatingRowFactory call. The customer row gets isCustomerRowV2,
        // and the delivery issues row gets both delivery issues flags. The completion row gets the
        // prebuilt completion view state plus the dasher instead of the raw rating.
        return GeneralOrderRatingViewState(
            customerRating = ratingDataCalculator.buildCustomerRow(dasherRating, dasher, isCustomerRowV2),
            acceptanceRate = ratingDataCalculator.buildAcceptanceRow(dasherRating, dasher),
            completionRate = ratingDataCalculator.buildCompletionRow(
                buildDeactivationData(
                    dasherRating,
                    resourceProvider
                ), dasher
            ),
            onTimeRate = ratingDataCalculator.buildOnTimeRow(dasherRating, dasher),
            deliveryIssuesRate = ratingDataCalculator.buildDeliveryIssuesRow(
                dasherRating,
                isDeliveryIssuesRowEnabled,
                isDeliveryIssuesPositive
            ),
            totalDeliveries = ratingDataCalculator.buildLifetimeDeliveriesRow(
                dasherRating
            )
        )
    }
}
