package com.brarilio.android.barcode.data

/**
 * Normalize the barcode format for external consumption.
 */
enum class BarcodeFormat {
    /**
     * BarcodeMapper returns FORMAT_UNKNOWN for a null or unlisted scanner format value.
     */
    FORMAT_UNKNOWN,     // Unknown, used for failed mapping.
    FORMAT_TEXT_INPUT,  // Text input.
    FORMAT_ALL_FORMATS, // Supports all.
    FORMAT_CODE_128,
    FORMAT_CODE_39,
    FORMAT_CODE_93,
    FORMAT_CODABAR,
    FORMAT_DATA_MATRIX,
    FORMAT_EAN_13,
    FORMAT_EAN_8,
    FORMAT_ITF,
    FORMAT_QR_CODE,
    FORMAT_UPC_A,
    FORMAT_UPC_E,
    FORMAT_PDF417,
    FORMAT_AZTEC,
}
