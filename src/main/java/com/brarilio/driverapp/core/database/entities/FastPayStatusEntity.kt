/*
 * Mutable fast-pay snapshot in which each Int amount (available balance, fee, transfer total,
 * in-transit total) sits beside a MonetaryFieldsEntity for the same amount, plus the time the
 * snapshot was cached.
 */
package com.brarilio.driverapp.core.database.entities

import java.util.Date

data class FastPayStatusEntity(
    var id: Long = 0,
    var status: String? = null,
    var availableBalance: Int? = null,
    var availableBalanceMonetaryFields: MonetaryFieldsEntity? = null,
    var fastPayFee: Int? = null,
    var fastPayFeeMonetaryFields: MonetaryFieldsEntity? = null,
    var transferTotal: Int? = null,
    var transferTotalMonetaryFields: MonetaryFieldsEntity? = null,
    var inTransitTotal: Int? = null,
    var inTransitTotalMonetaryFields: MonetaryFieldsEntity? = null,
    var cachedUpdatedTime: Date? = null
)
