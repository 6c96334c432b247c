/*
 * Maps delivery states to lowercase wire strings, both through Gson serialized names and through
 * two converters that use the same spellings.
 */
package com.brarilio.driverapp.core.models.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class DeliveryStateType {
    @SerializedName("unknown")
    UNKNOWN,
    @SerializedName("at_store")
    AT_STORE,
    /**
     * The wire string "heading_to_store" differs from the constant name GOING_TO_MX.
     */
    @SerializedName("heading_to_store")
    GOING_TO_MX,
    @SerializedName("heading_to_cx")
    GOING_TO_CX;

    companion object {
        @JvmStatic
        fun fromDeliveryStateType(type: DeliveryStateType): String {
            // UNKNOWN reaches the else branch and becomes "unknown".
            return when (type) {
                AT_STORE   -> "at_store"
                GOING_TO_MX   -> "heading_to_store"
                GOING_TO_CX    -> "heading_to_cx"
                else -> "unknown"
            }
        }

        @JvmStatic
        fun toDeliveryStateType(s: String?): DeliveryStateType {
            // Input is lowercased first, so "AT_STORE" parses as AT_STORE; null or any unlisted
            // string gives UNKNOWN.
            return when (s?.lowercase()) {
                "heading_to_store"                   -> GOING_TO_MX
                "heading_to_cx"                   -> GOING_TO_CX
                "at_store"                      -> AT_STORE
                else ->
                    UNKNOWN
            }
        }
    }
}
