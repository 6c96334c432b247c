/*
 * Builds BarcodeItems either from a local list, which always allows extra pickup scans, or from a
 * server response.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.BarcodeItem
import com.brarilio.driverapp.core.models.domain.datamodel.BarcodeItems
import com.brarilio.driverapp.core.models.network.response.BarcodeItemsResponse

fun fromBarcodes(list: List<BarcodeItem>): BarcodeItems = BarcodeItems(true, list)
/**
 * A null barcode list in the response becomes an empty list.
 */
fun fromResponse(response: BarcodeItemsResponse): BarcodeItems =
    BarcodeItems(response.allowScanMoreItemsAtPickup, response.barcodeItems.orEmpty())
