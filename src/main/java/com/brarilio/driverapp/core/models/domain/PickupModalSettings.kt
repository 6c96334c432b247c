package com.brarilio.driverapp.core.models.domain

/** Settings that describe how to render the pickup modal. */
data class PickupModalSettings(
    val showDropoffDetails: Boolean = false,
    val showCurbsidePickupAtStore: Boolean = false,
    val minTipDisplayText: String = ""
)
