/*
 * Converts age-verification vendor choices to and from "VENDOR_" strings that match the constants'
 * Gson serialized names.
 */
package com.brarilio.driverapp.core.models.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class CxAgeVerificationType {
    @SerializedName("VENDOR_NONE") NONE,
    @SerializedName("VENDOR_PERSONA") PERSONA;

    companion object {
        @JvmStatic
        fun fromIdVerificationMethodType(type: CxAgeVerificationType?): String =
            when (type) {
                // NONE and a null type both reach else and become "VENDOR_NONE".
                PERSONA -> "VENDOR_PERSONA"
                else -> "VENDOR_NONE"
            }

        /**
         * Matching is exact and case-sensitive: "vendor_persona" or null gives NONE.
         */
        @JvmStatic
        fun toIdVerificationMethodType(vendorName: String?): CxAgeVerificationType =
            when (vendorName) {
                "VENDOR_PERSONA" -> PERSONA
                else -> NONE
            }
    }
}
