/*
 * Holds a pickup flag that allows scanning more items, together with a list of barcode items, and
 * compares them by value: equals checks both fields, hashCode combines them, and toString prints
 * both.
 */
package com.brarilio.driverapp.core.models.domain.datamodel

import com.brarilio.driverapp.core.models.domain.BarcodeItem

class BarcodeItems(
    val allowScanMoreItemsAtPickup: Boolean,
    val barcodeItems: List<BarcodeItem>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BarcodeItems) return false

        if (allowScanMoreItemsAtPickup != other.allowScanMoreItemsAtPickup) return false
        // List equality compares sizes, then each pair of elements in order using the elements'
        // own equals, so the same items in a different order are not equal.
        if (barcodeItems != other.barcodeItems) return false

        return true
    }

    override fun hashCode(): Int {
        // The Boolean seeds the hash as 1 or 0, and the list hash is then folded in with the
        // multiplier 31.
        var result = if (allowScanMoreItemsAtPickup) 1 else 0
        result = 31 * result + barcodeItems.hashCode()
        return result
    }

    override fun toString(): String {
        return "BarcodeItems(allowScanMoreItemsAtPickup=$allowScanMoreItemsAtPickup, barcodeItems=$barcodeItems)"
    }
}
