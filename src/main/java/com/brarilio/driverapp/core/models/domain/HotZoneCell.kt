/*
 * One zone area, kept as a polyline string, paired with a busyness value.
 */
package com.brarilio.driverapp.core.models.domain

data class HotZoneCell(
    val zonePolyline: String,
    val busyness: Float
)
