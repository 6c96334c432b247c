/*
 * Carries a label, optional info text and a failure flag, defaulting to empty, null and false.
 */
package com.brarilio.driverapp.ui.earnings.payout

data class EarningsPayoutUIModel(val label: String = "", val info: String? = null, val isFailed: Boolean = false)
