package com.brarilio.driverapp.core.extensions.display

import n.a.a.h0.j_2
import org.joda.time.DateTimeZone

/**
 * Formats this date-time in UTC as an ISO 8601 [String].
 */
fun n.a.a.b.toStringISO8601UTC(): String {
    // UTC is passed explicitly instead of relying on the device's default zone.
    return j_2
        .b()
        .print(this.s(DateTimeZone.UTC))
}
