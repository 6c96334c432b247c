/*
 * Records one delivery's shop state, with an optional item and barcode and two dialog-shown
 * states.
 */
package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.enums.PendingSubDialogShownState

/**
 * currentState's type is fully qualified because this class's name shadows the enum ShopState.
 */
data class ShopState(
    val id: Long,
    val deliveryId: String,
    val currentState: com.brarilio.driverapp.core.models.enums.ShopState,
    val itemId: Long?,
    val barcodeUrl: String?,
    val pendingSubDialogShownState: PendingSubDialogShownState,
    val pendingJitFundingDialogShownState: PendingSubDialogShownState,
    val useV2Endpoints: Boolean
)
