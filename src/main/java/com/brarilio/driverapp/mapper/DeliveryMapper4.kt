package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.DeliveriesPaySummary
import com.brarilio.driverapp.core.models.domain.DeliveryEffort
import com.brarilio.driverapp.core.models.domain.DeliveryPaySummary
import com.brarilio.driverapp.core.models.domain.Distance
import com.brarilio.driverapp.core.models.domain.ExtremeLateness
import com.brarilio.driverapp.core.models.domain.LocalMandatePay
import com.brarilio.driverapp.core.models.domain.MonetaryFields
import com.brarilio.driverapp.core.models.domain.PackageDetails
import com.brarilio.driverapp.core.models.enums.DistanceUnit
import com.brarilio.driverapp.core.models.network.response.DeliveryDetailsResponse

/**
 * Maps a delivery details response to the pay summary domain model. Missing fields fall back to
 * empty strings, false, 0 or the currency's default monetary fields. Only localMandatePayment,
 * extremeLateness and the effort distance stay null when their source is absent.
 */
object DeliveryMapper4 {

    // The on-time amount only counts when the delivery was on time; otherwise a default amount is used.
    private fun buildOnTimeAmount(
        response: DeliveryDetailsResponse,
        dasherPayDetails: DeliveryDetailsResponse.DasherPayDetailsResponse?,
        currencyCode: String
    ): MonetaryFields {
        val onTimeAmount = dasherPayDetails?.onTimeAmount
        // Both checks are required. An on-time amount sent with any status other than the exact,
        // case-sensitive string "on_time" is replaced by the default.
        return if (response.onTimeStatus == "on_time" && onTimeAmount != null) {
            MonetaryFieldsMapper.responseToDomainModelOrDefault(
                input = onTimeAmount,
                currencyCode = currencyCode
            )
        } else {
            MonetaryFieldsMapper.defaultMonetaryFields(currencyCode)
        }
    }

    /**
     * The raw distance is labelled as meters, e.g. 1500 becomes Distance(1500.0, METERS). A null
     * effort or distance gives a null distance and an empty duration.
     */
    private fun mapDistance(effort: DeliveryDetailsResponse.DeliveryEffortResponse?): DeliveryEffort {
        return DeliveryEffort(
            distance = effort?.distance?.let { Distance(it.toDouble(), DistanceUnit.METERS) },
            duration = effort?.duration.orEmpty()
        )
    }

