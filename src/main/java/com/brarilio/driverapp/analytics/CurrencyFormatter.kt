/*
 * Formats a dollar amount by passing it as the argument of a string resource.
 */
package com.brarilio.driverapp.analytics

import android.content.Context
import com.brarilio.driverapp.R

object CurrencyFormatter {

    fun formatCurrency(context: Context, dollarAmount: Double): CharSequence {
        return context.getString(R.string.number_format_currency_float, dollarAmount)
    }
}
