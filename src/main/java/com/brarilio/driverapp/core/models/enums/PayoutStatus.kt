/*
 * Payout states with lowercase strings. fromType treats null or unmatched text as FAILED.
 */
package com.brarilio.driverapp.core.models.enums

enum class PayoutStatus(val type: String) {
    PENDING("pending"),
    FAILED("failed"),
    PAID("paid");

    companion object {
        fun fromType(type: String?): PayoutStatus {
            return if (type == null) {
                FAILED
            } else {
                // Input is lowercased before comparing, so "PAID" matches PAID.
                PayoutStatus.values().firstOrNull { it.type == type.lowercase() } ?: FAILED
            }
        }
    }
}
