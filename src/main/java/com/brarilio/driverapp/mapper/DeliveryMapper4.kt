/*
 * Builds a delivery pay summary from a delivery details response. mapDelivery walks each entry of
 * the pay summary's delivery list and turns every monetary field into a domain amount through
 * MonetaryFieldsMapper, passing the caller's currency code as the fallback. It then adds the
 * summary-level total, effort, description, package totals and lateness. The private helpers each
 * convert one nested section and are called only from mapDelivery. No state is kept between calls.
 */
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
import com.brarilio.driverapp.core.models.network.response.DeliveryDetailsResponse2

/**
 * Maps a delivery details response to the pay summary domain model. Missing fields fall back to
 * empty strings, false, 0 or the currency's default monetary fields. Only localMandatePayDetails,
 * extremeLateness and the effort distance stay null when their source is absent.
 */
object DeliveryMapper4 {

    // The on-time amount only counts when the delivery was on time; otherwise a default amount is used.
    private fun buildOnTimeAmount(
        response: DeliveryDetailsResponse2,
        dasherPayDetails: DeliveryDetailsResponse2.DasherPayDetailsResponse?,
        currencyCode: String
    ): MonetaryFields {
        val onTimeAmount = dasherPayDetails?.onTimeBonusMonetaryFieldsResponse
        // Both conditions must hold: the status must equal exactly "on_time" and a bonus must be
        // present. A "late" delivery with a bonus still gets the default amount, and so does an
        // "on_time" one without a bonus. The status is read from the top-level response, so every
        // delivery entry in one response passes or fails this check together.
        return if (response.deliveryAtConsumerStatus == "on_time" && onTimeAmount != null) {
            MonetaryFieldsMapper.responseToDomainModelOrDefault(
                response = onTimeAmount,
                fallbackCurrencyCode = currencyCode
            )
        } else {
            // The default still supplies an amount in the caller's currency, so the summary field
            // is never left empty here.
            MonetaryFieldsMapper.defaultMonetaryFields(currencyCode)
        }
    }

    /**
     * Distance is set only when distanceMeters is present, and is converted to a Double in meters:
     * 1500 becomes Distance(1500.0, METERS). A null effort still yields a DeliveryEffort, with a
     * null distance and an empty duration.
     */
    private fun mapDistance(effort: DeliveryDetailsResponse2.DeliveryEffortResponse?): DeliveryEffort {
        return DeliveryEffort(
            distance = effort?.distanceMeters?.let { Distance(it.toDouble(), DistanceUnit.METERS) },
            duration = effort?.duration.orEmpty()
        )
    }

