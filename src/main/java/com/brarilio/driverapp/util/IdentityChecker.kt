/*
 * Checks scanned identity data: it derives age and expiry from calendar fields, compares two birth
 * dates by day, and flags a missing address or an implausible birth year. Every method is
 * stateless and builds fresh Calendar instances on each call.
 */
package com.brarilio.driverapp.util

import com.brarilio.driverapp.core.models.domain.IdentificationInfo
import com.brarilio.driverapp.tasks.enums.IdScanError
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.CxIdValidationResult
import java.util.Calendar
import java.util.Date
import java.util.Locale

object IdentityChecker {

  /**
   * A year of 1900 or earlier is rejected: 1900 fails and 1901 passes.
   */
  private fun isValidYear(date: Date): Boolean {
    val calendar = Calendar.getInstance(Locale.getDefault())
    calendar.time = date
    return calendar.get(Calendar.YEAR) > 1900
  }

  // Checks whether the holder is younger than idMinAge and whether the ID has expired
  fun checkDates(dateOfBirth: Date, expiryDate: Date, idMinAge: Int): CxIdValidationResult {

    val calendarDOB = Calendar.getInstance(Locale.getDefault())
    calendarDOB.time = dateOfBirth

    val calendarExpDate = Calendar.getInstance(Locale.getDefault())
    calendarExpDate.time = expiryDate

    val currCal = Calendar.getInstance()

    // Age is the year difference minus one if this year's birthday is still ahead. For example,
    // born 15 June 2000 and today 10 June 2024 gives a difference of 24; the months match and 15 >
    // 10, so the age is 23.
    val diff = currCal.get(Calendar.YEAR) - calendarDOB.get(Calendar.YEAR)
    val age = when {
      calendarDOB.get(Calendar.MONTH) > currCal.get(Calendar.MONTH) ->
        diff - 1
      calendarDOB.get(Calendar.MONTH) == currCal.get(Calendar.MONTH) &&
        calendarDOB.get(Calendar.DAY_OF_MONTH) > currCal.get(Calendar.DAY_OF_MONTH) ->
        diff - 1
      else -> diff
    }
    // Compared to the millisecond, so an ID expiring later today still counts as unexpired.
    val expDiff = calendarExpDate.timeInMillis - currCal.timeInMillis

    // The first flag is true when underage and the second when expired.
    return CxIdValidationResult(age < idMinAge, expDiff < 0)
  }

  fun isSameDate(dxDob: Date?, customerDob: Date): Boolean {

    // A null first date never matches.
    if (dxDob == null) return false

    val calendarDxDOB = Calendar.getInstance(Locale.getDefault())
    calendarDxDOB.time = dxDob

    val calendarCxDob = Calendar.getInstance(Locale.getDefault())
    calendarCxDob.time = customerDob

    // Only year, month and day are compared, so time-of-day differences are ignored.
    val yearDiff = calendarCxDob.get(Calendar.YEAR) - calendarDxDOB.get(Calendar.YEAR)
    val monthDiff = calendarCxDob.get(Calendar.MONTH) - calendarDxDOB.get(Calendar.MONTH)
    val dateDiff = calendarCxDob.get(Calendar.DAY_OF_MONTH) - calendarDxDOB.get(Calendar.DAY_OF_MONTH)

    return yearDiff == 0 && monthDiff == 0 && dateDiff == 0
  }

  fun validate(
    identificationInfo: IdentificationInfo
  ): IdScanError? {
    // Address is checked before birth date, so an ID failing both reports INVALID_ADDRESS.
    if (identificationInfo.issuingCountry.isNullOrBlank() ||
      identificationInfo.addressState.isNullOrBlank()) {
      return IdScanError.INVALID_ADDRESS
    }
    if (!isValidYear(identificationInfo.birthDate)) return IdScanError.INVALID_DOB
    return null
  }
}
