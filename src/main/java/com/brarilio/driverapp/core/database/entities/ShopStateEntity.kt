/*
 * Holds a delivery's shopping progress: current state, an optional item and barcode URL, and two
 * dialog-shown flags.
 */
package com.brarilio.driverapp.core.database.entities

import com.brarilio.driverapp.core.models.enums.PendingSubDialogShownState
import com.brarilio.driverapp.core.models.enums.ShopState

/**
 * Both dialog flags share the PendingSubDialogShownState type, and no property has a default.
 */
data class ShopStateEntity(
    val id: Long,
    val deliveryId: String,
    val state: ShopState,
    val itemId: Long?,
    val barcodeUrl: String?,
    val pendingSubDialogShownState: PendingSubDialogShownState,
    val pendingJitFundingDialogShownState: PendingSubDialogShownState,
    val useV2Endpoints: Boolean
)
