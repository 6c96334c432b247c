/*
 * A Double value paired with the DistanceUnit it is measured in.
 */
package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.enums.DistanceUnit

data class Distance(
    val value: Double,
    val unit: DistanceUnit
)
