/*
 * Maps hand-written composite-earnings JSON through PayDataMapper, then checks the derived dash
 * and job pay items, the fast-pay status mapping, and the totals from WeeklyPay.groupIntoWeeks. In
 * the first test the response holds one shift and one job, and payments[0] and payments[1] are
 * cast to the dash and job types. The week tests place shifts on separate days so that they fall
 * into one week or the next, and they check which items each week counts.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.entities.FastPayStatusEntity
import com.brarilio.driverapp.core.models.domain.PayData
import com.brarilio.driverapp.core.models.domain.TransferStatus
import com.brarilio.driverapp.core.models.enums.JobPayReasonType
import com.brarilio.driverapp.core.models.network.response.WeeksCompositeEarningsResponse
import com.brarilio.driverapp.models.domain.WeeklyPay
import com.google.gson.Gson
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayMappersTest {

    @Test
    fun dashAndJobPayBecomePayDataWithTheirDerivedAmountsAndStatusCodes() {
        val json = """{"shifts":[{"id":"d1","check_in_time":"2021-03-01T10:00:00Z",
            "check_out_time":"2021-03-01T11:30:00Z","total_pay":1500,"amount_deducted":200,"sos_pay":500,
            "reimbursement_amount":100,"extra_amount_owed":50,"num_sos_deliveries":2,"total_active_time":5400,
            "payment_status":"completed"}],
            "jobs":[{"id":7,"created_at":"2021-03-02T10:00:00Z","reason":"dasher-referral","total_pay":-300,
            "transfer_status":"completed","total_pay_monetary_fields":{"currency":"USD",
            "display_string":"-$3.00","unit_amount":-300,"decimal_places":2}}]}"""
        val payments = PayDataMapper.toCompositeEarnings(
            Gson().fromJson(json, WeeksCompositeEarningsResponse::class.java)
        ).payments

        val dash = payments[0] as PayData.DashPayData
        // The expected 650 matches sos_pay 500 + reimbursement 100 + extra owed 50, and
        // amount_deducted 200 is expected negated as -200.
        assertEquals(listOf(650, -200, 2, 5400), listOf(dash.additionalDashPay, dash.deductedDashFees, dash.numBusyPayDeliveries, dash.totalActiveTimeSeconds))
        // Check-in at 10:00 and check-out at 11:30 is 90 minutes, which is 5,400,000 ms and a
        // payTimeSpan of 1.5 hours.
        assertEquals(90 * 60 * 1000L, dash.dashTimeMillis)
        assertEquals(1.5, dash.payTimeSpan, 0.0)
        assertEquals(1, dash.transferStatus) // a completed dash pay still counts as in progress

        val job = payments[1] as PayData.JobPayData
        assertEquals(JobPayReasonType.REASON_REFERRAL, job.reason)
        assertEquals(0, job.transferStatus) // a completed job pay counts as paid
        // A job with a total pay of -300 is expected as deducted fees with zero additional pay, in
        // both the plain and the monetary fields.
        assertEquals(listOf(0, -300), listOf(job.additionalPay, job.deductedJobFees))
        assertEquals(listOf(0, -300), listOf(job.additionalPayMonetaryFields!!.unitAmount, job.deductedJobFeesMonetaryFields!!.unitAmount))
    }

    @Test
    fun fastPayEligibilityOverridesTheStatusAndMissingAmountsDefault() {
        // Without eligibility, an available transfer becomes INELIGIBLE; with eligibility, each
        // status string maps to its own TransferStatus, and null maps to UNKNOWN.
        assertEquals(TransferStatus.INELIGIBLE, FastPayMapper.toFastPayEligibility("transfer_available", false))
        assertEquals(TransferStatus.TRANSFER_AVAILABLE, FastPayMapper.toFastPayEligibility("transfer_available", true))
        assertEquals(TransferStatus.IN_PROGRESS, FastPayMapper.toFastPayEligibility("in_transit", true))
        assertEquals(TransferStatus.TRANSFER_UNAVAILABLE_DUE_TO_RECENT_BANKING_CHANGE, FastPayMapper.toFastPayEligibility("recent_banking_change", true))
        assertEquals(TransferStatus.UNKNOWN, FastPayMapper.toFastPayEligibility(null, true))

        // An entity that carries only a status gets a zero balance and a zero in-progress total,
        // with monetary fields in the fallback currency.
        val state = FastPayMapper.toFastPayStatus(FastPayStatusEntity(status = "in_transit"), true, true, "USD")
        assertEquals(listOf(0, 0, "USD"), listOf(state.balance, state.inProgressTotal, state.balanceMonetaryFields.currencyCode))
        assertEquals(TransferStatus.IN_PROGRESS, state.currentStatus)
    }

    @Test
    fun weeksAddUpTheirDashesAndJobsAndKeepTheWorstTransferStatus() {
        val money = """"currency":"USD","display_string":"x","decimal_places":2"""
        // Shifts a and b and job 7 fall in the first week, shift c in the same week has zero pay,
        // and shift d, a week later, starts the second week.
        val json = """{"shifts":[
            {"id":"a","check_in_time":"2021-03-02T10:00:00Z","check_out_time":"2021-03-02T11:00:00Z","total_pay":1000,
             "total_pay_monetary_fields":{$money,"unit_amount":1000},"num_deliveries":3,"delivery_pay":700,
             "delivery_pay_monetary_fields":{$money,"unit_amount":700},"tip_amount":300,
             "tip_amount_monetary_fields":{$money,"unit_amount":300},"total_active_time":3000,"payment_status":"paid"},
            {"id":"b","check_in_time":"2021-03-04T10:00:00Z","check_out_time":"2021-03-04T10:30:00Z","total_pay":500,
             "num_deliveries":1,"delivery_pay":500,"has_pre_tippable_deliveries":true,"total_active_time":600,
             "payment_status":"failed"},
            {"id":"c","check_in_time":"2021-03-05T10:00:00Z","check_out_time":"2021-03-05T11:00:00Z","total_pay":0},
            {"id":"d","check_in_time":"2021-03-09T10:00:00Z","check_out_time":"2021-03-09T11:00:00Z","total_pay":800,
             "payment_status":"paid"}],
            "jobs":[{"id":7,"created_at":"2021-03-03T10:00:00Z","reason":"dasher-referral","total_pay":200,
             "transfer_status":"completed"}]}"""
        val weeks = WeeklyPay.groupIntoWeeks(
            PayDataMapper.toCompositeEarnings(Gson().fromJson(json, WeeksCompositeEarningsResponse::class.java)).payments
        )

        assertEquals(2, weeks.size)
        // The first week totals 1700, from shift a 1000 + shift b 500 + job 200; dashSubtotal 1200
        // is the delivery pay of 700 + 500, and dashAdjustment 300 is the dash pay left over.
        val week = weeks[0]
        // the zero-pay dash is left out; the job counts towards the total and the job pay only
        assertEquals(listOf(3, 1700, 1200, 300, 200), listOf(week.payItems.size, week.totalAmount, week.dashSubtotal, week.dashAdjustment, week.jobTotal))
        assertEquals(listOf(4L, 3600L, 90 * 60 * 1000L, 2L), listOf(week.totalMinutes, week.totalWaitTime, week.totalTips, week.maxDeliveries).map { it.toLong() })
        // Only shift a carries monetary fields, and the first week's fields are expected to equal
        // its 1000, 700 and 300.
        assertEquals(listOf(1000, 700, 300), listOf(week.totalEarnings!!.unitAmount, week.dashPayFields!!.unitAmount, week.dashBonusFields!!.unitAmount))
        // Shift b's failed payment marks the first week as an adjustment, while the second week,
        // holding only a paid shift, is not one.
        assertTrue(week.isAdjustment)
        assertFalse(weeks[1].isAdjustment)
        // Shift d lists no deliveries, so the second week's maximum is 0.
        assertEquals(0, weeks[1].maxDeliveries)
    }

    @Test
    fun payAtTheStartOfAMondayStaysInOneWeek() {
        // A DateTime built without a zone uses the default zone, and toString keeps the offset, so
        // both shifts sit exactly at local midnight on a Monday.
        val monday = DateTime(2021, 3, 1, 0, 0).toString()
        val json = """{"shifts":[{"id":"a","check_in_time":"$monday","check_out_time":"$monday","total_pay":1000},
            {"id":"b","check_in_time":"$monday","check_out_time":"$monday","total_pay":500}],"jobs":[]}"""
        val weeks = WeeklyPay.groupIntoWeeks(
            PayDataMapper.toCompositeEarnings(Gson().fromJson(json, WeeksCompositeEarningsResponse::class.java)).payments
        )

        // Both shifts at the first instant of the week land in one week: 1000 + 500 = 1500.
        assertEquals(listOf(1500), weeks.map { it.totalAmount })
    }
}
