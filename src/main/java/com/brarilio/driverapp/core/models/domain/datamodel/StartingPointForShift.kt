/*
 * Data class, so equality, hashing and copy come from all three properties, and the flag defaults
 * to null.
 */
package com.brarilio.driverapp.core.models.domain.datamodel

data class StartingPointForShift(
    val encodedPolylines: List<String>,
    val id: Int,
    val isDasherWithinStartingPointForShift: Boolean? = null
)
