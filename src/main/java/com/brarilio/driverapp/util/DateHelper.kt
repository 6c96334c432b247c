package com.brarilio.driverapp.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date text in the device's locale and time zone. */
object DateHelper {

    /** [date] written in the SimpleDateFormat [pattern], e.g. "MMM d" gives "Mar 4"; no date gives "". */
    @JvmStatic
    fun dateString(date: Date?, pattern: String): String =
        date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: ""

    @JvmStatic
    fun getCurrentDate(): Date = Date()

    /** The month and day of [date], e.g. "Mar 4". */
    @JvmStatic
    fun monthAndDayString(date: Date?): String = dateString(date, "MMM d")
}
