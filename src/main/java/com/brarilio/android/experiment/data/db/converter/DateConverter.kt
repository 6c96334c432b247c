/*
 * Converts nullable Dates to epoch-millisecond Long timestamps and back, mapping null to null.
 */
package com.brarilio.android.experiment.data.db.converter

import java.util.Date

internal class DateConverter {

    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }

    fun toDate(timestamp: Long?): Date? {
        return if (timestamp == null) null else Date(timestamp)
    }
}
