/*
 * An immutable value holding completion-rate display strings and a recent completed count.
 */
package com.brarilio.driverapp.ui.ratings

data class CompletionRatingViewState(
    val completionRate: String,
    val completionRatingLevel: String,
    val completionRatingsDeactivationDesc: String,
    val recentDeliveriesCompleted: Int
)
