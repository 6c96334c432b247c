/*
 * Derives dasher values: a currency code from the dasher's country, or from the device's default
 * locale when the dasher or its country is null, plus a trimmed full name and two flag checks.
 */
package com.brarilio.driverapp.util

import com.brarilio.driverapp.core.database.entities.DasherEntity
import com.brarilio.driverapp.core.models.domain.Dasher
import java.util.Currency
import java.util.Locale

object DasherCurrencyUtils {
    @JvmStatic
    fun getCurrencyCodeFromEntity(dasherEntity: DasherEntity?): String {
        val countryShortName = dasherEntity?.countryShortName
        val locale = countryShortName?.let { Locale("", it) } ?: Locale.getDefault()
        // Currency.getInstance throws IllegalArgumentException when the locale's country is not a
        // supported ISO 3166 code.
        val currency = Currency.getInstance(locale)
        return currency.currencyCode
    }

    @JvmStatic
    fun getCurrencyCode(dasher: Dasher?): String {
        val countryShortName = dasher?.countryShortname
        val locale = countryShortName?.let { Locale("", it) } ?: Locale.getDefault()
        val currency = Currency.getInstance(locale)
        return currency.currencyCode
    }

    @JvmStatic
    fun getDasherFullName(dasher: Dasher) = "${dasher.firstName.orEmpty()} ${dasher.lastName.orEmpty()}".trim()

    @JvmStatic
    fun isHighPriority(dasher: Dasher?) = dasher?.driveQualityTier == "high"

    @JvmStatic
    fun hasDescription(dasher: Dasher) = !dasher.redCardLastFour.isNullOrEmpty()
}
