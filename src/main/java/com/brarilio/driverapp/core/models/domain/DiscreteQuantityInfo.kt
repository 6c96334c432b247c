package com.brarilio.driverapp.core.models.domain

/**
 * Data class for discrete quantity info.
 *
 * @property quantity quantity of the order
 * @property unit discrete quantity unit of the order
 *
 */
data class DiscreteQuantityInfo(
    val quantity: Int,
    val unit: String
)
