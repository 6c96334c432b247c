/*
 * Holds a parsed list of barcode items and a pickup overage flag, which stays false when the key
 * is absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.brarilio.driverapp.core.models.domain.BarcodeItem
import com.google.gson.annotations.SerializedName

data class BarcodeItemsResponse(

        @SerializedName("is_overage_scanning_allowed_at_pickup")
        var allowScanMoreItemsAtPickup: Boolean = false,

        @SerializedName("items")
        var barcodeItems: List<BarcodeItem>? = null)
