/*
 * Carries two nullable flags that default to false when omitted.
 */
package com.brarilio.driverapp.core.database.entities

data class ArrivalForPickupModalSettingsEntity(
    val isCurbsidePickup: Boolean? = false,
    val showOrderOfferedAtArrival: Boolean? = false
)
