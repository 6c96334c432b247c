/*
 * Converts checkout-instruction variants to and from their enum-name strings. Null, empty or
 * unmatched input always gives VARIANT_UNSPECIFIED.
 */
package com.brarilio.driverapp.core.models.enums

/**
 * Enum representing the type of checkout instructions.
 */
enum class CheckoutInstructionsVariant {
    VARIANT_UNSPECIFIED,
    VARIANT_LOYALTY_NUMBER_AND_TAX_EXEMPTION;

    companion object {
        @JvmStatic
        fun fromCheckoutInstructionsType(type: CheckoutInstructionsVariant): String {
            return type.name
        }

        @JvmStatic
        fun toCheckoutInstructionsType(raw: String?): CheckoutInstructionsVariant {
            return if (raw == null || raw.isEmpty()) {
                CheckoutInstructionsVariant.VARIANT_UNSPECIFIED
            } else {
                // Uppercasing makes "variant_loyalty_number_and_tax_exemption" match the loyalty
                // constant, but "UNSPECIFIED" lacks the VARIANT_ prefix and falls to the default.
                when (raw.uppercase()) {
                    CheckoutInstructionsVariant.VARIANT_UNSPECIFIED.name -> CheckoutInstructionsVariant.VARIANT_UNSPECIFIED
                    CheckoutInstructionsVariant.VARIANT_LOYALTY_NUMBER_AND_TAX_EXEMPTION.name -> CheckoutInstructionsVariant.VARIANT_LOYALTY_NUMBER_AND_TAX_EXEMPTION
                    else -> {
                        CheckoutInstructionsVariant.VARIANT_UNSPECIFIED
                    }
                }
            }
        }
    }
}
