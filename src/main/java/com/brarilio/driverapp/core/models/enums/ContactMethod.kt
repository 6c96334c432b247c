/*
 * Pairs contact channels with wire strings and parses them back by exact, case-sensitive match,
 * returning NONE for null or unmatched text.
 */
package com.brarilio.driverapp.core.models.enums

enum class ContactMethod(val value: String) {
    PHONE("PHONE"),
    FAX("FAX"),
    EMAIL("EMAIL"),
    /**
     * TABLET is written and matched as "IPAD", so fromValue("TABLET") yields NONE.
     */
    TABLET("IPAD"),
    DASHER_PLACE("DASHER_PLACE"),
    ONLINE_ORDER("ONLINE_ORDER"),
    OTHER("OTHER"),
    NONE(""),
    ;

    companion object {
        fun fromValue(value: String?): ContactMethod = when (value) {
            PHONE.value -> PHONE
            FAX.value -> FAX
            EMAIL.value -> EMAIL
            TABLET.value -> TABLET
            DASHER_PLACE.value -> DASHER_PLACE
            ONLINE_ORDER.value -> ONLINE_ORDER
            OTHER.value -> OTHER
            else -> NONE
        }
    }
}
