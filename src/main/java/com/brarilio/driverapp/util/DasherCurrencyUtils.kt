package com.brarilio.driverapp.util

import com.brarilio.driverapp.core.database.entities.DasherEntity
import com.brarilio.driverapp.core.models.domain.Dasher
import java.util.Currency
import java.util.Locale

/**
 * Currency.getInstance throws IllegalArgumentException when the locale's country is not a
 * supported code.
 */
fun getCurrencyCodeFromEntity(dasherEntity: DasherEntity?): String {
    val countryShortName = dasherEntity?.countryShortName
    // A null country falls back to the default locale's country.
    val locale = countryShortName?.let { Locale("", it) } ?: Locale.getDefault()
    val currency = Currency.getInstance(locale)
    return currency.currencyCode
}

fun getCurrencyCode(dasher: Dasher?): String {
    val countryShortName = dasher?.countryShortName
    val locale = countryShortName?.let { Locale("", it) } ?: Locale.getDefault()
    val currency = Currency.getInstance(locale)
    return currency.currencyCode
}

/**
 * Missing names become empty, and trim drops the leftover space.
 */
fun getDasherFullName(dasher: Dasher) = "${dasher.firstName.orEmpty()} ${dasher.lastName.orEmpty()}".trim()

fun isHighPriority(dasher: Dasher?) = dasher?.driveQualityTier == "high"

fun hasDescription(dasher: Dasher) = !dasher.redCardLast4.isNullOrEmpty()
