/*
 * Reads a form field type from text, with UNDEFINED as the fallback. Each constant also carries an
 * integer key.
 */
package com.brarilio.driverapp.core.models.enums

import java.util.Locale

enum class FormFieldType(val key: Int, val value: String) {
    UNDEFINED(0, "undefined"),
    CHECKBOX(1, "checkbox"),
    TEXT(2, "text");

    companion object {

        fun deserialize(value: String?): FormFieldType {
            // Lowercasing first makes "CHECKBOX" give CHECKBOX. Null, "undefined" and unknown text
            // all give UNDEFINED. The key field plays no part in this match.
            return when (value?.lowercase(Locale.getDefault())) {
                CHECKBOX.value -> CHECKBOX
                TEXT.value -> TEXT
                else -> UNDEFINED
            }
        }
    }
}
