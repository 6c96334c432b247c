/*
 * Produces display text for weekly earnings: a localized month-day range for a pay period, an
 * error message, and a success check. All strings go through the injected resource provider, and
 * all dates share one formatter built from a localized "MMM d" pattern.
 */
package com.brarilio.driverapp.util

import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.theme.toDateTime
import com.brarilio.driverapp.core.models.domain.ResponseStatus
import com.brarilio.driverapp.core.models.network.response.WeeklyEarningsTrendResponse
import com.brarilio.driverapp.models.domain.WeeklyPay
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.Date

/**
 * Formats weekly pay for display.
 */
class WeeklyPayFormatter(private val resourceProvider: ResourceProvider) {

    fun formatWeekRange(pay: WeeklyPay?): String {
        val startDate: Date? = pay?.startDate
        // The stored end date is moved back one day before display, so an end on the 8th is shown
        // as the 7th.
        val endDate: Date? = pay?.endDate?.toDateTime()
            ?.minusDays(1)
            ?.toDate()

        val startDateString: String
        val endDateString: String

        // The pay period's dates are shown when both are available.
        // Otherwise the current week's date range is shown instead.
        if (startDate == null || endDate == null) {
            val today = DateTime.now().withTimeAtStartOfDay()
            // Joda day 1 is Monday and day 7 is Sunday, giving the current Monday-to-Sunday week.
            startDateString = today.withDayOfWeek(1).toString(MONTH_DAY_FORMATTER)
            endDateString = today.withDayOfWeek(7).toString(MONTH_DAY_FORMATTER)
        } else {
            startDateString = startDate.toDateTime().toString(MONTH_DAY_FORMATTER)
            endDateString = endDate.toDateTime().toString(MONTH_DAY_FORMATTER)
        }

        return resourceProvider.getFormattedString(
            R.string.earnings_this_week_dates_format,
            startDateString,
            endDateString
        )
    }

    fun getErrorMessage(error: WeeklyEarningsTrendResponse?): String {
        val message = error?.status?.message
        // A blank status message counts as missing and is replaced with the generic error text.
        return if (!message.isNullOrBlank()) message else resourceProvider.getString(R.string.error_generic)
    }

    fun isSuccessful(dto: WeeklyEarningsTrendResponse?): Boolean {
        // Success means the status code string equals the SUCCESS constant's name; a null status
        // fails.
        return dto != null &&
                dto.status?.code == ResponseStatus.SUCCESS.name
    }

    companion object {
        private val MONTH_DAY_FORMATTER = DateTimeFormat.forPattern(DateUtils.localizedPattern("MMM d"))
    }
}
