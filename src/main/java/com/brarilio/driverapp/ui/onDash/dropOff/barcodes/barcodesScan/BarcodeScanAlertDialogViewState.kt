/*
 * Text and button setup for the overage dialog; barcodeName is the barcode that the buttons add or
 * remove.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan

data class BarcodeScanAlertDialogViewState(
    val title: String,
    val message: String,
    val positiveButtonText: String,
    val negativeButtonEnabled: Boolean,
    val negativeButtonText: String?,
    val barcodeName: String
)
