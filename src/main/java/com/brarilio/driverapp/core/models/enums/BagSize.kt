/*
 * Reads a bag size from text, with NONE standing for a missing or unrecognised size.
 */
package com.brarilio.driverapp.core.models.enums

import java.util.Locale

enum class BagSize {
    LARGE,
    EXTRA_LARGE,
    NONE;

    companion object {

        fun deserialize(value: String?): BagSize {
            if (value.isNullOrEmpty()) return NONE
            return try {
                // Uppercasing makes "large" match LARGE. Unknown text makes valueOf throw, and the
                // catch turns that into NONE.
                valueOf(value.uppercase(Locale.getDefault()))
            } catch (e: Exception) {
                NONE
            }
        }
    }
}
