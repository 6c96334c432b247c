package com.brarilio.driverapp.util

import android.text.format.DateFormat
import java.util.Locale

/** Date patterns in the order and separators of the device's locale. */
object DateFormatUtils {

    /** The locale's form of [pattern]'s fields, e.g. "dd/MM/yyyy" gives "MM/dd/yyyy" in the US. */
    @JvmStatic
    fun localizedPattern(pattern: String): String = DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern)
}
