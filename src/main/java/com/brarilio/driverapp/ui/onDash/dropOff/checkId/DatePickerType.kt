/*
 * Maps a picker identifier string to BIRTH_DATE or EXPIRY_DATE by matching each constant's value,
 * and returns UNDEFINED for null or any other string.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId

enum class DatePickerType(val value: String) {
    BIRTH_DATE("birth_date_picker"),
    EXPIRY_DATE("expiry_date_picker"),
    UNDEFINED("");

    companion object {
        fun fromValue(value: String?): DatePickerType {
            return when (value) {
                BIRTH_DATE.value -> BIRTH_DATE
                EXPIRY_DATE.value -> EXPIRY_DATE
                else -> UNDEFINED
            }
        }
    }
}
