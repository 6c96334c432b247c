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
import com.brarilio.driverapp.util.DateUtils2
import java.util.concurrent.TimeUnit

/**
 * Converts earnings responses into domain models without validating them. Absent sections become
 * nulls or empty lists rather than errors.
 */
object PayDataMapper {

    @JvmStatic
    fun toEarningsData(response: WeekEarningDetailsResponse): WeekEarningDetails {
        // A null shifts list yields an empty list in the result, never null.
        val shifts = mutableListOf<PayData.DashPayData>()
        response.shifts?.let {
            shifts.addAll(toDashPayDataList(response = it))
        }

        // When weekOverview is null, every field below is null. The three InfoPayLoad objects are
        // still built, each holding only nulls.
        return WeekEarningDetails(
            weekTotalPayDisplay = response.weekOverview?.weekTotalPayMonetaryFields?.displayString,
            weekTotalPayAmount = response.weekOverview?.weekTotalPayMonetaryFields?.unitAmount,
            doordashPayDisplay = response.weekOverview?.doordashPayMonetaryFields?.displayString,
            doordashPayAmount = response.weekOverview?.doordashPayMonetaryFields?.unitAmount,
            doordashPayInfo = InfoPayLoad(
                title = response.weekOverview?.doordashPayInfo?.title,
                body = response.weekOverview?.doordashPayInfo?.body,
                learnMoreLink = response.weekOverview?.doordashPayInfo?.learnMoreLink
            ),
            earningsAdjustmentDisplay = response.weekOverview?.earningsAdjustmentMonetaryFields?.displayString,
            earningsAdjustmentAmount = response.weekOverview?.earningsAdjustmentMonetaryFields?.unitAmount,
            earningAdjustmentInfo = InfoPayLoad(
                title = response.weekOverview?.earningsAdjustmentInfo?.title,
                body = response.weekOverview?.earningsAdjustmentInfo?.body,
                learnMoreLink = response.weekOverview?.earningsAdjustmentInfo?.learnMoreLink
            ),
            earningsAdjustmentCta = response.weekOverview?.earningsAdjustmentCta,
            customerTipDisplay = response.weekOverview?.customerTipMonetaryFields?.displayString,
            customerTipAmount = response.weekOverview?.customerTipMonetaryFields?.unitAmount,
            otherPayDisplay = response.weekOverview?.otherPayMonetaryFields?.displayString,
            otherPayAmount = response.weekOverview?.otherPayMonetaryFields?.unitAmount,
            otherPayInfo = InfoPayLoad(
                title = response.weekOverview?.otherPayInfo?.title,
                body = response.weekOverview?.otherPayInfo?.body,
                learnMoreLink = response.weekOverview?.otherPayInfo?.learnMoreLink
            ),
            activeTimeInSec = response.weekOverview?.activeTime?.toLong(),
            dashTimeInSec = response.weekOverview?.dashTime?.toLong(),
            deliveriesNumber = response.weekOverview?.deliveries,
            shifts = shifts.toList()
        )
    }

    /**
     * Merges shifts and jobs into one list: all dash entries first, then all job entries, each in
     * response order. No sorting or de-duplication happens here.
     */
    @JvmStatic
    fun toCompositeEarnings(response: WeeksCompositeEarningsResponse): WeeksCompositeEarningsData {
        val payments = mutableListOf<com.brarilio.driverapp.core.models.domain.PayData>()

        response.shifts?.let { dashPaysResponse ->
            payments.addAll(toDashPayDataList(dashPaysResponse))
        }

        response.jobs?.let { jobPaysResponse ->
            payments.addAll(toJobPayDataList(jobPaysResponse))
        }

        return WeeksCompositeEarningsData(
            payments = payments.toList(),
            trend = response.weeklyTrendData,
            weeklyEarningsPotential = response.earningsPotentialData,
        )
    }

    fun toDashPayDataList(response: List<DashPayResponse>): List<PayData.DashPayData> {
        return response.map { toDashPayData(it) }
    }

    fun toJobPayDataList(response: List<JobPayResponse>): List<PayData.JobPayData> {
        return response.map { toJobPayData(it) }
    }

