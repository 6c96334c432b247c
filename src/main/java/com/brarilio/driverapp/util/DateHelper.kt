package com.brarilio.driverapp.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date text in the device's locale and time zone. */
object DateHelper {

    /** [date] written in the SimpleDateFormat [pattern], e.g. "MMM d" gives "Mar 4". */
    @JvmStatic
    fun dateString(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun getCurrentDate(): Date = Date()
}
