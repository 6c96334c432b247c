/*
 * Holds completion-rating data read from JSON. Three names differ from their keys:
 * claimedDeliveryCount and completedDeliveryCount read the claimed_drive_ and completed_drive_
 * counts, and driveEligibilityDescription reads eligible_drive_description.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class PreassignCompletionRatingResponse(

    @SerializedName("score")
    var score: Int? = null,

    @SerializedName("quality_level")
    var qualityLevel: String? = null,

    @SerializedName("claimed_drive_delivery_count")
    var claimedDeliveryCount: Int? = null,

    @SerializedName("completed_drive_delivery_count")
    var completedDeliveryCount: Int? = null,

    @SerializedName("eligible_drive_description")
    var driveEligibilityDescription: String? = null
)
