/*
 * Failure reasons for ID scanning, each paired with a readable message describing the failure.
 */
package com.brarilio.driverapp.tasks.enums

enum class IdScanError(val message: String) {
    INVALID_DATES("Unable to parse expiry/birth dates"),
    EMPTY_DATES("Birth or expiry date is null"),
    NO_BARCODE("No barcode detected"),
    INVALID_ADDRESS("Unable to parse address info"),
    INVALID_DOB("Invalid date of birth")
}
