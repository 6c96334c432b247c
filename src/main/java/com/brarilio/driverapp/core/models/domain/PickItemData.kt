package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.enums.PickState
import com.brarilio.driverapp.core.models.enums.SubstitutionPreference

/**
 * Data class representing information about an item that's part of pick and pack.
 *
 * @property id id of the item
 * @property uuid uuid of item
 * @property name full name of item
 * @property category item category
 * @property imageUrl url of item's image
 * @property priceData price info for the item
 * @property state current fulfillment state
 * @property quantityPicked quantity picked by the dasher
 * @property quantityRequested quantity of the item that was requested
 * @property substitutedItemData the item that substituted this item, if any
 * @property substitutionPreference item substitution preference
 * @property groupId the group of items this item belongs to
 * @property fulfillmentInfo how this item is supposed to be fulfilled
 * @property itemWeights the list of item weights
 * @property isWeightRequired if the item requires weight collection
 * @property isPotentialSubstitution if this item is currently being considered for substitution
 */
data class PickItemData(
    val id: Long,
    val uuid: String,
    val name: String,
    val category: String,
    val imageUrl: String,
    val priceData: PriceData,
    val state: PickState,
    val quantityPicked: Double,
    val quantityRequested: Double,
    val substitutedItemData: SubstitutedItemData?,
    val substitutionPreference: SubstitutionPreference,
    val groupId: String?,
    val fulfillmentInfo: FulfillmentInfo?,
    val itemWeights: List<PickedWeight>,
    val isWeightRequired: Boolean,
    val isPotentialSubstitution: Boolean
)
