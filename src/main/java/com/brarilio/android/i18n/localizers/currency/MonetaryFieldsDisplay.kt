package com.brarilio.android.i18n.localizers.currency

import java.util.Locale

/**
 * Get the display string of this money object, optionally overriding whether to format
 * with or without fraction digits or provide a different [Locale].
 *
 * @param withoutFractionDigits whether or not to format the displayString without fraction digits or not
 * @param forceFormat if true, format the displayString regardless of [withoutFractionDigits]
 * @param locale the locale for which to format the displayString, defaults to [Locale.getDefault]
 */
fun MonetaryFields.getDisplayString(
    withoutFractionDigits: Boolean = false,
    forceFormat: Boolean = false,
    locale: Locale = Locale.getDefault()
): String {
    // The stored displayString is returned only when both flags are false. forceFormat reformats
    // using the given locale while keeping fraction digits.
    return if (withoutFractionDigits || forceFormat) {
        CurrencyFormatter.format(unitAmount, currencyCode, withoutFractionDigits, locale)
    } else {
        displayString
    }
}
