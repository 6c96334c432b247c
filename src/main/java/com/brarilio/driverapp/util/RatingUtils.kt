/*
 * Maps a dasher rating to display values, returning "no_data" when the relevant delivery count is
 * zero. The first three functions check recent deliveries, and the next two check lifetime drive
 * deliveries.
 */
@file:JvmName("RatingUtils")

package com.brarilio.driverapp.util

import com.brarilio.driverapp.core.models.domain.DasherRating

fun getRatingTitle(rating: DasherRating): String {
    return if (rating.recentDeliveryCount == 0) {
        "no_data"
    } else {
        rating.acceptRateQuality
    }
}

fun getRatingSubtitle(rating: DasherRating): String {
    return if (rating.recentDeliveryCount == 0) {
        "no_data"
    } else {
        rating.completionRateQuality
    }
}

fun getRatingDetail(rating: DasherRating): String {
    return if (rating.recentDeliveryCount == 0) {
        "no_data"
    } else {
        rating.customerRatingQuality
    }
}

fun getRatingSummary(rating: DasherRating): String {
    return if (rating.driveLifeTimeDeliveryCount == 0) {
        "no_data"
    } else {
        rating.driveConfirmedAtStoreOnTimeRateQuality
    }
}

fun getRatingComment(rating: DasherRating): String {
    return if (rating.driveLifeTimeDeliveryCount == 0) {
        "no_data"
    } else {
        // A null on-time quality also yields "no_data".
        rating.driveOnTimeToConsumerRateQuality ?: "no_data"
    }
}

fun getRatingPercent(rating: DasherRating): Int {
    // A new dasher with no deliveries and a 0.0 rate shows 100; otherwise the rate is truncated,
    // so 0.987 becomes 98.
    return if (rating.completionRate == 0.0f && rating.lifeTimeDeliveryCount == 0) {
        100
    } else {
        (rating.completionRate * 100).toInt()
    }
}

fun toPercent(value: Float) = (value * 100).toInt()
