/*
 * Carries a scanned barcode's value and type, and toString prints them under the label
 * ScanBarcodeUIModel.
 */
package com.brarilio.driverapp.ui.onDash.barcode2

data class BarcodeUiModel(
    val barcodeValue: String,
    val barcodeType: String
) {
    override fun toString(): String {
        return "ScanBarcodeUIModel(" +
            "barcodeValue=$barcodeValue, " +
            "barcodeType=$barcodeType)"
    }
}