    private fun mapAddress(
        dasherPayDetails: DeliveryDetailsResponse.DasherPayDetailsResponse?,
        currencyCode: String
    ): LocalMandatePay? {
        // Returns null when the monetary fields are missing, even if a label or info text is
        // present. Label and info are passed through and may be null.
        val monetaryFields = dasherPayDetails?.localMandatePayMonetaryFields ?: return null
        return LocalMandatePay(
            localMandatePayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                input = monetaryFields,
                currencyCode = currencyCode
            ),
            localMandatePayLabel = dasherPayDetails.localMandatePayLabel,
            localMandatePayInfo = dasherPayDetails.localMandatePayInfo
        )
    }

    private fun mapTimeline(response: DeliveryDetailsResponse): ExtremeLateness? {
        // With no lateness block the result is null rather than an empty ExtremeLateness. A
        // missing pickUp or dropOff side only nulls that side's three fields.
        val lateness = response.extremeLateness ?: return null
        return ExtremeLateness(
            pickupLateness = lateness.pickUp?.minutesLate,
            pickupScheduledTime = lateness.pickUp?.scheduledTime,
            pickupActualTime = lateness.pickUp?.actualTime,
            dropoffLateness = lateness.dropOff?.minutesLate,
            dropoffScheduledTime = lateness.dropOff?.scheduledTime,
            dropoffActualTime = lateness.dropOff?.actualTime
        )
    }

    /**
     * Missing package details give an empty id and zero counts and pay, never null. The counts are
     * copied as sent: deliveryCount is not checked against remaining plus completed.
     */
    private fun mapOrderTotals(response: DeliveryDetailsResponse, currencyCode: String): PackageDetails {
        val packageDetails = response.packageDetails
        return PackageDetails(
            packageId = packageDetails?.packageId.orEmpty(),
            deliveryCount = packageDetails?.deliveryCount ?: 0,
            remainingDeliveryCount = packageDetails?.remainingDeliveryCount ?: 0,
            completedDeliveryCount = packageDetails?.completedDeliveryCount ?: 0,
            actualPay = packageDetails?.dasherPayDetails?.actualPay ?: 0,
            actualPayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                input = packageDetails?.dasherPayDetails?.actualPayMonetaryFields,
                currencyCode = currencyCode
            ),
            dasherOfferedPay = packageDetails?.dasherPayDetails?.dasherOfferedPay ?: 0,
            dasherOfferedPayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                input = packageDetails?.dasherPayDetails?.dasherOfferedPayMonetaryFields,
                currencyCode = currencyCode
            )
        )
    }

    @JvmStatic
    fun mapDelivery(
        response: DeliveryDetailsResponse,
        currencyCode: String
    ): DeliveriesPaySummary {
        val paySummary = response.paySummary
        // A null paySummary or deliveries list yields an empty list.
        val deliveries = buildList {
            // A null entry still adds a summary built entirely from defaults, so the output has
            // one item per input entry. isPayDetailsV1, isReturnDelivery and the on-time status
            // come from the whole response, so they are the same for every delivery. Only
            // payDetailsVersion exactly 1 counts as V1.
            paySummary?.deliveries?.forEach { dasherPayDetail ->
                add(
                    DeliveryPaySummary(
                        deliveryUuid = dasherPayDetail?.deliveryUuid.orEmpty(),
                        deliveryPayHeader = dasherPayDetail?.deliveryPayHeader.orEmpty(),
                        showDoorDashContributionOnly = dasherPayDetail?.showDoorDashContributionOnly ?: false,
                        totalDoorDashContribution = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            input = dasherPayDetail?.totalDoorDashContribution,
                            currencyCode = currencyCode
                        ),
                        overGuaranteePay = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            input = dasherPayDetail?.overGuaranteePay,
                            currencyCode = currencyCode
                        ),
                        ddAdditionalPay = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            input = dasherPayDetail?.ddAdditionalPay,
                            currencyCode = currencyCode
                        ),
                        guaranteedPay = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            input = dasherPayDetail?.guaranteedPay,
                            currencyCode = currencyCode
                        ),
                        isPayDetailsV1 = response.payDetailsVersion == 1,
                        basePay = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            input = dasherPayDetail?.basePay,
                            currencyCode = currencyCode
                        ),
                        earnedCateringSetupPay = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            input = dasherPayDetail?.earnedCateringSetupPay,
                            currencyCode = currencyCode
                        ),
                        onTimeAmount = buildOnTimeAmount(
                            response = response,
                            dasherPayDetails = dasherPayDetail,
                            currencyCode = currencyCode
                        ),
                        bonusPay = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            input = dasherPayDetail?.bonusPay,
                            currencyCode = currencyCode
                        ),
                        peakPay = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            input = dasherPayDetail?.peakPay,
                            currencyCode = currencyCode
                        ),
                        tipAmount = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            input = dasherPayDetail?.tipAmount,
                            currencyCode = currencyCode
                        ),
                        preTipAmount = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            input = dasherPayDetail?.preTipAmount,
                            currencyCode = currencyCode
                        ),
                        postTipAmount = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            input = dasherPayDetail?.postTipAmount,
                            currencyCode = currencyCode
                        ),
                        cashCollected = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            input = dasherPayDetail?.cashCollected,
                            currencyCode = currencyCode
                        ),
                        isPostTippingEverEligible = dasherPayDetail?.isPostTippingEverEligible == true,
                        isPostTippable = dasherPayDetail?.isPostTippable ?: false,
                        isPreTippable = dasherPayDetail?.isPreTippable ?: false,
                        isReturnDelivery = response.isReturnDelivery ?: false,
                        cashWithdrawalFromMx = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            input = dasherPayDetail?.cashWithdrawalFromMx,
                            currencyCode = currencyCode
                        ),
                        dasherOfferedPay = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            input = dasherPayDetail?.dasherOfferedPay,
                            currencyCode = currencyCode
                        ),
                        isHighAcceptanceRateIncentiveEligible = dasherPayDetail?.isHighAcceptanceRateIncentiveEligible
                            ?: false,
                        localMandatePayment = mapAddress(
                            dasherPayDetails = dasherPayDetail,
                            currencyCode = currencyCode
                        )
                    )
                )
            }
        }
        // packageDetails and extremeLateness come from the top-level response, not from
        // paySummary, so they are still filled when paySummary is null.
        return DeliveriesPaySummary(
            deliveries = deliveries,
            total = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                input = paySummary?.total,
                currencyCode = currencyCode
            ),
            effort = mapDistance(paySummary?.effort),
            descriptionText = paySummary?.descriptionText.orEmpty(),
            packageDetails = mapOrderTotals(response = response, currencyCode = currencyCode),
            extremeLateness = mapTimeline(response)
        )
    }
}
