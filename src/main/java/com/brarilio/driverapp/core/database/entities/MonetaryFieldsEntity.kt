/*
 * Describes a money value by unit amount, currency, display text and decimal places.
 */
package com.brarilio.driverapp.core.database.entities

data class MonetaryFieldsEntity(
    val unitAmount: Int,
    val currencyCode: String,
    val displayString: String,
    val decimalPlaces: Int,
    val symbol: String?
)
