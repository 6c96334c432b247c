package com.brarilio.driverapp.analytics.theme

import java.util.Date
import n.a.a.b

val Date?.toDateTimeOrNull: b?
    get() {
        // A null receiver yields null instead of building b.
        return this?.let { b(it) }
    }

val Date.toDateTime: b
    get() {
        return b(this)
    }
