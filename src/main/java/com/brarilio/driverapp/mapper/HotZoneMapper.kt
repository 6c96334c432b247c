/*
 * Turns the hotspot list from the server into HotZone objects, including their merchant locations
 * and weighted cells, and turns HotZones into HotSpots. toHotZones is the entry point and calls
 * toHotZone for each hotspot. toHotZone in turn uses toPoints and toWeights for the nested lists.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.HotSpot
import com.brarilio.driverapp.core.models.domain.HotZone
import com.brarilio.driverapp.core.models.domain.HotZoneCell
import com.brarilio.driverapp.core.models.domain.MerchantLocation
import com.brarilio.driverapp.core.models.network.response.HotZoneCellResponse
import com.brarilio.driverapp.core.models.network.response.HotspotResponseV3
import com.brarilio.driverapp.core.models.network.response.HotZonesResponse
import com.brarilio.driverapp.core.models.network.response.NamedLocationResponse
import com.brarilio.driverapp.delivery.errors.NullValueException

private fun toHotZone(hotZoneResponse: HotspotResponseV3): HotZone {
    // A hotspot with no lat or lng throws NullValueException. Nothing here catches it, so one bad
    // hotspot fails the whole toHotZones call.
    val lat = hotZoneResponse.lat ?: throw NullValueException()
    val lng = hotZoneResponse.lng ?: throw NullValueException()
    return HotZone(
        startingPointId = hotZoneResponse.starting_point_id ?: 0,
        title = hotZoneResponse.title ?: "",
        description = hotZoneResponse.description ?: "",
        hotSpotLat = lat,
        hotSpotLng = lng,
        merchantLocations = toPoints(hotZoneResponse.namedLocations) ?: emptyList(),
        hotZoneCells = toWeights(hotZoneResponse.hotZoneCells) ?: emptyList()
    )
}

/**
 * Returns null, not an empty list, when the response has no hotspots list.
 */
fun toHotZones(hotZonesResponse: HotZonesResponse): List<HotZone>? {
    return hotZonesResponse.hotspots?.map { toHotZone(it) }
}

/**
 * Missing names and descriptions become empty strings. Latitude and longitude are passed through
 * unchanged.
 */
private fun toPoints(list: List<NamedLocationResponse>?) = list?.map { p ->
    MerchantLocation(
        name = p.name ?: "",
        lat = p.lat,
        lng = p.lng,
        description = p.description ?: ""
    )
}

/**
 * A cell with no busyness defaults to 1.0F, and a missing polyline becomes an empty string.
 */
private fun toWeights(list: List<HotZoneCellResponse>?) = list?.map { weight ->
    HotZoneCell(
        zonePolyline = weight.polyline ?: "",
        busyness = weight.busyness ?: 1.0F
    )
}

fun toHotSpots(hotZones: List<HotZone>): List<HotSpot> = hotZones.map {
    // The hot zone title fills both name and title.
    HotSpot(
        null,
        startingPointId = it.startingPointId,
        lat = it.hotSpotLat,
        lng = it.hotSpotLng,
        name = it.title,
        title = it.title,
        description = it.description
    )
}
