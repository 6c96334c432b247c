/*
 * Describes one pay campaign: pay amounts with optional monetary fields, a starting point id, an
 * activation window, a time slot and descriptions.
 */
package com.brarilio.driverapp.core.models.domain

import java.util.Date

data class PayCampaign(
	val id: Int,
	val peakPay: Int,
	val peakPayMonetaryFields: MonetaryFields?,
	val minHourlyPay: Int,
	val minHourlyPayMonetaryFields: MonetaryFields?,
	val startingPointId: Int,
	val activationTime: Date,
	val activeUntilTime: Date,
	val timeSlot: String,
	val locationLat: Double?,
	val locationLng: Double?,
	val descriptions: List<String>,
	val isPayCampaignActive: Boolean
)
