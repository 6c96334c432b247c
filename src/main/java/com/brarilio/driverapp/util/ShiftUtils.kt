@file:JvmName("ShiftUtils")

package com.brarilio.driverapp.util

import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import java.util.Date
import org.joda.time.DateTime

/**
 * List order decides the result; returns null for an empty list or when every shift is checked
 * out.
 */
fun firstValidShift(sortedShifts: List<ScheduledDelivery>): ScheduledDelivery? {
  for (shift in sortedShifts) {
    if (!isCheckedOut(shift)) {
      return shift
    }
  }
  return null
}

/** Returns true if shift is assignable */
fun isUnclaimed(shift: ScheduledDelivery) =
  shift.customerNote == null && shift.dropoffTime == null && shift.autoAccepted == true

/** Returns true if the server paused the shift's assignments for a supply crisis */
fun isSupplyCrisisShift(shift: ScheduledDelivery) = shift.customerNote == "supply_crisis"

/**
 * A checked-out shift is never checked in, even with an estimate set.
 */
fun isCheckedIn(shift: ScheduledDelivery) = shift.estimatedDeliveryTime != null && shift.actualDeliveryTime == null

fun isCheckedOut(shift: ScheduledDelivery) = shift.actualDeliveryTime != null

/**
 * A shift with no completedTime is never an invalid range.
 */
fun isInvalidRange(shift: ScheduledDelivery): Boolean =
  shift.completedTime != null &&
    DateTime(shift.completedTime).isAfter(DateTime(shift.scheduledEndTime))

/** Returns true if the shift's scheduled end time has already passed */
fun isPast(shift: ScheduledDelivery) = shift.scheduledEndTime?.before(Date()) ?: false

fun isStartedBefore(shift: ScheduledDelivery, dateTimeProvider: DateTimeProvider): Boolean {
  return dateTimeProvider.now().withTimeAtStartOfDay().isEqual(DateTime(shift.scheduledStartTime).withTimeAtStartOfDay())
}

fun startsWithinDay(shift: ScheduledDelivery, dateTimeProvider: DateTimeProvider): Boolean {
  return DateTime(shift.scheduledStartTime).isBefore(dateTimeProvider.now().plusHours(24))
}

/**
 * Both fields are overwritten, nulls included; isUnclaimed needs both null.
 */
fun assignTo(shift: ScheduledDelivery, customerNote: String?, dropoffTime: Date?) {
  shift.customerNote = customerNote
  shift.dropoffTime = dropoffTime
}

/**
 * Returns true if the shift is pending within given [minutes] from now.
 *
 * @param shift The shift
 * @return true if the shift is pending within given [minutes] from now because it is
 *  not checked in, not checked out, and it is scheduled within a set number of minutes from now.
 */
private fun isPendingWithin(shift: ScheduledDelivery, dateTimeProvider: DateTimeProvider, minutes: Int): Boolean {
  // Together these require both estimatedDeliveryTime and actualDeliveryTime to be null.
  return !isCheckedIn(shift) && shift.actualDeliveryTime == null &&
    dateTimeProvider.now().plusMinutes(minutes).isAfter(DateTime(shift.scheduledStartTime))
}

/**
 * Returns true if the shift is starting soon.
 *
 * A shift is starting soon if it is not checked in or checked out, and within a given number
 * of minutes from now.
 *
 * @param shift The scheduled delivery shift
 * @param extendedWindow True if the window should be 60 minutes, false for 15
 * @return true if the shift is starting soon
 */
fun isStartingSoon(shift: ScheduledDelivery, dateTimeProvider: DateTimeProvider, extendedWindow: Boolean): Boolean {
  // The window is 60 minutes when extended, otherwise 15.
  return if (extendedWindow) {
    isPendingWithin(shift, dateTimeProvider, 60)
  } else {
    isPendingWithin(shift, dateTimeProvider, 15)
  }
}
