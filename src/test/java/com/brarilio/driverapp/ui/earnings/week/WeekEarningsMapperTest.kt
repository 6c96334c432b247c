/*
 * Checks toUiModel, which turns a WeekEarningDetails and a week date label into the week summary,
 * using a DurationFormatter backed by the app's resources. The week helper fixes every field
 * except other pay and active seconds, so each case varies only those two.
 */
package com.brarilio.driverapp.ui.earnings.week

import com.brarilio.driverapp.analytics.DurationFormatter
import com.brarilio.driverapp.core.models.domain.InfoPayLoad
import com.brarilio.driverapp.core.models.domain.WeekEarningDetails
import com.brarilio.driverapp.util.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The week summary of the weekly pay screen. */
@RunWith(RobolectricTestRunner::class)
class WeekEarningsMapperTest {
    private val durations = DurationFormatter(ResourceProvider(RuntimeEnvironment.getApplication()))

    /**
     * Dash time is fixed at 25200 seconds, which the test expects to read as 7 hr 0 min; only
     * other pay and active seconds come from the arguments.
     */
    private fun week(otherPay: Int?, activeSec: Long?) = WeekEarningDetails(
        "$412.50", 41250, "$300.00", 30000, InfoPayLoad("Base pay", listOf("Paid per delivery"), null),
        null, null, null, null, "$100.00", 10000, "$12.50", otherPay, null, activeSec, 25200L, 23, emptyList()
    )

    @Test
    fun durationsInHoursAndMinutesAndOtherPayOnlyWhenPositive() {
        // 5400 active seconds is 90 minutes, so the expected text is 1 hr 30 min.
        val summary = toUiModel(week(otherPay = 1250, activeSec = 5400L), "Dec 7 - Dec 13", durations)
        assertEquals("Dec 7 - Dec 13", summary.weekDates)
        assertEquals("1 hr 30 min", summary.activeTimeDuration)
        assertEquals("7 hr 0 min", summary.dashTimeDuration)
        assertEquals("Base pay", summary.doorDashPayInfo?.title)
        assertTrue(summary.shouldShowOtherPay)

        val quiet = toUiModel(week(otherPay = null, activeSec = null), "", durations)
        assertFalse(quiet.shouldShowOtherPay)
        assertEquals(null, quiet.activeTimeDuration)
        // Other pay of zero hides the row just as null does; 2700 seconds is under an hour, so the
        // hour part is dropped and the text reads 45 min.
        assertFalse(toUiModel(week(otherPay = 0, activeSec = 2700L), "", durations).shouldShowOtherPay)
        assertEquals("45 min", toUiModel(week(otherPay = 0, activeSec = 2700L), "", durations).activeTimeDuration)
    }
}
