package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.enums.DriverRatingMetric

/**
 * Requirements for obtaining dasher tier
 */
data class DasherRewardsTierQualification(
    val type: DriverRatingMetric,
    val title: String,
    val requiredDescription: String,
    val obtainedDescription: String
)
