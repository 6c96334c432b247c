package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.analytics.FormatUtils
import com.brarilio.driverapp.core.models.domain.DeliveriesPaySummary
import com.brarilio.driverapp.core.models.domain.DeliveryPaySummary
import com.brarilio.driverapp.core.models.domain.DeliverySummary
import com.brarilio.driverapp.core.models.domain.ExtremeLateness
import com.brarilio.driverapp.core.models.domain.LocalMandatePay
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.domain.PackageDetails
import com.brarilio.driverapp.core.models.network.response.DeliveryDetailsResponse

object DeliveryMapper3 {

    // The on-time bonus only counts when the delivery reached the consumer on time
    private fun getOnTimeCount(f: DeliveryDetailsResponse): Int {
        // A null dasherPayDetails and a null onTimeBonus both leave this null, which falls through
        // to the 0 branch.
        val driveOnTimeBonus = f.dasherPayDetails?.onTimeBonus
        // The status check is an exact, case-sensitive string match. With onTimeBonus 300, status
        // "on_time" yields 300 and status "late" yields 0.
        return if (f.deliveryAtConsumerStatus == "on_time" && driveOnTimeBonus != null) {
            driveOnTimeBonus
        } else {
            0
        }
    }

    /**
     * Uses the same status check as getOnTimeCount but tests the monetary field's own nullness.
     * When the bonus does not apply it returns a default MonetaryFields in currencyCode rather
     * than null.
     */
    private fun getOnTimeAmount(f: DeliveryDetailsResponse, currencyCode: String): MonetaryFields {
        val driveOnTimeBonus = f.dasherPayDetails?.onTimeBonusMonetaryFields
        return if (f.deliveryAtConsumerStatus == "on_time" && driveOnTimeBonus != null) {
            MonetaryFieldsMapper.responseToDomainModelOrDefault(driveOnTimeBonus, currencyCode)
        } else {
            MonetaryFieldsMapper.defaultMonetaryFields(currencyCode)
        }
    }

    @JvmStatic
    fun toDeliverySummary(deliverySummary: DeliverySummary): DeliveriesPaySummary {
        return DeliveriesPaySummary(
            deliveriesSummary = listOf(toDeliveryDetails(deliverySummary)),
            totalAmount = deliverySummary.totalMonetaryFields,
            packageDetails = deliverySummary.packageDetails,
            extremeLateness = deliverySummary.extremeLateness
        )
    }

    /**
     * Every integer pay amount except dasherOfferedPay falls back to 0 when dasherPayDetails or
     * the field is missing. Each monetary field is built by responseToDomainModelOrDefault with
     * currencyCode, so a missing value becomes a default in that currency rather than null.
     */
    @JvmStatic
    fun toDomainDelivery(
        response: DeliveryDetailsResponse,
        currencyCode: String
    ): DeliverySummary {

        val ddAdditionalPay = response.dasherPayDetails?.ddAdditionalPay ?: 0
        val ddAdditionalPayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response.dasherPayDetails?.ddAdditionalPayMonetaryFields,
            currencyCode
        )

