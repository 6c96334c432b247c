/*
 * Converts delivery agreement types to and from their string values. NONE is the fallback for
 * anything unrecognised.
 */
package com.brarilio.driverapp.core.models.enums

enum class DeliveryAgreementType(val value: String) {
    HIPAA("hipaa"),
    NONE("");

    companion object {

        @JvmStatic
        fun fromDeliveryAgreementType(agreement: DeliveryAgreementType): String {
            return when (agreement) {
                HIPAA -> HIPAA.value
                // NONE writes its own value, so it reads back as NONE.
                NONE -> NONE.value
            }
        }

        @JvmStatic
        fun toDeliveryAgreementType(value: String?): DeliveryAgreementType {
            return when (value) {
                // Matching is exact: "hipaa" gives HIPAA, while "HIPAA", null or any other text
                // give NONE.
                HIPAA.value -> HIPAA
                else -> NONE
            }
        }
    }
}
