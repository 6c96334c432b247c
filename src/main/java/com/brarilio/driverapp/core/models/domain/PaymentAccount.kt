/*
 * Holds payment account verification flags, bank account display text and a full name, where the
 * verification details, routing number and account number may be null.
 */
package com.brarilio.driverapp.core.models.domain

data class PaymentAccount(
	val isRecipient: Boolean,
	val isVerifiedManagedAccount: Boolean,
	val verificationDetails: String?,
	val isPendingManagedAccount: Boolean,
	val isEntityVerified: Boolean,
	val isLegalImageRequired: Boolean,
	val showWarningBanner: Boolean,
	val hasStripeAccount: Boolean,
	val bankAccountInfo: String,
	val fullName: String,
	val routingNumber: String?,
	val bankAccountNumber: String?
)
