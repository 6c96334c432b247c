/*
 * Pairs a fractional quantity with its unit, kept as free text.
 */
package com.brarilio.driverapp.core.database.entities

data class ContinuousQuantity(
    val quantity: Double,
    val unit: String
)
