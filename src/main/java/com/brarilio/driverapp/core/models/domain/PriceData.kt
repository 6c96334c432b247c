/*
 * A price as an integer unit amount with its currency code, decimal places and display text.
 */
package com.brarilio.driverapp.core.models.domain

data class PriceData(
    val unitAmount: Int,
    val currencyCode: String,
    val displayString: String,
    val decimalPlaces: Int
)
