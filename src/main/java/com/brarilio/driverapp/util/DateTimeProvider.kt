/*
 * Returns the current Joda DateTime in the default time zone.
 */
package com.brarilio.driverapp.util

import org.joda.time.DateTime

class DateTimeProvider {
  fun now(): DateTime = DateTime.now()
}
