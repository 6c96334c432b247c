/*
 * Converts a customer's substitution preference to and from its constant name. UNSPECIFIED covers
 * missing or unknown input.
 */
package com.brarilio.driverapp.core.models.enums

enum class SubstitutionPreference {
    UNSPECIFIED,
    CONTACT_CUSTOMER,
    REFUND_CUSTOMER,
    SELECT_SUBSTITUTION;

    companion object {

        @JvmStatic
        fun fromSubstitutionPreference(state: SubstitutionPreference): String {
            // Writes the exact constant name, for example "REFUND_CUSTOMER", which
            // toSubstitutionPreference reads back.
            return state.name
        }

        @JvmStatic
        fun toSubstitutionPreference(value: String?): SubstitutionPreference {
            return if (value.isNullOrEmpty()) {
                UNSPECIFIED
            } else {
                // Uppercasing makes "contact_customer" give CONTACT_CUSTOMER. Null, empty or
                // unlisted text gives UNSPECIFIED.
                when (value.uppercase()) {
                    UNSPECIFIED.name -> UNSPECIFIED
                    CONTACT_CUSTOMER.name -> CONTACT_CUSTOMER
                    REFUND_CUSTOMER.name -> REFUND_CUSTOMER
                    SELECT_SUBSTITUTION.name -> SELECT_SUBSTITUTION
                    else -> UNSPECIFIED
                }
            }
        }

    }
}
