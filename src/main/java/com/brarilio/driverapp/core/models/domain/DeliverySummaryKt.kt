/*
 * Boolean extensions that test the amounts and tipping flags of delivery summaries, each written
 * as a single expression.
 */
@file:JvmName("DeliverySummaryKt")

package com.brarilio.driverapp.core.models.domain

/**
 * A zero or negative unitAmount gives false.
 */
fun DeliverySummary.hasOtherPay(): Boolean = this.cashCollectedMonetaryFields.unitAmount > 0

fun DeliverySummary.hasTotalPay(): Boolean =
	this.cashWithdrawalFromMxMonetaryFields.unitAmount > 0

fun DeliverySummary.hasPayFlag(): Boolean =
	isPreTippable || isPostTippingEverEligible

/**
 * Runs the same flag test as hasPayFlag, but on a DeliveryPaySummary.
 */
fun DeliveryPaySummary.hasAnyMonetaryPay(): Boolean =
	isPreTippable || isPostTippingEverEligible

fun DeliverySummary.hasPayAndFlag(): Boolean = isPostTippingEverEligible && isPostTippable

/**
 * Example: with both flags set, a pre-tip of 0 and a post-tip of 500 give true, while a pre-tip of
 * 100 gives false.
 */
fun DeliverySummary.needsPayAdjustment(): Boolean {
	val preTipMonetaryFields = preTipAmountMonetaryFields
	val postTipMonetaryFields = postTipAmountMonetaryFields

	return isPreTippable &&
		preTipMonetaryFields.unitAmount <= 0 &&
		isPostTippingEverEligible &&
		postTipMonetaryFields.unitAmount > 0
}
