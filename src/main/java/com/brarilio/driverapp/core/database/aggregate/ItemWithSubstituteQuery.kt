/*
 * Immutable holder that pairs a pick item with its weight entries and a second, nullable pick item
 * that is the substitute.
 */
package com.brarilio.driverapp.core.database.aggregate

import com.brarilio.driverapp.core.database.entities.PickItemEntity
import com.brarilio.driverapp.core.database.entities.PickItemWeightEntity

data class ItemWithSubstituteQuery(
    val itemEntity: PickItemEntity,

    val itemWeights: List<PickItemWeightEntity>,

    val substitutedItem: PickItemEntity?
)
