/*
 * Bundles four amounts (balance, fee, transfer total and in-progress total), each kept as an Int
 * and paired with its own MonetaryFields, plus the current transfer status and a direct-deposit
 * flag.
 */
package com.brarilio.driverapp.core.models.domain

data class FastPayState(
    val balance: Int,
    val balanceMonetaryFields: MonetaryFields,
    val fastPayFee: Int,
    val fastPayFeeMonetaryFields: MonetaryFields,
    val transferTotal: Int,
    val transferTotalMonetaryFields: MonetaryFields,
    val inProgressTotal: Int,
    val inProgressTotalMonetaryFields: MonetaryFields,
    val currentStatus: TransferStatus,
    val isDirectDepositSetup: Boolean
)
