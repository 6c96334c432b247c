/*
 * Reads a delivery return type from text, falling back to NONE for missing or unknown input.
 */
package com.brarilio.driverapp.core.models.enums

enum class DeliveryReturnType {
    COLD_CHAIN,
    CUSTOMER_UNAVAILABLE,
    MULTI_DROPOFF,
    NONE;

    companion object {

        @JvmStatic
        fun toDeliveryReturnType(value: String?): DeliveryReturnType {
            if (value.isNullOrEmpty()) return NONE
            return try {
                // Uppercasing makes "cold_chain" match COLD_CHAIN. Unknown names make valueOf
                // throw, which the catch turns into NONE.
                valueOf(value.uppercase())
            } catch (e: Exception) {
                NONE
            }
        }
    }
}
