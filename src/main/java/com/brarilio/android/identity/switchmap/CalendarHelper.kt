/*
 * Gives the time of an injected Calendar and the whole hours between two dates.
 */
package com.brarilio.android.identity.switchmap

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

internal class CalendarHelper(private val calendar: Calendar) {
    fun getTime(): Date = calendar.time

    fun hoursBetween(then: Date, now: Date): Int {
        // Integer division truncates: 5,400,000 ms gives 5,400 s, then 1 hour.
        val diff = now.time - then.time
        val seconds = diff / TimeUnit.SECONDS.toMillis(1)
        val hours = seconds / TimeUnit.HOURS.toSeconds(1)
        return hours.toInt()
    }
}
