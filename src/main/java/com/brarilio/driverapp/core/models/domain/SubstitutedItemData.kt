/*
 * Replacement item referenced by PickItemData, carrying its own PickState and Double picked and
 * requested quantities.
 */
package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.core.models.enums.PickState

data class SubstitutedItemData(
    val id: Long,
    val uuid: String,
    val name: String,
    val state: PickState,
    val imageUrl: String,
    val quantityPicked: Double,
    val quantityRequested: Double
)
