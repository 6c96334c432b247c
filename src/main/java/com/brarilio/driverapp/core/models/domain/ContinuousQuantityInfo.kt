/*
 * Pairs a fractional Double quantity with a free-form unit string.
 */
package com.brarilio.driverapp.core.models.domain

data class ContinuousQuantityInfo(
    val quantity: Double,
    val unit: String
)
