/*
 * Converts ML Kit Barcode results into the module's BarcodeData. toBarcodeData reads the raw and
 * display text, then hands the driver-license part to toIdentificationInfo and the int format to
 * toBarcodeFormat. A null barcode is accepted and yields empty strings, no identification info and
 * FORMAT_UNKNOWN.
 */
package com.brarilio.android.barcode.mapper

import com.brarilio.android.barcode.data.BarcodeData
import com.brarilio.android.barcode.data.BarcodeFormat
import com.brarilio.android.barcode.data.IdentificationInfo
import com.google.mlkit.vision.barcode.Barcode

/**
 * A utility that maps third party barcode objects to the project's own entities.
 */
object BarcodeMapper {

    /**
     * Copies the four driver-license fields as they are, and any of them may be null. A barcode
     * without driver-license data gives null rather than an empty IdentificationInfo.
     */
    private fun toIdentificationInfo(identification: Barcode.DriverLicense?): IdentificationInfo? {
        if (identification == null) {
            return null
        }
        return IdentificationInfo(
            identification.issuingCountry,
            identification.addressState,
            identification.birthDate,
            identification.expiryDate
        )
    }

    /**
     * Maps the scanner's int format value to [BarcodeFormat].
     */
    fun toBarcodeFormat(value: Int?): BarcodeFormat {
        // Any value that matches no listed constant, including null, falls to FORMAT_UNKNOWN, and
        // FORMAT_TEXT_INPUT is never returned here.
        return when (value) {
            Barcode.FORMAT_ALL_FORMATS -> BarcodeFormat.FORMAT_ALL_FORMATS
            Barcode.FORMAT_CODE_39 -> BarcodeFormat.FORMAT_CODE_39
            Barcode.FORMAT_CODE_93 -> BarcodeFormat.FORMAT_CODE_93
            Barcode.FORMAT_CODE_128 -> BarcodeFormat.FORMAT_CODE_128
            Barcode.FORMAT_CODABAR -> BarcodeFormat.FORMAT_CODABAR
            Barcode.FORMAT_DATA_MATRIX -> BarcodeFormat.FORMAT_DATA_MATRIX
            Barcode.FORMAT_EAN_8 -> BarcodeFormat.FORMAT_EAN_8
            Barcode.FORMAT_EAN_13 -> BarcodeFormat.FORMAT_EAN_13
            /** Barcode format constant for ITF (Interleaved Two-of-Five) 1D barcodes. */
            Barcode.FORMAT_ITF -> BarcodeFormat.FORMAT_ITF
            Barcode.FORMAT_QR_CODE -> BarcodeFormat.FORMAT_QR_CODE
            Barcode.FORMAT_UPC_A -> BarcodeFormat.FORMAT_UPC_A
            Barcode.FORMAT_UPC_E -> BarcodeFormat.FORMAT_UPC_E
            Barcode.FORMAT_PDF417 -> BarcodeFormat.FORMAT_PDF417
            Barcode.FORMAT_AZTEC -> BarcodeFormat.FORMAT_AZTEC
            else -> BarcodeFormat.FORMAT_UNKNOWN
        }
    }

    /**
     * Maps a scanned barcode to [BarcodeData]; missing values become empty strings.
     */
    fun Barcode?.toBarcodeData(): BarcodeData {
        // Each read uses a safe call, so a null receiver gives a fallback for every part; for
        // example, its null format maps to FORMAT_UNKNOWN.
        val identificationInfo = toIdentificationInfo(this?.driverLicense)
        val rawValue = this?.rawValue ?: ""
        val displayValue = this?.displayValue ?: ""
        val formatEnum = toBarcodeFormat(this?.format)
        return BarcodeData(rawValue, displayValue, formatEnum, identificationInfo)
    }
}
