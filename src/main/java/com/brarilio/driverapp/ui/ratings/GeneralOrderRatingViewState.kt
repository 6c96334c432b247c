/*
 * Groups six general rating rows; the on-time and delivery-issue rates are nullable, the rest
 * always present.
 */
package com.brarilio.driverapp.ui.ratings

data class GeneralOrderRatingViewState(
    val customerRating: RatingRowData,
    val acceptanceRate: RatingRowData,
    val completionRate: RatingRowData,
    val onTimeRate: RatingRowData?,
    val deliveryIssuesRate: RatingRowData?,
    val totalDeliveries: RatingRowData
)
