package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.enums.PayoutType
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.MutableDateTime

object PayoutDateCalculator {
    /** Given a date, return the date of the next Monday. */
    fun nextMonday(fromGiveDate: Date): Date {
        val current = DateTime(fromGiveDate)
        // day of week runs from 1 (Monday) to 7 (Sunday), so 8 minus it reaches the next Monday
        return current.plusDays(8 - current.getDayOfWeek()).toDate()
    }

    /** Given a date, return the date of the next Business Day. */
    fun nextBusinessDay(fromGiveDate: Date): Date {
        val current = MutableDateTime(fromGiveDate)
        // Steps one day before checking, so the result is always later than the input: Friday or
        // Saturday gives Monday, Monday gives Tuesday.
        current.addDays(1)
        // 6 and 7 are Saturday and Sunday
        while (current.getDayOfWeek() == 6 || current.getDayOfWeek() == 7) {
            // if it's a weekend, keep adding days until it is Monday
            current.addDays(1)
        }
        return current.toDate()
    }

    /** Given a payout type, return true if it is Dasher Direct or Fast Pay */
    fun isDirectOrFastPay(type: String) = isDasherDirect(type) || isFastPay(type)

    /**
     * Each check runs PayoutType.from on the raw string, so matching follows that parser's rules.
     */
    fun isDasherDirect(type: String) = PayoutType.fromType(type) == PayoutType.DASHER_DIRECT

    fun isFastPay(type: String) = PayoutType.fromType(type) == PayoutType.FAST_PAY

    fun isRegular(type: String) = PayoutType.fromType(type) == PayoutType.REGULAR

    fun isUnknownPayoutType(type: String) = PayoutType.fromType(type) == PayoutType.UNKNOWN_PAYOUT_TYPE

    fun isRegularOrUnknown(type: String) = isRegular(type) || isUnknownPayoutType(type)
}
