/*
 * Returns a fresh Date holding the current time on each call.
 */
package com.brarilio.driverapp.analytics

import java.util.Date

class DateProvider {
    fun now(): Date = Date()
}