        val basePay = response.dasherPayDetails?.basePay ?: 0
        val basePayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response.dasherPayDetails?.basePayMonetaryFields,
            currencyCode
        )

        val overGuaranteePay = response.dasherPayDetails?.overGuaranteeAmount ?: 0
        val overGuaranteePayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response.dasherPayDetails?.overGuaranteeAmountMonetaryFields,
            currencyCode
        )

        // Unlike the other amounts, dasherOfferedPay has no 0 fallback and stays null when absent.
        // The package-level offered pay further down does default to 0.
        val dasherOfferedPay = response.dasherPayDetails?.dasherOfferedPay
        val dasherOfferedPayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response.dasherPayDetails?.dasherOfferedPayMonetaryFields,
            currencyCode
        )

        val setupPayEarned = response.dasherPayDetails?.setupPayEarned ?: 0
        val setupPayEarnedMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response.dasherPayDetails?.setupPayEarnedMonetaryFields,
            currencyCode
        )

        // The on-time bonus is the only component gated on deliveryAtConsumerStatus. A delivery
        // not marked on time reports 0 and a default amount even if the response carries a bonus.
        val dasherOnTimeBonus = getOnTimeCount(response)
        val dasherOnTimeBonusMonetaryFields = getOnTimeAmount(response, currencyCode)

        // Busy pay is taken from the sosAmount fields.
        val dasherBusyPay = response.dasherPayDetails?.sosAmount ?: 0
        val dasherBusyPayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response.dasherPayDetails?.sosAmountMonetaryFields,
            currencyCode
        )

        val tipAmount = response.dasherPayDetails?.tipAmount ?: 0
        val tipAmountMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response.dasherPayDetails?.tipAmountMonetaryFields,
            currencyCode
        )

        // actualPay becomes the summary's total and, through toDeliverySummary, the totalAmount of
        // the pay summary.
        val actualPay = response.dasherPayDetails?.actualPay ?: 0
        val actualPayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response.dasherPayDetails?.actualPayMonetaryFields,
            currencyCode
        )

        // offeredPay is stored as guaranteedPay and is a separate value from dasherOfferedPay
        // above.
        val offeredPay = response.dasherPayDetails?.offeredPay ?: 0
        val offeredPayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response.dasherPayDetails?.offeredPayMonetaryFields,
            currencyCode
        )

        // Both tipping flags are passed through without a default. isReturnDelivery and
        // isPostTippingEverEligible, by contrast, become false when null.
        val tippable = response.isPostTippable
        val preTippable = response.isPreTippable

        // Cash on delivery is read from the response itself, not from under dasherPayDetails.
        val cashCollectedOnDelivery = response.cashOnDelivery ?: 0
        val cashCollectedOnDeliveryMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response.cashOnDeliveryMonetaryFields,
            currencyCode
        )
        // Candidates are passed in this order: the pickup address's establishment name, then the
        // store's business name, then the store name. Any of them is null when the address or
        // store is missing.
        val pickupLocationName = FormatUtils.firstNonBlank(
            "",
            response.pickupAddress?.establishmentName,
            response.store?.business?.name,
            response.store?.storeName)
        val isReturn = response.isReturnDelivery ?: false
        val eligibleForTip = response.isPostTippingEverEligible ?: false
        // True only when payDetailsVersion equals 1; any other version, or a null one, gives
        // false.
        val isPayDetailsV1 = response.run { payDetailsVersion == 1 }

        // Pre-tip and post-tip amounts are mapped separately from tipAmount, each with its own 0
        // and currency default.
        val preTipAmount = response.dasherPayDetails?.preTipAmount ?: 0
        val preTipAmountMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response.dasherPayDetails?.preTipAmountMonetaryFields,
            currencyCode
        )
        val postTipAmount = response.dasherPayDetails?.postTipAmount ?: 0
        val postTipAmountMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response.dasherPayDetails?.postTipAmountMonetaryFields,
            currencyCode
        )

        val peakPay = response.dasherPayDetails?.peakPay ?: 0
        val peakPayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response.dasherPayDetails?.peakPayMonetaryFields,
            currencyCode
        )

        val cashWithdrawalFromMerchant = response.dasherPayDetails?.cashWithdrawalFromMx ?: 0
        val cashWithdrawalFromMerchantMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
            response.dasherPayDetails?.cashWithdrawalFromMxMonetaryFields,
            currencyCode
        )

        // Defaults to false when dasherPayDetails or the flag is missing.
        val isHighAcceptanceRateEligible = response.dasherPayDetails?.isHighAcceptanceRateEligible
                ?: false

        // guaranteedPay takes the offered pay, earnedCateringSetupPay the setup pay and total the
        // actual pay. packageDetails is always built, with an empty id and zero counts
        // when the response has none. localMandatePayDetails is built only when localMandatePay is
        // non-null. extremeLateness is null when the response has none, and each pickup or dropoff
        // value may still be null.
        return DeliverySummary(
            deliveryUuid = response.deliveryUuid ?: "",
            id = response.deliveryUuid ?: "",
            overGuaranteePay = overGuaranteePay,
            overGuaranteePayMonetaryFields = overGuaranteePayMonetaryFields,
            ddAdditionalPay = ddAdditionalPay,
            ddAdditionalPayMonetaryFields = ddAdditionalPayMonetaryFields,
            guaranteedPay = offeredPay,
            guaranteedPayMonetaryFields = offeredPayMonetaryFields,
            isPayDetailsV1 = isPayDetailsV1,
            basePay = basePay,
            basePayMonetaryFields = basePayMonetaryFields,
            earnedCateringSetupPay = setupPayEarned,
            earnedCateringSetupPayMonetaryFields = setupPayEarnedMonetaryFields,
            driveOnTimeBonus = dasherOnTimeBonus,
            driveOnTimeBonusMonetaryFields = dasherOnTimeBonusMonetaryFields,
            busyPay = dasherBusyPay,
            busyPayMonetaryFields = dasherBusyPayMonetaryFields,
            peakPay = peakPay,
            peakPayMonetaryFields = peakPayMonetaryFields,
            tipAmount = tipAmount,
            tipAmountMonetaryFields = tipAmountMonetaryFields,
            preTipAmount = preTipAmount,
            preTipAmountMonetaryFields = preTipAmountMonetaryFields,
            postTipAmount = postTipAmount,
            postTipAmountMonetaryFields = postTipAmountMonetaryFields,
            total = actualPay,
            totalMonetaryFields = actualPayMonetaryFields,
            cashCollected = cashCollectedOnDelivery,
            cashCollectedMonetaryFields = cashCollectedOnDeliveryMonetaryFields,
            isPostTippingEverEligible = eligibleForTip,
            isPostTippable = tippable,
            isPreTippable = preTippable,
            pickupLocationName = pickupLocationName,
            isReturnDelivery = isReturn,
            cashWithdrawalFromMx = cashWithdrawalFromMerchant,
            cashWithdrawalFromMxMonetaryFields = cashWithdrawalFromMerchantMonetaryFields,
            dasherOfferedPay = dasherOfferedPay,
            dasherOfferedPayMonetaryFields = dasherOfferedPayMonetaryFields,
            isHighAcceptanceRateIncentiveEligible = isHighAcceptanceRateEligible,
            packageDetails = PackageDetails(
                packageId = response.packageDetails?.packageId ?: "",
                packageDeliveryCount = response.packageDetails?.deliveryCount ?: 0,
                packageRemainingDeliveryCount = response.packageDetails?.remainingDeliveryCount ?: 0,
                packageCompletedDeliveryCount = response.packageDetails?.completedDeliveryCount ?: 0,
                packageActualPay = response.packageDetails?.dasherPayDetails?.actualPay ?: 0,
                packageActualPayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                    response.packageDetails?.dasherPayDetails?.actualPayMonetaryFields,
                    currencyCode
                ),
                packageOfferedPay = response.packageDetails?.dasherPayDetails?.dasherOfferedPay ?: 0,
                packageOfferedPayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                    response.packageDetails?.dasherPayDetails?.dasherOfferedPayMonetaryFields,
                    currencyCode
                )
            ),
            localMandatePayDetails = response.dasherPayDetails?.localMandatePay?.let { localMandatePay ->
                LocalMandatePay(
                    localMandatePayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                        response.dasherPayDetails?.localMandatePayMonetaryFields,
                        currencyCode
                    ),
                    localMandatePayLabel = response.dasherPayDetails?.localMandatePayDisplayString,
                    localMandatePayInfo = response.dasherPayDetails?.localMandatePayInfo
                )
            },
            extremeLateness = response.extremeLateness?.let { extremeLateness ->
                ExtremeLateness(
                    minutesLateToStore = extremeLateness.pickUp?.minutesLate,
                    scheduledTimeAtStore = extremeLateness.pickUp?.scheduledTime,
                    actualTimeAtStore = extremeLateness.pickUp?.actualTime,
                    minutesLateToCustomer = extremeLateness.dropOff?.minutesLate,
                    scheduledTimeAtCustomer = extremeLateness.dropOff?.scheduledTime,
                    actualTimeAtCustomer = extremeLateness.dropOff?.actualTime
                )
            }
        )
    }

    /**
     * Maps each response in order with the same currencyCode, so an empty list gives an empty
     * list. Each element is mapped on its own, and one response's missing fields do not affect
     * another's.
     */
    @JvmStatic
    fun toDomainDeliveries(
        responses: List<DeliveryDetailsResponse>,
        currencyCode: String
    ): List<DeliverySummary> {
        return responses.map { toDomainDelivery(it, currencyCode) }
    }

    /**
     * Copies only the MonetaryFields forms and the flags. Integer amounts, id, pickupLocationName,
     * totalMonetaryFields, packageDetails and extremeLateness are left out; toDeliverySummary sets
     * the last three on DeliveriesPaySummary instead.
     */
    private fun toDeliveryDetails(deliverySummary: DeliverySummary): DeliveryPaySummary {
        return DeliveryPaySummary(
            deliveryUuid = deliverySummary.deliveryUuid,
            isPayDetailsV1 = deliverySummary.isPayDetailsV1,
            overGuaranteePayMonetaryFields = deliverySummary.overGuaranteePayMonetaryFields,
            ddAdditionalPayMonetaryFields = deliverySummary.ddAdditionalPayMonetaryFields,
            guaranteedPayMonetaryFields = deliverySummary.guaranteedPayMonetaryFields,
            basePayMonetaryFields = deliverySummary.basePayMonetaryFields,
            earnedCateringSetupPayMonetaryFields = deliverySummary.earnedCateringSetupPayMonetaryFields,
            driveOnTimeBonusMonetaryFields = deliverySummary.driveOnTimeBonusMonetaryFields,
            busyPayMonetaryFields = deliverySummary.busyPayMonetaryFields,
            peakPayMonetaryFields = deliverySummary.peakPayMonetaryFields,
            tipAmountMonetaryFields = deliverySummary.tipAmountMonetaryFields,
            preTipAmountMonetaryFields = deliverySummary.preTipAmountMonetaryFields,
            postTipAmountMonetaryFields = deliverySummary.postTipAmountMonetaryFields,
            cashCollectedMonetaryFields = deliverySummary.cashCollectedMonetaryFields,
            isPostTippingEverEligible = deliverySummary.isPostTippingEverEligible,
            isPostTippable = deliverySummary.isPostTippable,
            isPreTippable = deliverySummary.isPreTippable,
            isReturnDelivery = deliverySummary.isReturnDelivery,
            cashWithdrawalFromMxMonetaryFields = deliverySummary.cashWithdrawalFromMxMonetaryFields,
            dasherOfferedPayMonetaryFields = deliverySummary.dasherOfferedPayMonetaryFields,
            isHighAcceptanceRateIncentiveEligible = deliverySummary.isHighAcceptanceRateIncentiveEligible,
            localMandatePayDetails = deliverySummary.localMandatePayDetails
        )
    }

}
