/*
 * Builds earnings domain models from weekly-earnings network responses. toEarningsData and
 * toCompositeEarnings both send shift payments through toDashPayDataList and toDashPayData, and
 * the composite path also sends job payments through toJobPayDataList and toJobPayData. The
 * per-item mappers derive totals, negated deductions and time spans. They also turn the server's
 * status strings into small integer codes through toPayStatusCode or toTransferStatusCode. The
 * object keeps no state, so its methods can be called in any order.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.InfoPayLoad
import com.brarilio.driverapp.core.models.domain.PayData
import com.brarilio.driverapp.core.models.domain.WeekEarningDetails
import com.brarilio.driverapp.core.models.enums.JobPayReasonType
import com.brarilio.driverapp.core.models.enums.TransferStatus
import com.brarilio.driverapp.core.models.network.response.DashPayResponse
import com.brarilio.driverapp.core.models.network.response.JobPayResponse
import com.brarilio.driverapp.core.models.network.response.WeekEarningDetailsResponse
import com.brarilio.driverapp.core.models.network.response.WeeksCompositeEarningsResponse
import com.brarilio.driverapp.util.DateUtils
import java.util.concurrent.TimeUnit

object PayDataMapper {

    /**
     * Every field is read through safe calls, so a response without weekOverviewResponse still
     * maps. In that case the amounts, displays and counts become null, and the three InfoPayLoad
     * objects are still created with null title, body and learnMoreLink.
     */
    @JvmStatic
    fun toEarningsData(response: WeekEarningDetailsResponse): WeekEarningDetails {
        // Starts empty, so a missing shiftPayments list gives an empty dashPayDataList rather than
        // null.
        val shifts = mutableListOf<PayData.DashPayData>()
        response.shiftPayments?.let {
            shifts.addAll(toDashPayDataList(response = it))
        }

        return WeekEarningDetails(
            weekTotalPayDisplay = response.weekOverviewResponse?.weekTotalPay?.displayString,
            weekTotalPayAmount = response.weekOverviewResponse?.weekTotalPay?.unitAmount,
            doorDashPayDisplay = response.weekOverviewResponse?.doorDashPay?.displayString,
            doorDashPayAmount = response.weekOverviewResponse?.doorDashPay?.unitAmount,
            doorDashPayInfo = InfoPayLoad(
                title = response.weekOverviewResponse?.doorDashPayInfoResponse?.title,
                body = response.weekOverviewResponse?.doorDashPayInfoResponse?.body,
                learnMoreLink = response.weekOverviewResponse?.doorDashPayInfoResponse?.learnMoreLink
            ),
            earningsAdjustmentDisplay = response.weekOverviewResponse?.earningsAdjustment?.displayString,
            earningsAdjustmentAmount = response.weekOverviewResponse?.earningsAdjustment?.unitAmount,
            earningAdjustmentInfo = InfoPayLoad(
                title = response.weekOverviewResponse?.earningAdjustmentInfoResponse?.title,
                body = response.weekOverviewResponse?.earningAdjustmentInfoResponse?.body,
                learnMoreLink = response.weekOverviewResponse?.earningAdjustmentInfoResponse?.learnMoreLink
            ),
            earningsAdjustmentCtaResponse = response.weekOverviewResponse?.earningsAdjustmentCtaResponse,
            customerTipDisplay = response.weekOverviewResponse?.customerTip?.displayString,
            customerTipAmount = response.weekOverviewResponse?.customerTip?.unitAmount,
            otherPayDisplay = response.weekOverviewResponse?.otherPay?.displayString,
            otherPayAmount = response.weekOverviewResponse?.otherPay?.unitAmount,
            otherPayInfo = InfoPayLoad(
                title = response.weekOverviewResponse?.otherPayInfoResponse?.title,
                body = response.weekOverviewResponse?.otherPayInfoResponse?.body,
                learnMoreLink = response.weekOverviewResponse?.otherPayInfoResponse?.learnMoreLink
            ),
            activeTimeInSec = response.weekOverviewResponse?.activeTime?.toLong(),
            dashTimeInSec = response.weekOverviewResponse?.dashTime?.toLong(),
            deliveriesNumber = response.weekOverviewResponse?.deliveriesNumber,
            dashPayDataList = shifts.toList()
        )
    }

    /**
     * Shift payments are added before job payments, so the combined list holds every DashPayData
     * first and then every JobPayData, each group in response order. A null list is skipped, and
     * when both are null, payments is empty. trend and the earnings potential are passed through
     * unmapped.
     */
    @JvmStatic
    fun toCompositeEarnings(response: WeeksCompositeEarningsResponse): WeeksCompositeEarningsData {
        // Typed to the parent PayData so that both DashPayData and JobPayData fit in the one list.
        val payments = mutableListOf<com.brarilio.driverapp.core.models.domain.PayData>()

        response.shiftPayments?.let { dashPaysResponse ->
            payments.addAll(toDashPayDataList(dashPaysResponse))
        }

        response.jobPayments?.let { jobPaysResponse ->
            payments.addAll(toJobPayDataList(jobPaysResponse))
        }

        return WeeksCompositeEarningsData(
            payments = payments.toList(),
            trend = response.trend,
            weeklyEarningsPotential = response.earningsPotentialResponse,
        )
    }

    /**
     * Keeps input order and size, so an empty list gives an empty list.
     */
    fun toDashPayDataList(response: List<DashPayResponse>): List<PayData.DashPayData> {
        return response.map { toDashPayData(it) }
    }

    /**
     * Keeps input order and size, so an empty list gives an empty list.
     */
    fun toJobPayDataList(response: List<JobPayResponse>): List<PayData.JobPayData> {
        return response.map { toJobPayData(it) }
    }

    /**
     * Several fields are derived rather than copied. deductedDashFees is the negated
     * amountDeducted, so 42 gives -42. additionalDashPay sums the busy (sos) pay,
     * reimbursementAmount and extraAmountOwed, so 500 + 100 + 50 gives 650. payTimeSpan divides
     * the elapsed minutes by 60, so 90 minutes gives 1.5.
     */
    private fun toDashPayData(response: DashPayResponse) =
        PayData.DashPayData(
            amountDeducted = response.amountDeducted,
            amountDeductedMonetaryFields = response.amountDeductedMonetaryFields?.let {
                // checkInTime and checkOutTime below are read with !!, so a shift missing either
                // one throws a NullPointerException and aborts the whole toDashPayDataList call.
                // Both also feed dashTimeMillis, payTimeSpan and dayOfPay.
                MonetaryFieldsMapper.responseToDomainModel(it)
            },
            checkInTime = response.checkInTime!!,
            checkOutTime = response.checkOutTime!!,
            totalPay = response.totalPay,
            totalPayMonetaryFields = response.totalPayMonetaryFields?.let {
                MonetaryFieldsMapper.responseToDomainModel(it)
            },
            deliveryPay = response.deliveryPay,
            deliveryPayMonetaryFields = response.deliveryPayMonetaryFields?.let {
                MonetaryFieldsMapper.responseToDomainModel(it)
            },
            numDeliveries = response.numDeliveries,
            tipAmount = response.tipAmount,
            tipAmountMonetaryFields = response.tipAmountMonetaryFields?.let {
                MonetaryFieldsMapper.responseToDomainModel(it)
            },
            id = response.id.orEmpty(),
            payDetailsVersion = response.payDetailsVersion,
            extraAmountOwed = response.extraAmountOwed,
            extraAmountOwedMonetaryFields = response.extraAmountOwedMonetaryFields?.let {
                MonetaryFieldsMapper.responseToDomainModel(it)
            },
            reimbursementAmount = response.reimbursementAmount,
            reimbursementAmountMonetaryFields = response.reimbursementAmountMonetaryFields?.let {
                // Shift payments use toPayStatusCode rather than toTransferStatusCode, so a
                // completed status becomes 1 here.
                MonetaryFieldsMapper.responseToDomainModel(it)
            },
            transferStatus = toPayStatusCode(response.paymentStatus),
            numBusyPayDeliveries = response.numSosDeliveries,
            busyPay = response.sosPay,
            busyPayMonetaryFields = response.sosPayMonetaryFields?.let {
                MonetaryFieldsMapper.responseToDomainModel(it)
            },
            ratePerDelivery = response.ratePerDelivery,
            ratePerDeliveryMonetaryFields = response.ratePerDeliveryMonetaryFields?.let {
                MonetaryFieldsMapper.responseToDomainModel(it)
            },
            hasPreTippableDeliveries = response.hasPreTippableDeliveries,
            totalActiveTimeSeconds = response.totalActiveTime,
            additionalDashPay = response.sosPay + response.reimbursementAmount + response.extraAmountOwed,
            additionalDashPayMonetaryFields = response.extraAmountOwedMonetaryFields?.let {
                // The sum starts from extra amount owed, then adds reimbursement and busy pay
                // through plus. Because each step is a safe call, a missing
                // extraAmountOwedMonetaryFields makes the whole result null even when the other
                // two are present.
                MonetaryFieldsMapper.responseToDomainModel(it)
            }?.plus(
                response.reimbursementAmountMonetaryFields?.let {
                    MonetaryFieldsMapper.responseToDomainModel(it)
                }
            )?.plus(
                response.sosPayMonetaryFields?.let {
                    MonetaryFieldsMapper.responseToDomainModel(it)
                }
            ),
            deductedDashFees = -1 * response.amountDeducted,
            deductedDashFeesMonetaryFields = (
                response.amountDeductedMonetaryFields?.let {
                    // times(-1) applies the same sign flip as deductedDashFees to the monetary
                    // value. The result is null when amountDeductedMonetaryFields is absent.
                    MonetaryFieldsMapper.responseToDomainModel(it)
                }
                )?.times(-1),
            dashTimeMillis = DateUtils.elapsed(response.checkInTime, response.checkOutTime, TimeUnit.MILLISECONDS),
            payTimeSpan = DateUtils.elapsed(response.checkInTime, response.checkOutTime, TimeUnit.MINUTES).toDouble() / 60.0,
            dayOfPay = DateUtils.formatShortWeekdayMonthDay(response.checkInTime)
        )

    /**
     * Splits totalPay by sign into an addition and a deduction, one of which is always 0. For
     * example, totalPay 300 gives addition 300 and deduction 0, -300 gives 0 and -300, and 0 gives
     * 0 for both.
     */
    private fun toJobPayData(response: JobPayResponse): PayData.JobPayData {
        val additionAmount = if (response.totalPay > 0) response.totalPay else 0
        val deductionAmount = if (response.totalPay < 0) response.totalPay else 0

        // This split follows unitAmount of the monetary object, not totalPay. The side that does
        // not match keeps the mapped value multiplied by 0 rather than null. Both sides are null
        // when totalPayMonetaryFieldsResponse is absent.
        val additionMonetaryFields = response.totalPayMonetaryFieldsResponse?.let {
            if (it.unitAmount > 0) MonetaryFieldsMapper.responseToDomainModel(it) else MonetaryFieldsMapper.responseToDomainModel(it)?.times(0)
        }

        val deductionMonetaryFields = response.totalPayMonetaryFieldsResponse?.let {
            if (it.unitAmount < 0) MonetaryFieldsMapper.responseToDomainModel(it) else MonetaryFieldsMapper.responseToDomainModel(it)?.times(0)
        }

        // createdAt is read with !!, so a job payment without it throws and aborts
        // toJobPayDataList. Job payments use toTransferStatusCode, unlike shift payments.
        return PayData.JobPayData(
            id = response.id,
            createdAt = response.createdAt!!,
            reason = JobPayReasonType.toJobPayReasonType(response.reason),
            description = response.description.orEmpty(),
            totalPay = response.totalPay,
            totalPayMonetaryFields = response.totalPayMonetaryFieldsResponse?.let {
                MonetaryFieldsMapper.responseToDomainModel(it)
            },
            transferStatus = toTransferStatusCode(response.transferStatus),
            additionalPay = additionAmount,
            additionalPayMonetaryFields = additionMonetaryFields,
            deductedJobFees = deductionAmount,
            deductedJobFeesMonetaryFields = deductionMonetaryFields,
            dayOfPay = DateUtils.formatShortWeekdayMonthDay(response.createdAt)
        )
    }

    // 0 = paid, 1 = in progress, 2 = failed or canceled, 3 = undefined
    fun toPayStatusCode(status: String?): Int {
        // The when has no else branch, so it must list every TransferStatus value. Adding a value
        // to that type stops this from compiling until the new value is placed in a group. Here
        // COMPLETED is grouped with the in-progress states and gives 1.
        return when (TransferStatus.fromValue(status)) {
            TransferStatus.TRANSFER_STATUS_NEW,
            TransferStatus.TRANSFER_STATUS_UNPAID,
            TransferStatus.TRANSFER_STATUS_UNSENT,
            TransferStatus.TRANSFER_STATUS_PENDING,
            TransferStatus.TRANSFER_STATUS_IN_TRANSIT,
            TransferStatus.TRANSFER_STATUS_COMPLETED -> 1

            TransferStatus.TRANSFER_STATUS_PAID -> 0

            TransferStatus.TRANSFER_STATUS_FAILED,
            TransferStatus.TRANSFER_STATUS_CANCELED -> 2

            TransferStatus.UNDEFINED -> 3
        }
    }

    // 0 = paid or completed, 1 = in progress, 2 = failed or canceled, 3 = undefined
    fun toTransferStatusCode(status: String?): Int {
        // Grouped the same way as toPayStatusCode, except that COMPLETED gives 0 alongside PAID. A
        // status resolving to TRANSFER_STATUS_COMPLETED therefore yields 0 here but 1 from
        // toPayStatusCode.
        return when (TransferStatus.fromValue(status)) {
            TransferStatus.TRANSFER_STATUS_NEW,
            TransferStatus.TRANSFER_STATUS_UNPAID,
            TransferStatus.TRANSFER_STATUS_UNSENT,
            TransferStatus.TRANSFER_STATUS_PENDING,
            TransferStatus.TRANSFER_STATUS_IN_TRANSIT -> 1

            TransferStatus.TRANSFER_STATUS_PAID,
            TransferStatus.TRANSFER_STATUS_COMPLETED -> 0

            TransferStatus.TRANSFER_STATUS_FAILED,
            TransferStatus.TRANSFER_STATUS_CANCELED -> 2

            TransferStatus.UNDEFINED -> 3
        }
    }
}
