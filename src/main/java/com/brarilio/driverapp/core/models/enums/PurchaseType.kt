/*
 * Converts purchase types to and from their constant names, with UNSPECIFIED covering missing or
 * unknown input.
 */
package com.brarilio.driverapp.core.models.enums

enum class PurchaseType {
    UNSPECIFIED,
    UNIT,
    MEASUREMENT,
    UNIT_TO_MEASUREMENT;

    companion object {

        @JvmStatic
        fun fromPurchaseType(purchaseType: PurchaseType): String {
            // Writes the constant name, for example "UNIT_TO_MEASUREMENT", which toPurchaseType
            // matches after uppercasing.
            return purchaseType.name
        }

        @JvmStatic
        fun toPurchaseType(value: String?): PurchaseType {
            return if (value.isNullOrEmpty()) {
                UNSPECIFIED
            } else {
                // Any casing matches, so "measurement" gives MEASUREMENT. Null, empty or unlisted
                // text gives UNSPECIFIED.
                when (value.uppercase()) {
                    UNSPECIFIED.name -> UNSPECIFIED
                    UNIT.name -> UNIT
                    MEASUREMENT.name -> MEASUREMENT
                    UNIT_TO_MEASUREMENT.name -> UNIT_TO_MEASUREMENT
                    else -> UNSPECIFIED
                }
            }
        }

    }
}
