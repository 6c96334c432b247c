/*
 * Maps string codes for how a code is captured, by scanning or by hand entry, to enum members.
 */
package com.brarilio.driverapp.core.models.enums

enum class ScanMode(val value: String) {
    SCAN_PRIMARY("scan_primary"),

    MANUAL_ENTRY_PRIMARY("manual_entry_primary"),

    MANUAL_ENTRY_ONLY("manual_entry_only");

    companion object {
        /**
         * Null or unknown values default to SCAN_PRIMARY instead of failing.
         */
        fun fromValue(value: String?): ScanMode {
            return when (value) {
                SCAN_PRIMARY.value -> SCAN_PRIMARY
                MANUAL_ENTRY_PRIMARY.value -> MANUAL_ENTRY_PRIMARY
                MANUAL_ENTRY_ONLY.value -> MANUAL_ENTRY_ONLY
                else -> SCAN_PRIMARY
            }
        }
    }
}
