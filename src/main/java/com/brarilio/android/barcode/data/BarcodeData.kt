package com.brarilio.android.barcode.data

/**
 * Barcode data for display.
 */
data class BarcodeData(
    val rawValue: String,
    val displayValue: String,
    val formatEnum: BarcodeFormat,
    val identificationInfo: IdentificationInfo? = null
)
