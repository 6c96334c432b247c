/*
 * Pairs a checkout instructions variant with a loyalty number string.
 */
package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.enums.CheckoutInstructionsVariant

data class CheckoutInstructions(
	val type: CheckoutInstructionsVariant,
	val loyaltyNumber: String
)
