/*
 * Groups weekly pay records into calendar months and keeps running totals for each month.
 * groupByMonth takes pay data through WeeklyPay.groupIntoWeeks and, when given adjustments, labels
 * weeks that match one. It then walks the weeks and either adds each week to the month at the head
 * of the list or starts a new month in front of it. A week joins a month when getMonthStart, which
 * also settles weeks that straddle two months, yields the same first day as that month's own.
 * Months, and the weeks inside each month, end up in reverse of the order they were added.
 */
package com.brarilio.driverapp.models.domain

import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.domain.PayData
import com.brarilio.driverapp.core.models.network.response.EarningsPotentialResponse
import com.brarilio.driverapp.util.DateUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import org.joda.time.DateTimeComparator

class MonthlyPay(week: WeeklyPay) {

    @JvmField
    var weeklyPays: MutableList<WeeklyPay> = ArrayList()
    /**
     * Midnight on the first day of the month this instance stands for, fixed at construction from
     * the first week; belongsToMonth compares other weeks against it by equality.
     */
    private val firstDayOfMonth: Date
    private var earnings: MonetaryFields? = null
    private var totalDuration: Int = 0
    private var totalTips: Int = 0
    private var totalAdjustments: Int = 0
    private var totalMiles: Double = 0.0
    /**
     * Running maximum over added weeks, writable only inside the class; it starts at 0, so it
     * stays 0 unless some week reports a larger value.
     */
    var maxWeekNumber: Int = 0
        private set

    /**
     * Every instance starts with exactly one week, and that week fixes its month; callers are
     * expected to check belongsToMonth before adding further weeks.
     */
    init {
        firstDayOfMonth = getMonthStart(week)
        weeklyPays = ArrayList()
        addWeeklyPay(week)
    }

    private fun getMonthStart(week: WeeklyPay): Date {
        val startOfWeek = Calendar.getInstance()
        startOfWeek.time = week.startDate
        val endOfWeek = Calendar.getInstance()
        endOfWeek.time = week.endDate
        val month = Calendar.getInstance()
        // drop the current time of day so that month starts compare equal
        month.clear()
        if (startOfWeek.get(Calendar.MONTH) == endOfWeek.get(Calendar.MONTH)) {
            month.set(startOfWeek.get(Calendar.YEAR), startOfWeek.get(Calendar.MONTH), 1)
        } else {
            // the week spans two months: pick the side farther from the month boundary
            val monthStart = Calendar.getInstance()
            monthStart.time = endOfWeek.time
            // Day 0 rolls the lenient Calendar back to the last day of the previous month, keeping
            // endOfWeek's time of day. For a week from the 29th to the 4th, that boundary is the
            // 31st, diff1 is 4 days and diff2 is 2 days, so the end month wins; equal diffs keep
            // the start month.
            monthStart.set(Calendar.DAY_OF_MONTH, 0)
            val diff1 = Math.abs(monthStart.timeInMillis - endOfWeek.timeInMillis)
            val diff2 = Math.abs(monthStart.timeInMillis - startOfWeek.timeInMillis)
            if (diff1 > diff2) {
                month.set(endOfWeek.get(Calendar.YEAR), endOfWeek.get(Calendar.MONTH), 1)
            } else {
                month.set(startOfWeek.get(Calendar.YEAR), startOfWeek.get(Calendar.MONTH), 1)
            }
        }
        return month.time
    }

    fun addWeeklyPay(weeklyPay: WeeklyPay) {
        weeklyPays.add(0, weeklyPay)
        // earnings stays null until a week with non-null totalEarnings arrives; that value times 0
        // seeds an empty total of the same type, so the plus below counts the week exactly once.
        if (earnings == null) {
            val monetaryFields = weeklyPay.totalEarnings
            if (monetaryFields != null) {
                earnings = monetaryFields.times(0)
            }
        }
        earnings = earnings?.plus(weeklyPay.totalEarnings)
        totalDuration += weeklyPay.totalAmount
        totalMiles += weeklyPay.totalDistance
        totalTips += weeklyPay.dashPayCount
        totalAdjustments += weeklyPay.totalMinutes
        val weekNumber = weeklyPay.maxDeliveries
        if (weekNumber > maxWeekNumber) {
            maxWeekNumber = weekNumber
        }
    }

    fun belongsToMonth(weeklyPay: WeeklyPay): Boolean {
        // Equality holds because getMonthStart clears every time field, so two weeks in the same
        // month yield identical instants.
        return getMonthStart(weeklyPay) == firstDayOfMonth
    }

    fun formatMonth(): String {
        val outputFormatter = SimpleDateFormat(DateUtils.localizedPattern("LLLL yyyy"))
        return outputFormatter.format(firstDayOfMonth)
    }

    companion object {

        fun groupByMonth(data: List<PayData>, earningsAdjustments: List<EarningsPotentialResponse>?): List<MonthlyPay> {
            val weeklyPays = WeeklyPay.groupIntoWeeks(data)

            // apply adjustments
            if (!earningsAdjustments.isNullOrEmpty()) {
                applyAdjustments(weeklyPays, earningsAdjustments)
            }

            // group into months
            val monthlyPays = ArrayList<MonthlyPay>()
            // Only the head of the list is checked, so weeks from one month merge only when they
            // are consecutive; a month that reappears later starts a second entry.
            for (weeklyPay in weeklyPays) {
                val monthlyPay = if (monthlyPays.size == 0) null else monthlyPays[0]
                monthlyPay?.apply {
                    if (belongsToMonth(weeklyPay)) {
                        monthlyPays[0].addWeeklyPay(weeklyPay)
                    } else {
                        monthlyPays.add(0, MonthlyPay(weeklyPay))
                    }
                } ?: monthlyPays.add(0, MonthlyPay(weeklyPay))
            }
            return monthlyPays
        }

        private fun applyAdjustments(payWeeks: List<WeeklyPay>, adjustments: List<EarningsPotentialResponse>) {
            payWeeks.forEach {
                // Finds the first adjustment whose weekStartDate falls on the same calendar day as
                // the week's startDate, ignoring time of day; weeks with no match keep their
                // existing label.
                val adjustment = adjustments.firstOrNull { week ->
                    this.matchesWeek(it, week)
                }
                adjustment?.let { adjust ->
                    it.label = adjust.minEarningPotentialText
                }
            }
        }

        private fun matchesWeek(pay: WeeklyPay, adjust: EarningsPotentialResponse) =
            DateTimeComparator.getDateOnlyInstance().compare(pay.startDate, adjust.weekStartDate) == 0
    }
}
