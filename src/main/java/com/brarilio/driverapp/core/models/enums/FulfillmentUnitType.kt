/*
 * Lists the units an item can be fulfilled in and converts them to and from strings.
 * toFulfillmentUnit parses a unit name without regard to case, and fromFulfillmentUnit returns the
 * member's name, so a member written out and read back comes back as itself. The measurement
 * checks split the eight weight units into a fixed group and a loose group. EACH, PACKAGE and
 * UNSPECIFIED belong to neither group.
 */
package com.brarilio.driverapp.core.models.enums

import java.util.Locale

enum class FulfillmentUnitType {
    /**
     * Fallback that toFulfillmentUnit returns for missing or unrecognized unit names.
     */
    FIXED_PACKAGE_UNSPECIFIED,
    FIXED_PACKAGE_EACH,
    FIXED_PACKAGE_PACKAGE,
    LOOSE_PACKAGE_MEASUREMENT_LBS,
    LOOSE_PACKAGE_MEASUREMENT_OZ,
    LOOSE_PACKAGE_MEASUREMENT_KG,
    LOOSE_PACKAGE_MEASUREMENT_GRAM,
    FIXED_PACKAGE_MEASUREMENT_LBS,
    FIXED_PACKAGE_MEASUREMENT_OZ,
    FIXED_PACKAGE_MEASUREMENT_KG,
    FIXED_PACKAGE_MEASUREMENT_GRAM;

    companion object {
        /**
         * Returns the constant name, so FIXED_PACKAGE_EACH gives "FIXED_PACKAGE_EACH", the same
         * text that toFulfillmentUnit matches against.
         */
        @JvmStatic
        fun fromFulfillmentUnit(fulfillmentUnit: FulfillmentUnitType): String {
            return fulfillmentUnit.name
        }

        /**
         * True only for the four fixed weight units. FIXED_PACKAGE_EACH and FIXED_PACKAGE_PACKAGE
         * are fixed but still return false.
         */
        fun isFixedMeasurement(fulfillmentUnit: FulfillmentUnitType): Boolean {
            return fulfillmentUnit == FIXED_PACKAGE_MEASUREMENT_GRAM
                    || fulfillmentUnit == FIXED_PACKAGE_MEASUREMENT_KG
                    || fulfillmentUnit == FIXED_PACKAGE_MEASUREMENT_OZ
                    || fulfillmentUnit == FIXED_PACKAGE_MEASUREMENT_LBS
        }

        /**
         * True only for the four loose weight units.
         */
        fun isLooseMeasurement(fulfillmentUnit: FulfillmentUnitType): Boolean {
            return fulfillmentUnit == LOOSE_PACKAGE_MEASUREMENT_GRAM
                    || fulfillmentUnit == LOOSE_PACKAGE_MEASUREMENT_KG
                    || fulfillmentUnit == LOOSE_PACKAGE_MEASUREMENT_OZ
                    || fulfillmentUnit == LOOSE_PACKAGE_MEASUREMENT_LBS
        }

        /** A fixed or a loose measurement. */
        fun isMeasurement(fulfillmentUnit: FulfillmentUnitType): Boolean {
            return isFixedMeasurement(fulfillmentUnit) || isLooseMeasurement(fulfillmentUnit)
        }

        @Suppress("NestedBlockDepth")
        @JvmStatic
        fun toFulfillmentUnit(unitName: String?): FulfillmentUnitType {
            var fulfillmentUnit: FulfillmentUnitType

            // Null or empty input returns FIXED_PACKAGE_UNSPECIFIED without reaching the when.
            fulfillmentUnit = if (unitName.isNullOrEmpty()) {
                FIXED_PACKAGE_UNSPECIFIED
            } else {
                // Uppercasing with Locale.ROOT keeps the result independent of the device locale,
                // so "loose_package_measurement_kg" matches LOOSE_PACKAGE_MEASUREMENT_KG
                // everywhere. Surrounding whitespace is not trimmed, so " fixed_package_each"
                // falls through to the else branch.
                when (unitName.uppercase(Locale.ROOT)) {
                    FIXED_PACKAGE_EACH.name -> {
                        FIXED_PACKAGE_EACH
                    }
                    FIXED_PACKAGE_PACKAGE.name -> {
                        FIXED_PACKAGE_PACKAGE
                    }
                    LOOSE_PACKAGE_MEASUREMENT_LBS.name -> {
                        LOOSE_PACKAGE_MEASUREMENT_LBS
                    }
                    LOOSE_PACKAGE_MEASUREMENT_OZ.name -> {
                        LOOSE_PACKAGE_MEASUREMENT_OZ
                    }
                    LOOSE_PACKAGE_MEASUREMENT_KG.name -> {
                        LOOSE_PACKAGE_MEASUREMENT_KG
                    }
                    LOOSE_PACKAGE_MEASUREMENT_GRAM.name -> {
                        LOOSE_PACKAGE_MEASUREMENT_GRAM
                    }
                    FIXED_PACKAGE_MEASUREMENT_LBS.name -> {
                        FIXED_PACKAGE_MEASUREMENT_LBS
                    }
                    FIXED_PACKAGE_MEASUREMENT_OZ.name -> {
                        FIXED_PACKAGE_MEASUREMENT_OZ
                    }
                    FIXED_PACKAGE_MEASUREMENT_KG.name -> {
                        FIXED_PACKAGE_MEASUREMENT_KG
                    }
                    FIXED_PACKAGE_MEASUREMENT_GRAM.name -> {
                        FIXED_PACKAGE_MEASUREMENT_GRAM
                    }
                    else -> {
                        // Any other text ends here as FIXED_PACKAGE_UNSPECIFIED, and so does
                        // "fixed_package_unspecified".
                        FIXED_PACKAGE_UNSPECIFIED
                    }
                }
            }
            return fulfillmentUnit
        }
    }
}
