/*
 * Payout types keyed by lowercase strings. fromType lowercases its input with the device's default
 * locale before matching.
 */
package com.brarilio.driverapp.core.models.enums

import java.util.Locale

enum class PayoutType(val type: String) {
    UNKNOWN_PAYOUT_TYPE("unknown_payout_type"),
    FAST_PAY("fast_pay"),
    REGULAR("regular"),
    DASHER_DIRECT("dasher_direct"),
    UNRECOGNIZED("unrecognized");

    companion object {
        fun fromType(type: String): PayoutType {
            // With no match the result is UNKNOWN_PAYOUT_TYPE; UNRECOGNIZED comes back only for
            // the text "unrecognized" in any case.
            return PayoutType.values().firstOrNull { it.type == type.lowercase(Locale.getDefault()) } ?: UNKNOWN_PAYOUT_TYPE
        }
    }
}
