/*
 * Converts java.util.Date values to Joda DateTime instances.
 */
@file:JvmName("DateExtensionsKt")

package com.brarilio.driverapp.analytics.theme

import java.util.Date
import org.joda.time.DateTime

val Date?.toDateTimeOrNull: DateTime?
    get() {
        // A null receiver yields null instead of a DateTime.
        return this?.let { DateTime(it) }
    }

fun Date.toDateTime(): DateTime {
    return DateTime(this)
}
