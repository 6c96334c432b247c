/*
 * Wraps the item a barcode scan matched; null when scanned_item is absent.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class GetItemByBarcodeResponse(
    @SerializedName("scanned_item") val scannedItem: PickItemResponse? = null
)
