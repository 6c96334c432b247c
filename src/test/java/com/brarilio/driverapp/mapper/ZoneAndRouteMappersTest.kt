package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.Distance
import com.brarilio.driverapp.core.models.domain.HotZoneCell
import com.brarilio.driverapp.core.models.enums.BusyLevel
import com.brarilio.driverapp.core.models.enums.DistanceUnit
import com.brarilio.driverapp.core.models.enums.VehicleType
import com.brarilio.driverapp.core.models.network.response.DirectionsResponse
import com.brarilio.driverapp.core.models.network.response.HotZonesResponse
import com.brarilio.driverapp.core.models.network.response.PreDashStartingPointResponse
import com.brarilio.driverapp.delivery.errors.NullValueException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ZoneAndRouteMappersTest {

    private inline fun <reified T> parse(json: String): T = Gson().fromJson(json, object : TypeToken<T>() {}.type)

    @Test
    fun hotZonesNeedCoordinatesAndDefaultTheRest() {
        val zone = toHotZones(parse("""{"hotspots":[{"lat":1.5,"lng":2.5,"zones":[{"polyline":"abc"},{}]}]}"""))!!.single()
        assertEquals(listOf(0, "", ""), listOf(zone.startingPointId, zone.title, zone.description))
        assertEquals(listOf(HotZoneCell("abc", 1.0f), HotZoneCell("", 1.0f)), zone.hotZoneCells)
        val spot = toHotSpots(listOf(zone.copy(title = "Downtown"))).single()
        assertEquals(listOf("Downtown", "Downtown", 1.5), listOf(spot.name, spot.title, spot.lat))

        assertNull(toHotZones(HotZonesResponse()))
        assertThrows(NullValueException::class.java) { toHotZones(parse<HotZonesResponse>("""{"hotspots":[{"lat":1.0}]}""")) }
    }

    @Test
    fun directionsReadTheFirstRouteOnly() {
        assertNull(DirectionsMapper.toDirections(DirectionsResponse(routes = emptyList())))
        val directions = DirectionsMapper.toDirections(parse("""{"routes":[{"legs":[
            {"distance":{"value":1200},"duration_in_traffic":{"value":300},"steps":[{"polyline":{"points":"a"}},{"polyline":{}}]},
            {"distance":{"value":800},"steps":[{"polyline":{"points":"b"}}]}]},
            {"legs":[{"distance":{"value":9},"duration_in_traffic":{"value":9},"steps":[]}]}]}"""))!!
        assertEquals(300, directions.totalDurationInSeconds)
        assertEquals(listOf("a", "b"), directions.encodedPolyLines)
        assertEquals(Distance(2000.0, DistanceUnit.METERS), directions.distance)
    }

    @Test
    fun startingPointsNeedALocationAndBoostsNeedAPaidCampaign() {
        val points = ShiftMapper.toPreDashDomainList(parse<List<PreDashStartingPointResponse>>("""[
            {"id":1,"name":"North","location":{"lat":1.0,"lng":2.0},
             "active_boost":{"activation_time":"2021-03-01T10:00:00Z","active_until_time":"2021-03-01T12:00:00Z","pay_campaigns":[
               {"id":3,"activation_time":"2021-03-01T10:00:00Z","active_until_time":"2021-03-01T12:00:00Z","amount":0,"rules":[]},
               {"id":4,"activation_time":"2021-03-01T10:00:00Z","active_until_time":"2021-03-01T12:00:00Z","amount":500,"rules":["r"]}]},
             "upcoming_boosts":[{"pay_campaigns":[{"amount":0,"rules":[]}]}],
             "vehicle_dash_status":[{"busyness_status":"busy","vehicle_type":"1"},{}]},
            {"id":2,"name":"Nowhere"}]"""))
        val point = points.single()
        assertEquals(listOf(500), point.activeBoost!!.payCampaigns.map { it.amount })
        assertEquals(emptyList<Any>(), point.upcomingBoosts)
        assertEquals(false, point.isOutsideDasherCurrentMarket)
        assertEquals(listOf(BusyLevel.BUSY, BusyLevel.UNKNOWN), point.vehicleDashStatuses.map { it.busynessStatus })
        assertEquals(listOf(VehicleType.CAR, VehicleType.UNKNOWN), point.vehicleDashStatuses.map { it.vehicleType })

        val busyness = ShiftMapper.toStartingPointDetails(points)!!
        assertEquals(listOf("North", BusyLevel.BUSY), listOf(busyness.spName, busyness.busynessStatus))
        assertNull(ShiftMapper.toStartingPointDetails(emptyList()))
        assertEquals(true, ShiftMapper.toPreDashDomain(point, isFromDeeplink = true).isFromDeeplink)
    }
}
