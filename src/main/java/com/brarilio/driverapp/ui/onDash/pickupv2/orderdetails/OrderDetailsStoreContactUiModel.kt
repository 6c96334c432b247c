/*
 * Bundles a logo drawable id, a customer name and an optional order number label and value.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.orderdetails

import androidx.annotation.DrawableRes

data class OrderDetailsStoreContactUiModel(
    @DrawableRes val orderSourceIcon: Int,
    val customerName: String,
    val orderNumberLabel: String?,
    val orderNumber: String?
)
