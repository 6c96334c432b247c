/*
 * Pickup dialog flags are nullable but default to false, and the tip text defaults to null.
 */
package com.brarilio.driverapp.core.database.entities

data class PickupModalSettingsEntity(
    val showDropoffDetails: Boolean? = false,
    val isCurbsidePickup: Boolean? = false,
    val minTipDisplayText: String? = null
)
