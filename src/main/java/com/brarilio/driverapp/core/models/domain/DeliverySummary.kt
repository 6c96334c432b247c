/*
 * Gathers one delivery's pay breakdown into a single immutable value. Each pay component is stored
 * as an Int paired with its own MonetaryFields value. These sit next to the tipping flags, the
 * pickup and return details, and the package the delivery belongs to.
 */
package com.brarilio.driverapp.core.models.domain

/**
 * Fields with defaults can be left out when constructing: the V1, drive-order, post-tipping and
 * high-acceptance flags default to false, and dasherOfferedPay, localMandatePayDetails and
 * extremeLateness default to null. All others must be passed, including id even though it is
 * nullable. As a data class, equals and copy cover every field, so copying with a new pay Int
 * leaves its paired MonetaryFields unchanged.
 */
data class DeliverySummary(
    val id: String?,
    val deliveryUuid: String,
    val overGuaranteePay: Int,
    val overGuaranteePayMonetaryFields: MonetaryFields,
    val ddAdditionalPay: Int,
    val ddAdditionalPayMonetaryFields: MonetaryFields,
    val guaranteedPay: Int,
    val guaranteedPayMonetaryFields: MonetaryFields,
    val isPayDetailsV1: Boolean = false,
    val isDriveOrder: Boolean = false,
    val basePay: Int,
    val basePayMonetaryFields: MonetaryFields,
    val earnedCateringSetupPay: Int,
    val earnedCateringSetupPayMonetaryFields: MonetaryFields,
    val driveOnTimeBonus: Int,
    val driveOnTimeBonusMonetaryFields: MonetaryFields,
    val busyPay: Int,
    val busyPayMonetaryFields: MonetaryFields,
    val peakPay: Int,
    val peakPayMonetaryFields: MonetaryFields,
    val tipAmount: Int,
    val tipAmountMonetaryFields: MonetaryFields,
    val preTipAmount: Int,
    val preTipAmountMonetaryFields: MonetaryFields,
    val postTipAmount: Int,
    val postTipAmountMonetaryFields: MonetaryFields,
    val total: Int,
    val totalMonetaryFields: MonetaryFields,
    val cashCollected: Int,
    val cashCollectedMonetaryFields: MonetaryFields,
    val isPostTippingEverEligible: Boolean = false,
    val isPostTippable: Boolean,
    val isPreTippable: Boolean,
    val pickupLocationName: String,
    val isReturnDelivery: Boolean,
    val cashWithdrawalFromMx: Int,
    val cashWithdrawalFromMxMonetaryFields: MonetaryFields,
    val dasherOfferedPay: Int? = null,
    val dasherOfferedPayMonetaryFields: MonetaryFields,
    val isHighAcceptanceRateIncentiveEligible: Boolean = false,
    val packageDetails: PackageDetails,
    val localMandatePayDetails: LocalMandatePay? = null,
    val extremeLateness: ExtremeLateness? = null
)
