package com.brarilio.android.i18n.localizers.currency

import com.ibm.icu.text.NumberFormat
import com.ibm.icu.util.Currency
import java.util.Locale

/**
 * Convenience methods for formatting currency given the following:
 * unit amount, currency code (given in ISO-4217 format),
 * whether or not to include fraction digits,
 * and a locale.
 */
object CurrencyFormatter {

    /**
     * Format the unit amount as a currency.
     *
     * @param unitAmount the amount of money in the currency's smallest units
     * @param currencyCode the ISO-4217 currency code corresponding to the unit amount
     * @param withoutFractionDigits whether or not to include fraction digits in the formatted value
     * @param locale the locale for which to format the value, defaults to [Locale.getDefault]
     * @return the formatted currency string, e.g. $1.35
     */
    fun format(
        unitAmount: Int,
        currencyCode: String,
        withoutFractionDigits: Boolean = false,
        locale: Locale = Locale.getDefault()
    ): String {
        // The output depends on locale, so the same amount and code can format differently across
        // default locales.
        return formatAmount(unitAmount, currencyCode, withoutFractionDigits, locale)
    }

    private fun formatAmount(
        unitAmount: Int,
        currencyCode: String,
        withoutFractionDigits: Boolean,
        locale: Locale
    ): String {
        val currency = Currency.getInstance(currencyCode)
        val format = NumberFormat.getCurrencyInstance(locale)
        format.setCurrency(currency)
        format.setMinimumFractionDigits(if (withoutFractionDigits) 0 else currency.defaultFractionDigits)
        format.setMaximumFractionDigits(currency.defaultFractionDigits)

        // unitAmount is divided by ten to the power currency.defaultFractionDigits, e.g. 135 with 2 digits gives
        // 1.35. The division is in Double, so no fraction is truncated.
        val fractionalType = Math.pow(10.0, currency.defaultFractionDigits.toDouble())
        return format.format(unitAmount / fractionalType)
    }
}