    private fun mapAddress(
        dasherPayDetails: DeliveryDetailsResponse2.DasherPayDetailsResponse?,
        currencyCode: String
    ): LocalMandatePay? {
        // Returns null, not a default, when the pay details or their local mandate fields are
        // missing. After this early return, dasherPayDetails is smart-cast to non-null, so the
        // label and info below are read directly and copied unchanged.
        val monetaryFields = dasherPayDetails?.localMandatePayMonetaryFieldsResponse ?: return null
        return LocalMandatePay(
            localMandatePayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                response = monetaryFields,
                fallbackCurrencyCode = currencyCode
            ),
            localMandatePayLabel = dasherPayDetails.localMandatePayDisplay,
            localMandatePayInfo = dasherPayDetails.localMandatePayInfo
        )
    }

    /**
     * Returns null only when the whole extremeLateness block is absent. If the block exists but
     * pickUp or dropOff is missing, only that side's three fields are null, while the other side
     * is still filled.
     */
    private fun mapTimeline(response: DeliveryDetailsResponse2): ExtremeLateness? {
        val lateness = response.extremeLateness ?: return null
        return ExtremeLateness(
            minutesLateToStore = lateness.pickUp?.minutesLate,
            scheduledTimeAtStore = lateness.pickUp?.scheduledTime,
            actualTimeAtStore = lateness.pickUp?.actualTime,
            minutesLateToCustomer = lateness.dropOff?.minutesLate,
            scheduledTimeAtCustomer = lateness.dropOff?.scheduledTime,
            actualTimeAtCustomer = lateness.dropOff?.actualTime
        )
    }

    /**
     * Always returns a PackageDetails object, even when packageDetails or its pay details are
     * absent. In that case the id is empty and every count and pay figure is 0. The monetary
     * fields are passed on even when null, and MonetaryFieldsMapper supplies the currency default.
     */
    private fun mapOrderTotals(response: DeliveryDetailsResponse2, currencyCode: String): PackageDetails {
        val packageDetails = response.packageDetails
        return PackageDetails(
            packageId = packageDetails?.packageId.orEmpty(),
            packageDeliveryCount = packageDetails?.deliveryCount ?: 0,
            packageRemainingDeliveryCount = packageDetails?.remainingDeliveryCount ?: 0,
            packageCompletedDeliveryCount = packageDetails?.completedDeliveryCount ?: 0,
            packageActualPay = packageDetails?.dasherPayDetails?.actualPay ?: 0,
            packageActualPayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                response = packageDetails?.dasherPayDetails?.actualPayMonetaryFields,
                fallbackCurrencyCode = currencyCode
            ),
            packageOfferedPay = packageDetails?.dasherPayDetails?.dasherOfferedPay ?: 0,
            packageOfferedPayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                response = packageDetails?.dasherPayDetails?.dasherOfferedPayMonetaryFields,
                fallbackCurrencyCode = currencyCode
            )
        )
    }

    /**
     * Produces one DeliveryPaySummary per element of paySummary.deliverySummary, in list order.
     * The list is empty when paySummary or that list is null. A null element is not skipped: it
     * produces an entry filled entirely with defaults.
     */
    @JvmStatic
    fun mapDelivery(
        response: DeliveryDetailsResponse2,
        currencyCode: String
    ): DeliveriesPaySummary {
        val paySummary = response.paySummary
        val deliveries = buildList {
            // isPayDetailsV1, isReturnDelivery and the on-time status come from the top-level
            // response, so they are identical across all entries; only the dasherPayDetail fields
            // differ per delivery. isPayDetailsV1 is true only for version 1, so a null version or
            // version 2 both give false.
            paySummary?.deliverySummary?.forEach { dasherPayDetail ->
                add(
                    DeliveryPaySummary(
                        deliveryUuid = dasherPayDetail?.deliveryUuid.orEmpty(),
                        deliveryPayHeader = dasherPayDetail?.deliveryPayHeader.orEmpty(),
                        showDoorDashContributionOnly = dasherPayDetail?.showDoorDashContributionAmount ?: false,
                        totalDoorDashContribution = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            response = dasherPayDetail?.doordashContributionAmount,
                            fallbackCurrencyCode = currencyCode
                        ),
                        overGuaranteePayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            response = dasherPayDetail?.overGuaranteePayMonetaryFieldsResponse,
                            fallbackCurrencyCode = currencyCode
                        ),
                        ddAdditionalPayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            response = dasherPayDetail?.ddAdditionalPayMonetaryFieldsResponse,
                            fallbackCurrencyCode = currencyCode
                        ),
                        guaranteedPayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            response = dasherPayDetail?.offeredPayMonetaryFieldsResponse,
                            fallbackCurrencyCode = currencyCode
                        ),
                        isPayDetailsV1 = response.payDetailsVersion == 1,
                        basePayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            response = dasherPayDetail?.basePayMonetaryFieldsResponse,
                            fallbackCurrencyCode = currencyCode
                        ),
                        earnedCateringSetupPayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            response = dasherPayDetail?.earnedCateringSetupPayMonetaryFieldsResponse,
                            fallbackCurrencyCode = currencyCode
                        ),
                        driveOnTimeBonusMonetaryFields = buildOnTimeAmount(
                            response = response,
                            dasherPayDetails = dasherPayDetail,
                            currencyCode = currencyCode
                        ),
                        busyPayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            response = dasherPayDetail?.busyPayMonetaryFieldsResponse,
                            fallbackCurrencyCode = currencyCode
                        ),
                        peakPayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            response = dasherPayDetail?.peakPayMonetaryFieldsResponse,
                            fallbackCurrencyCode = currencyCode
                        ),
                        tipAmountMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            response = dasherPayDetail?.tipAmountMonetaryFieldsResponse,
                            fallbackCurrencyCode = currencyCode
                        ),
                        preTipAmountMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            response = dasherPayDetail?.preTipAmountMonetaryFieldsResponse,
                            fallbackCurrencyCode = currencyCode
                        ),
                        postTipAmountMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            response = dasherPayDetail?.postTipAmountMonetaryFieldsResponse,
                            fallbackCurrencyCode = currencyCode
                        ),
                        cashCollectedMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            response = dasherPayDetail?.cashOnDeliveryMonetaryFields,
                            fallbackCurrencyCode = currencyCode
                        ),
                        isPostTippingEverEligible = dasherPayDetail?.isPostTippingEverEligible == true,
                        isPostTippable = dasherPayDetail?.isPostTippable ?: false,
                        isPreTippable = dasherPayDetail?.isPreTippable ?: false,
                        isReturnDelivery = response.isReturnDelivery ?: false,
                        cashWithdrawalFromMxMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            response = dasherPayDetail?.cashWithdrawalFromMxMonetaryFieldsResponse,
                            fallbackCurrencyCode = currencyCode
                        ),
                        dasherOfferedPayMonetaryFields = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                            response = dasherPayDetail?.dasherOfferedPayMonetaryFieldsResponse,
                            fallbackCurrencyCode = currencyCode
                        ),
                        isHighAcceptanceRateIncentiveEligible = dasherPayDetail?.isHighAcceptanceRateEligible
                            ?: false,
                        localMandatePayDetails = mapAddress(
                            dasherPayDetails = dasherPayDetail,
                            currencyCode = currencyCode
                        )
                    )
                )
            }
        }
        // Summary-level values are built after the per-delivery list. summaryEffort and
        // packageDetails are always objects, while extremeLateness may be null.
        return DeliveriesPaySummary(
            deliveriesSummary = deliveries,
            totalAmount = MonetaryFieldsMapper.responseToDomainModelOrDefault(
                response = paySummary?.totalAmount,
                fallbackCurrencyCode = currencyCode
            ),
            summaryEffort = mapDistance(paySummary?.deliveryEffortResponse),
            summaryDescriptionText = paySummary?.paySummaryDescription.orEmpty(),
            packageDetails = mapOrderTotals(response = response, currencyCode = currencyCode),
            extremeLateness = mapTimeline(response)
        )
    }
}
