package com.brarilio.android.barcode.data

/**
 * Wrapper for an Identification barcode.
 */
data class IdentificationInfo(
    val issuingCountry: String?,
    val addressState: String?,
    val birthDate: String?,
    val expiryDate: String?
)
