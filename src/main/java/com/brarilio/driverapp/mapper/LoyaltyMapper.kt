/*
 * Converts checkout instructions that carry a loyalty number between the network response, the
 * database row for a delivery, and the domain model, returning null whenever a required part is
 * missing.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.database.entities.CheckoutInstructionsEntity
import com.brarilio.driverapp.core.models.domain.CheckoutInstructions
import com.brarilio.driverapp.core.models.enums.CheckoutInstructionsVariant
import com.brarilio.driverapp.core.models.network.response.CheckoutInstructionsResponse

object LoyaltyMapper {
    /**
     * Returns null when the row is null, when its type or loyaltyNumber is null, or when its type
     * is anything other than VARIANT_LOYALTY_NUMBER_AND_TAX_EXEMPTION.
     */
    fun CheckoutInstructionsEntity?.toDomainLoyalty(): CheckoutInstructions? {
        val variantType = this?.type ?: return null
        val loyaltyNumber = this?.loyaltyNumber ?: return null
        return if (variantType == CheckoutInstructionsVariant.VARIANT_LOYALTY_NUMBER_AND_TAX_EXEMPTION) {
            CheckoutInstructions(
                type = variantType,
                loyaltyNumber = loyaltyNumber
            )
        } else {
            null
        }
    }
    /**
     * Stores any variant except VARIANT_UNSPECIFIED, and sets the row id to 0L rather than taking
     * it from the response.
     */
    fun toEntityLoyalty(deliveryId: String, response: CheckoutInstructionsResponse?): CheckoutInstructionsEntity? {
        if (response == null) return null
        val loyaltyNumber = response.loyaltyNumber ?: return null
        val variant = CheckoutInstructionsVariant.toCheckoutInstructionsType(response.type)
        if (variant == CheckoutInstructionsVariant.VARIANT_UNSPECIFIED) return null
        return CheckoutInstructionsEntity(
            id = 0L,
            deliveryId = deliveryId,
            type = variant,
            loyaltyNumber = loyaltyNumber
        )
    }
}
