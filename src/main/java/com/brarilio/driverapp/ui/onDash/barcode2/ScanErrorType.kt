/*
 * Names two scan error kinds: an unsupported item SKU and an unrecognized barcode.
 */
package com.brarilio.driverapp.ui.onDash.barcode2

enum class ScanErrorType {
    ITEM_SKU_NOT_SUPPORTED,
    BARCODE_NOT_RECOGNIZED
}
