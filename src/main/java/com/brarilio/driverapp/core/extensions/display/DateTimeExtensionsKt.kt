@file:JvmName("DateTimeExtensionsKt")

package com.brarilio.driverapp.core.extensions.display

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import org.joda.time.DateTimeZone

/**
 * Formats this date-time in UTC as an ISO 8601 [String].
 */
fun DateTime.toIso8601UtcString(): String {
    // UTC is passed explicitly instead of relying on the device's default zone.
    return ISODateTimeFormat
        .dateTime()
        .print(this.withZone(DateTimeZone.UTC))
}
