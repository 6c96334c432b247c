package com.brarilio.driverapp.models.domain

import java.text.NumberFormat
import java.util.Locale

/** Pay amounts that come without a currency: cents shown as dollars. */
object Pay {
    /** 1250 gives "$12.50", -300 gives "-$3.00". */
    @JvmStatic
    fun convertPayToString(cents: Int): String = NumberFormat.getCurrencyInstance(Locale.US).format(cents / 100.0)
}
