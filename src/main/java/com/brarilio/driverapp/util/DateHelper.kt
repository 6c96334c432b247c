package com.brarilio.driverapp.util

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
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

    /** The time of day, e.g. "5:30 PM". */
    @JvmStatic
    fun timeString(date: Date): String = dateString(date, "h:mm a")

    /** The time as timeString gives it, in lower case ("3:05 pm"); empty for no date. */
    fun timeStringLowercase(date: Date?): String = date?.let { timeString(it).lowercase() } ?: ""

    /** The weekday and date, e.g. "Tuesday, Mar 4". */
    @JvmStatic
    fun formatWeekdayMonthDay(date: Date): String = dateString(date, "EEEE, MMM d")

    /** The month and day, e.g. "Mar 4". */
    @JvmStatic
    fun monthAndDayString(date: Date): String = dateString(date, "MMM d")

    @JvmStatic
    fun isToday(date: Date): Boolean = isSameDay(date, getCurrentDate())

    /**
     * A span of time, e.g. "5:30 PM - 9:00 PM". When it ends on another day than it starts, each
     * end carries its date too, as "3/4" with [useNumericDates] and as "Tue, Mar 4" without.
     */
    @JvmStatic
    fun getFormattedStartUntilEndString(context: Context, start: Date, end: Date, useNumericDates: Boolean): String {
        if (isSameDay(start, end)) return "${timeString(start)} - ${timeString(end)}"
        val datePattern = if (useNumericDates) "M/d" else "EEE, MMM d"
        return "${dateString(start, datePattern)} ${timeString(start)} - ${dateString(end, datePattern)} ${timeString(end)}"
    }

    private fun isSameDay(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }
}
