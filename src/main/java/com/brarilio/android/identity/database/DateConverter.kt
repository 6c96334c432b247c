/*
 * Lets Room store Date columns as epoch-millisecond Long values and read them back, with null
 * passed through both ways.
 */
package com.brarilio.android.identity.database

import androidx.room.TypeConverter
import java.util.Date

internal class DateConverter {
    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(value) }
    }
}
