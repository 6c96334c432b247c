/*
 * Describes one item to pick for a delivery, with its price, pick state and substitution
 * preferences. Requested and picked quantities are Doubles, so fractional amounts fit. Other items
 * are referenced by nullable Long ids that default to null. The id itself defaults to 0.
 */
package com.brarilio.driverapp.core.database.entities

import com.brarilio.driverapp.core.models.enums.PickState
import com.brarilio.driverapp.core.models.enums.SubstitutionPreference

data class PickItemEntity(
    val id: Long = 0,
    val uuid: String,
    val deliveryId: String,
    val name: String,
    val quantityRequested: Double,
    val category: String?,
    val imageUrl: String?,
    val priceInfo: PriceEntity,
    val state: PickState,
    val substitutedItemId: Long? = null,
    val parentItemId: Long? = null,
    val quantityPicked: Double,
    val cxSubstitutionPreference: SubstitutionPreference,
    val cxApprovedSubstitution: Boolean = false,
    val groupId: String? = null,
    val fulfillmentInfo: FulfillmentInfoEntity? = null,
    val isWeightRequired: Boolean = false
) {

    /**
     * Keeps the amount as an Int beside a separate decimalPlaces count and ready-made display
     * text.
     */
    data class PriceEntity(
        val currencyCode: String,
        val unitAmount: Int,
        val displayString: String,
        val decimalPlaces: Int
    )
}
