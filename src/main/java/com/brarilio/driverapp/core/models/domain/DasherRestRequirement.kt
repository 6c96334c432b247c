/*
 * Holds an optional takeover and preventive rest requirement, both defaulting to null.
 */
package com.brarilio.driverapp.core.models.domain

data class DasherRestRequirement(
    val takeover: Takeover? = null,
    val preventiveRestRequirement: PreventiveRestRequirement? = null
)