    /**
     * Several fields are derived rather than copied. typeCode is the negated id, so id 42 gives
     * -42. sosPayProgress sums sosPay, reimbursementAmount and extraAmountOwed, so 500 + 100 + 50
     * gives 650. totalActiveHours divides the elapsed minutes by 60, so 90 minutes gives 1.5.
     */
    private fun toDashPayData(response: DashPayResponse) =
        PayData.DashPayData(
            appBonus = response.amountDeducted,
            appBonusDetails = response.payDetailsVersion2,
            checkInTime = response.checkInTime,
            checkOutTime = response.checkOutTime,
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
            id = response.id,
            payDetailsVersion = response.payDetailsVersion?.let {
                MonetaryFieldsMapper.responseToDomainModel(it)
            },
            extraAmountOwed = response.extraAmountOwed,
            extraAmountOwedMonetaryFields = response.extraAmountOwedMonetaryFields?.let {
                MonetaryFieldsMapper.responseToDomainModel(it)
            },
            reimbursementAmount = response.reimbursementAmount,
            reimbursementMonetaryFields = response.reimbursementAmountMonetaryFields?.let {
                MonetaryFieldsMapper.responseToDomainModel(it)
            },
            paymentStatus = toPayStatusCode(response.paymentStatus),
            numSosDeliveries = response.numSosDeliveries,
            sosPay = response.sosPay,
            sosPayMonetaryFields = response.sosPayMonetaryFields?.let {
                MonetaryFieldsMapper.responseToDomainModel(it)
            },
            ratePerDelivery = response.ratePerDelivery,
            ratePerDeliveryMonetaryFields = response.ratePerDeliveryMonetaryFields?.let {
                MonetaryFieldsMapper.responseToDomainModel(it)
            },
            hasPreTippableDeliveries = response.hasPreTippableDeliveries,
            totalActiveTime = response.totalActiveTime,
            sosPayProgress = response.sosPay + response.reimbursementAmount + response.extraAmountOwed,
            sosMonetaryField = response.extraAmountOwedMonetaryFields?.let {
                // The sum starts from the extra-amount-owed fields. When those are absent, the
                // safe calls make the whole value null even if the other two are present.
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
            typeCode = -1 * response.id,
            payDetailsMonetaryFields = (
                response.payDetailsVersion?.let {
                    // Stored negated: a unitAmount of 250 comes out as -250.
                    MonetaryFieldsMapper.responseToDomainModel(it)
                }
                )?.times(-1),
            checkInTimeInMillis = DateUtils2.elapsed(response.checkInTime, response.checkOutTime, TimeUnit.MILLISECONDS),
            totalActiveHours = DateUtils2.elapsed(response.checkInTime, response.checkOutTime, TimeUnit.MINUTES).toDouble() / 60.0,
            dayOfPay = DateUtils2.formatShortWeekdayMonthDay(response.checkInTime)
        )

    private fun toJobPayData(response: JobPayResponse): PayData.JobPayData {
        // Splits totalPay by sign. 300 gives addition 300 and deduction 0. -300 gives addition 0
        // and deduction -300, keeping the minus sign. 0 gives 0 for both.
        val additionAmount = if (response.totalPay > 0) response.totalPay else 0
        val deductionAmount = if (response.totalPay < 0) response.totalPay else 0

        val additionMonetaryFields = response.totalPayMonetaryFields?.let {
            // The side that does not match the sign is the mapped value times 0 rather than null.
            // Both sides are therefore present whenever totalPayMonetaryFields is.
            if (it.unitAmount > 0) MonetaryFieldsMapper.responseToDomainModel(it) else MonetaryFieldsMapper.responseToDomainModel(it)?.times(0)
        }

        val deductionMonetaryFields = response.totalPayMonetaryFields?.let {
            if (it.unitAmount < 0) MonetaryFieldsMapper.responseToDomainModel(it) else MonetaryFieldsMapper.responseToDomainModel(it)?.times(0)
        }

        // A null description becomes an empty string.
        return PayData.JobPayData(
            id = response.id,
            createdAt = response.createdAt,
            reason = JobPayReasonType.fromValue(response.reason),
            description = response.description.orEmpty(),
            totalPay = response.totalPay,
            totalPayMonetaryFields = response.totalPayMonetaryFields?.let {
                MonetaryFieldsMapper.responseToDomainModel(it)
            },
            transferStatus = toTransferStatusCode(response.transferStatus),
            additionAmount = additionAmount,
            additionMonetaryFields = additionMonetaryFields,
            deductionAmount = deductionAmount,
            deductionMonetaryFields = deductionMonetaryFields,
            dayOfPay = DateUtils2.formatShortWeekdayMonthDay(response.createdAt)
        )
    }

    // 0 = paid, 1 = in progress, 2 = failed or canceled, 3 = undefined
    fun toPayStatusCode(status: String): Int {
        // Unlike toTransferStatusCode, COMPLETED counts as in progress (1) here, and only PAID
        // yields 0. The when has no else, so adding a TransferStatus value stops this compiling
        // until it is mapped.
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
    fun toTransferStatusCode(status: String): Int {
        // Same groups as toPayStatusCode except COMPLETED, which joins PAID as 0.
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
