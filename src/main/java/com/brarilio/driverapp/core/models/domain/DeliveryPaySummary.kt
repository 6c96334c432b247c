/*
 * Groups one delivery's pay breakdown, keyed by deliveryUuid, as separate MonetaryFields
 * components, along with flags for tipping eligibility, return deliveries and how pay is shown.
 */
package com.brarilio.driverapp.core.models.domain

/**
 * Properties with defaults may be left out at construction. totalDoorDashContribution and
 * localMandatePayDetails are nullable and default to null, but every other MonetaryFields
 * component must be supplied. Equality and copy, as in any data class, cover all of these.
 */
data class DeliveryPaySummary(
    val deliveryUuid: String,
    val deliveryPayHeader: String = "",
    val showDoorDashContributionOnly: Boolean = false,
    val totalDoorDashContribution: MonetaryFields? = null,
    val overGuaranteePayMonetaryFields: MonetaryFields,
    val ddAdditionalPayMonetaryFields: MonetaryFields,
    val guaranteedPayMonetaryFields: MonetaryFields,
    val isPayDetailsV1: Boolean = false,
    val basePayMonetaryFields: MonetaryFields,
    val earnedCateringSetupPayMonetaryFields: MonetaryFields,
    val driveOnTimeBonusMonetaryFields: MonetaryFields,
    val busyPayMonetaryFields: MonetaryFields,
    val peakPayMonetaryFields: MonetaryFields,
    val tipAmountMonetaryFields: MonetaryFields,
    val preTipAmountMonetaryFields: MonetaryFields,
    val postTipAmountMonetaryFields: MonetaryFields,
    val cashCollectedMonetaryFields: MonetaryFields,
    val isPostTippingEverEligible: Boolean = false,
    val isPostTippable: Boolean,
    val isPreTippable: Boolean,
    val isReturnDelivery: Boolean,
    val cashWithdrawalFromMxMonetaryFields: MonetaryFields,
    val dasherOfferedPayMonetaryFields: MonetaryFields,
    val isHighAcceptanceRateIncentiveEligible: Boolean = false,
    val localMandatePayDetails: LocalMandatePay? = null
)
