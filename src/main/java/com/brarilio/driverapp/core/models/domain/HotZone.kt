/*
 * Describes a hot zone for one starting point: a hot-spot coordinate, the merchant locations in it
 * and its busyness cells.
 */
package com.brarilio.driverapp.core.models.domain

data class HotZone(
    val startingPointId: Int,
    val title: String,
    val description: String,
    val hotSpotLat: Double,
    val hotSpotLng: Double,
    val merchantLocations: List<MerchantLocation>,
    val hotZoneCells: List<HotZoneCell>
)
