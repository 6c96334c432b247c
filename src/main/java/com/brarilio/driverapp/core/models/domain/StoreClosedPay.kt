/*
 * Holds an action string with pay amounts and their optional monetary fields.
 */
package com.brarilio.driverapp.core.models.domain

data class StoreClosedPay(
	val action: String,
	val otherPay: Int,
	val totalPay: Int,
	val otherPayFields: MonetaryFields?,
	val totalPayFields: MonetaryFields?
) {

	/**
	 * True only on an exact, case-sensitive match of the action.
	 */
	val isShowPayToDasher: Boolean
		get() = action == "show_pay_to_dasher"
}
