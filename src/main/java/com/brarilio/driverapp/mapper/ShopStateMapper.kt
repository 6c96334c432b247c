/*
 * Converts shop state between the domain model and the database entity field by field, with the
 * domain's currentState stored as the entity's state. It also builds fresh records for a delivery.
 * Both factories start at id 0 with both dialog-shown states set to NEVER_SHOWN.
 * createEmptyShopState also fixes the state to INSTRUCTIONS, with no item, no barcode and V2
 * endpoints off.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.entities.ShopStateEntity
import com.brarilio.driverapp.core.models.domain.ShopState
import com.brarilio.driverapp.core.models.enums.PendingSubDialogShownState

object ShopStateMapper {

    /**
     * toEntity and toShopState copy the same eight values in opposite directions, so a round trip
     * carries every value back unchanged.
     */
    fun toEntity(shopState: ShopState): ShopStateEntity {
        return ShopStateEntity(
            id = shopState.id,
            deliveryId = shopState.deliveryId,
            state = shopState.currentState,
            itemId = shopState.itemId,
            barcodeUrl = shopState.barcodeUrl,
            pendingSubDialogShownState = shopState.pendingSubDialogShownState,
            pendingJitFundingDialogShownState = shopState.pendingJitFundingDialogShownState,
            useV2Endpoints = shopState.useV2Endpoints
        )
    }

    fun toShopState(entity: ShopStateEntity): ShopState {
        return ShopState(
            id = entity.id,
            deliveryId = entity.deliveryId,
            currentState = entity.state,
            itemId = entity.itemId,
            barcodeUrl = entity.barcodeUrl,
            pendingSubDialogShownState = entity.pendingSubDialogShownState,
            pendingJitFundingDialogShownState = entity.pendingJitFundingDialogShownState,
            useV2Endpoints = entity.useV2Endpoints
        )
    }

    /**
     * The enum is written with its fully qualified name because the imported domain class
     * ShopState has the same simple name.
     */
    fun createEmptyShopState(deliveryId: String): ShopState {
        return ShopState(
            id = 0L,
            deliveryId = deliveryId,
            currentState = com.brarilio.driverapp.core.models.enums.ShopState.INSTRUCTIONS,
            itemId = null,
            barcodeUrl = null,
            pendingSubDialogShownState = PendingSubDialogShownState.NEVER_SHOWN,
            pendingJitFundingDialogShownState = PendingSubDialogShownState.NEVER_SHOWN,
            useV2Endpoints = false
        )
    }

    /**
     * Unlike createEmptyShopState, this lets the caller choose the state, the item and the V2
     * flag. barcodeUrl is optional and defaults to null, and the dialog states always start at
     * NEVER_SHOWN.
     */
    fun createEntity(
        deliveryId: String,
        newState: com.brarilio.driverapp.core.models.enums.ShopState,
        itemId: Long?,
        barcodeUrl: String? = null,
        useV2Endpoints: Boolean
    ): ShopStateEntity {
        return ShopStateEntity(
            id = 0L,
            deliveryId = deliveryId,
            state = newState,
            itemId = itemId,
            barcodeUrl = barcodeUrl,
            pendingSubDialogShownState = PendingSubDialogShownState.NEVER_SHOWN,
            pendingJitFundingDialogShownState = PendingSubDialogShownState.NEVER_SHOWN,
            useV2Endpoints = useV2Endpoints
        )
    }
}
