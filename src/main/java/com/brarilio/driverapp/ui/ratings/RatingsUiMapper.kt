package com.brarilio.driverapp.ui.ratings

import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.DasherRating
import com.brarilio.driverapp.util.RatingUtils
import com.brarilio.driverapp.util.ResourceProvider

/**
 * Maps DasherRating data into the view states for the ratings screen.
 */
object RatingsUiMapper {

    private fun buildDeactivationData(
        dasherRating: DasherRating,
        resourceProvider: ResourceProvider
    ): CompletionRatingViewState {

        // The threshold is formatted as a percent first. That text is then the argument of the
        // threshold description string.
        val description = resourceProvider.getFormattedString(
            R.string.rating_completion_rate_threshold_description,
            resourceProvider.getFormattedString(
                R.string.number_format_decimal_percent,
                RatingUtils.toPercent(dasherRating.getCompletionRateDeactivationThreshold())
            )
        )

        // The rate text falls back to a no-data value when there are no recent deliveries.
        val completionRate = formatCompletionRate(dasherRating, resourceProvider)
        val subtitle = RatingUtils.getRatingSubtitle(dasherRating)
        val recentDeliveriesCompleted = dasherRating.getRecentDeliveriesCompleted()

        return CompletionRatingViewState(
            rateText = completionRate,
            subtitle = subtitle,
            description = description,
            recentDeliveriesCompleted = recentDeliveriesCompleted
        )
    }

    private fun formatCompletionRate(
        dasherRating: DasherRating,
        resourceProvider: ResourceProvider
    ): String {
        // A count of zero shows the no-data placeholder instead of a percent.
        return if (dasherRating.getRecentDeliveryCount() == 0) {
            resourceProvider.getString(R.string.ratings_no_data_value)
        } else {
            resourceProvider.getFormattedString(
                R.string.number_format_decimal_percent,
                RatingUtils.getRatingPercent(dasherRating)
            )
        }
    }

    fun createRatingRows(
        ratingDataCalculator: RatingRowFactory,
        dasherRating: DasherRating,
        isV2: Boolean
    ): DriveOrderRatingsViewState {
        // isV2 switches only the confirmed-at-store and on-time rows. The deliveries count and
        // claim rate rows are built the same way in both branches.
        return if (isV2) {
            DriveOrderRatingsViewState(
                rowConfirmedAtStore = ratingDataCalculator.buildConfirmedAtStoreRowV2(
                    dasherRating
                ),
                rowOnTimeToConsumer = ratingDataCalculator.buildOnTimeToConsumerRowV2(
                    dasherRating
                ),
                rowDeliveriesCount = ratingDataCalculator.buildDeliveriesCountRow(dasherRating),
                rowClaimRate = ratingDataCalculator.buildClaimRateRow(dasherRating)
            )
        } else {
            DriveOrderRatingsViewState(
                rowConfirmedAtStore = ratingDataCalculator.buildConfirmedAtStoreRow(
                    dasherRating
                ),
                rowOnTimeToConsumer = ratingDataCalculator.buildOnTimeToConsumerRow(
                    dasherRating
                ),
                rowDeliveriesCount = ratingDataCalculator.buildDeliveriesCountRow(dasherRating),
                rowClaimRate = ratingDataCalculator.buildClaimRateRow(dasherRating)
            )
        }
    }

    /**
     * The completion row is built from the view state made in buildDeactivationData, not from the
     * raw rating. The other rows take the rating directly.
     */
    fun createRatingsUi(
        ratingDataCalculator: RatingRowFactory,
        dasher: Dasher,
        dasherRating: DasherRating,
        resourceProvider: ResourceProvider,
        isDeliveryIssuesRowEnabled: Boolean,
        isDeliveryIssuesPositive: Boolean,
        isCustomerRowV2: Boolean
    ): GeneralOrderRatingViewState {
        return GeneralOrderRatingViewState(
            customerRatingRow = ratingDataCalculator.buildCustomerRow(dasherRating, dasher, isCustomerRowV2),
            acceptanceRatingRow = ratingDataCalculator.buildAcceptanceRow(dasherRating, dasher),
            completionRatingRow = ratingDataCalculator.buildCompletionRow(
                buildDeactivationData(
                    dasherRating,
                    resourceProvider
                ), dasher
            ),
            onTimeRatingRow = ratingDataCalculator.buildOnTimeRow(dasherRating, dasher),
            deliveryIssuesRatingRow = ratingDataCalculator.buildDeliveryIssuesRow(
                dasherRating,
                isDeliveryIssuesRowEnabled,
                isDeliveryIssuesPositive
            ),
            lifetimeDeliveriesRatingRow = ratingDataCalculator.buildLifetimeDeliveriesRow(
                dasherRating
            )
        )
    }
}
