/*
 * Immutable whole-number amount with its unit string; equality compares both fields.
 */
package com.brarilio.driverapp.core.database.entities

data class DiscreteQuantity(
    val quantity: Int,
    val unit: String
)
