/*
 * Immutable data class carrying two boolean flags, compared field by field.
 */
package com.brarilio.driverapp.core.models.domain

data class ArrivalForPickupModalSettings(
    val showCurbsidePickupOnArrival: Boolean,
    val shouldShowOrderOfferedAtArrival: Boolean
)
