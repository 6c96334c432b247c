/*
 * Parses hand-written JSON with a TypeToken so that generic lists parse too, then runs it through
 * the hot-zone, directions, starting-point and delivery mappers. Each test checks which entries a
 * mapper drops, which fields it fills with defaults, and which missing values make it throw or
 * return null.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.Distance
import com.brarilio.driverapp.core.models.domain.Location2
import com.brarilio.driverapp.core.models.enums.BagSize
import com.brarilio.driverapp.core.models.enums.ContactMethod
import com.brarilio.driverapp.core.models.enums.CxAgeVerificationType
import com.brarilio.driverapp.core.models.enums.DasherEquipmentType
import com.brarilio.driverapp.core.models.enums.DeliveryAgreementType
import com.brarilio.driverapp.core.models.enums.DeliveryReturnType
import com.brarilio.driverapp.core.models.enums.FulfillmentType
import com.brarilio.driverapp.core.models.enums.ScanMode
import com.brarilio.driverapp.core.models.domain.HotZoneCell
import com.brarilio.driverapp.core.models.enums.BusyLevel
import com.brarilio.driverapp.core.models.enums.DistanceUnit
import com.brarilio.driverapp.core.models.enums.VehicleType
import com.brarilio.driverapp.core.models.network.response.DeliveryResponse
import com.brarilio.driverapp.core.models.network.response.DirectionsResponse
import com.brarilio.driverapp.core.models.network.response.HotZonesResponse
import com.brarilio.driverapp.core.models.network.response.PreDashStartingPointResponse
import com.brarilio.driverapp.delivery.errors.NullValueException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ZoneAndRouteMappersTest {

    /**
     * The anonymous TypeToken subclass keeps the full generic type, which
     * List<PreDashStartingPointResponse> needs; a plain Class token would lose the element type.
     */
    private inline fun <reified T> parse(json: String): T = Gson().fromJson(json, object : TypeToken<T>() {}.type)

    @Test
    fun hotZonesNeedCoordinatesAndDefaultTheRest() {
        // A hotspot with lat and lng becomes one zone, and its missing starting point id, title
        // and description default to 0 and empty strings.
        val zone = toHotZones(parse("""{"hotspots":[{"lat":1.5,"lng":2.5,"zones":[{"polyline":"abc"},{}]}]}"""))!!.single()
        assertEquals(listOf(0, "", ""), listOf(zone.startingPointId, zone.title, zone.description))
        // Each zone entry becomes a cell whose second value is 1.0f, and an entry without a
        // polyline keeps an empty one instead of being dropped.
        assertEquals(listOf(HotZoneCell("abc", 1.0f), HotZoneCell("", 1.0f)), zone.hotZoneCells)
        val spot = toHotSpots(listOf(zone.copy(title = "Downtown"))).single()
        // A hot spot takes the zone's title as both its name and its title, along with the zone's
        // latitude.
        assertEquals(listOf("Downtown", "Downtown", 1.5), listOf(spot.name, spot.title, spot.lat))

        assertNull(toHotZones(HotZonesResponse()))
        // A response with no hotspots gives null, while a hotspot missing lng throws
        // NullValueException instead of taking a default.
        assertThrows(NullValueException::class.java) { toHotZones(parse<HotZonesResponse>("""{"hotspots":[{"lat":1.0}]}""")) }
    }

    @Test
    fun directionsReadTheFirstRouteOnly() {
        assertNull(DirectionsMapper.toDirections(DirectionsResponse(routes = emptyList())))
        val directions = DirectionsMapper.toDirections(parse("""{"routes":[{"legs":[
            {"distance":{"value":1200},"duration_in_traffic":{"value":300},"steps":[{"polyline":{"points":"a"}},{"polyline":{}}]},
            {"distance":{"value":800},"steps":[{"polyline":{"points":"b"}}]}]},
            {"legs":[{"distance":{"value":9},"duration_in_traffic":{"value":9},"steps":[]}]}]}"""))!!
        // The 300 is the first leg's duration_in_traffic; the second leg has no such value.
        assertEquals(300, directions.totalDurationInSeconds)
        // Steps that have a points string give polylines in leg order, and a step whose polyline
        // has no points adds nothing.
        assertEquals(listOf("a", "b"), directions.encodedPolyLines)
        // Distance sums the legs of the first route, 1200 + 800 = 2000 metres, and the second
        // route's values of 9 are ignored.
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
        // Point 2 has no location and is dropped, so single() sees only North.
        val point = points.single()
        // Campaign 3, with amount 0, is dropped from the active boost, and the upcoming boost,
        // whose only campaign is 0, leaves the upcoming list empty.
        assertEquals(listOf(500), point.activeBoost!!.payCampaigns.map { it.amount })
        assertEquals(emptyList<Any>(), point.upcomingBoosts)
        assertEquals(false, point.isOutsideDasherCurrentMarket)
        assertEquals(listOf(BusyLevel.BUSY, BusyLevel.UNKNOWN), point.vehicleDashStatuses.map { it.busynessStatus })
        // The vehicle status with busyness "busy" and vehicle type "1" maps to BUSY and CAR, and
        // the empty status maps to UNKNOWN for both.
        assertEquals(listOf(VehicleType.CAR, VehicleType.UNKNOWN), point.vehicleDashStatuses.map { it.vehicleType })

        val busyness = ShiftMapper.toStartingPointDetails(points)!!
        // The details take the point's name and BUSY, the busyness held by its first vehicle
        // status; an empty list gives null.
        assertEquals(listOf("North", BusyLevel.BUSY), listOf(busyness.spName, busyness.busynessStatus))
        assertNull(ShiftMapper.toStartingPointDetails(emptyList()))
        // The isFromDeeplink argument is passed through to the domain object.
        assertEquals(true, ShiftMapper.toPreDashDomain(point, isFromDeeplink = true).isFromDeeplink)
    }

    @Test
    fun aDeliveryMapsItsStopsPayAndFlagsAndDefaultsWhatIsMissing() {
        val response = parse<DeliveryResponse>("""{"delivery_uuid":"d1","dasher_wait_remaining_seconds":120.0,
            "consumer":{"first_name":"Ann"},"store":{"id":"s1","name":"Noodle House","business":{"name":"Noodle Co"}},
            "pickup_address":{"establishment_name":"Noodle House","dasher_instructions":"Side door",
              "address":{"street":"1 Main","lat":37.7},"parking_point":{"lat":1.0,"lng":2.0},
              "dasher_parking_details":{"show_prompt":true,"prompt_title":"Parked where?"}},
            "order_protocol":"IPAD","source":"drive","is_pre_tippable":true,"order_volume_classification":"large",
            "dasher_pay_details":{"actual_pay":900},"return_info":{"type":"cold_chain","instructions":{"header":"Return it"}},
            "package_details":{"package_id":"p1","remaining_delivery_count":2},
            "alcohol_id_verification_method_type":"manual_entry_only","cx_age_verification":"VENDOR_PERSONA",
            "delivery_metadata":{"display_details":["a","b"],"display_footer_note":["c"]},
            "dasher_pickup_contacts":[{"descriptor":"Store","masking_code":"m1","is_callable":true}],
            "equip_dx_for":["pizza_bag","undefined",""],"required_agreements":["hipaa","other"],
            "items":[{"name":"Noodles","quantity":2,"is_alcohol":true}]}""")
        // The fallback currency USD fills every monetary field that the response leaves out.
        val delivery = DeliveryMapper2.fromResponse(response, "USD")

        assertEquals(listOf("s1", "Noodle House", "Noodle Co", "Ann", ""), listOf(delivery.restaurantId, delivery.restaurantName, delivery.businessName, delivery.consumerFirstName, delivery.consumerLastName))
        // The value IPAD maps to TABLET, and the lower-case source, size and verification strings
        // map to their enum constants.
        assertEquals(listOf(ContactMethod.TABLET, FulfillmentType.DRIVE, BagSize.LARGE, ScanMode.MANUAL_ENTRY_ONLY), listOf(delivery.orderProtocol, delivery.source, delivery.deliveryVolumeType, delivery.idVerificationMethodType))
        assertTrue(delivery.isDriveOrder && delivery.isPreTippable && delivery.isReadyForPickup)
        // The 120.0 seconds of wait become 120, and a timer end is set alongside.
        assertEquals(120, delivery.customerUnavailableWaitTimeSeconds)
        assertNotNull(delivery.customerUnavailableWaitTimerEnd)

        val pickup = delivery.pickupAddress
        assertEquals(listOf("1 Main", 37.7, "Side door", true, "Parked where?"), listOf(pickup.street, pickup.latitude, pickup.dasherInstructions, pickup.showParkingPrompt, pickup.parkingTitle))
        assertEquals(Location2(1.0, 2.0), pickup.parkingPoint)
        // With no delivery address in the response, the address is empty: blank text, latitude 0.0
        // and no parking point.
        assertEquals(listOf("", 0.0, null), listOf(delivery.deliveryAddress.printableAddress, delivery.deliveryAddress.latitude, delivery.deliveryAddress.parkingPoint))

        // pay present in the response is kept, missing pay is zero in the fallback currency
        assertEquals(900, delivery.actualPay)
        assertEquals(listOf(0, "USD"), listOf(delivery.basePayMonetaryFields.unitAmount, delivery.basePayMonetaryFields.currencyCode))
        // Only the remaining count is given, so the package delivery count defaults to 0.
        assertEquals(listOf("p1", 2, 0), listOf(delivery.packageDetails.packageId, delivery.packageDetails.packageRemainingDeliveryCount, delivery.packageDetails.packageDeliveryCount))
        // The value cold_chain maps to COLD_CHAIN, the instruction header becomes the title, and
        // the missing pay title is empty.
        assertEquals(listOf(DeliveryReturnType.COLD_CHAIN, "Return it", ""), listOf(delivery.returnInfo.returnType, delivery.returnInfo.instructionsTitle, delivery.returnInfo.returnPayTitle))

        assertEquals(listOf(listOf("a", "b"), listOf("c")), listOf(delivery.acceptPrimaryInstructions, delivery.acceptSecondaryInstructions))
        val contact = delivery.pickupContacts.single()
        assertTrue(contact.isCallable)
        // The contact sets only is_callable, so textable defaults to false.
        assertFalse(contact.isTextable)
        // Of "pizza_bag", "undefined" and "", only the known value is kept, and the other two are
        // dropped.
        assertEquals(listOf(DasherEquipmentType.PIZZA_BAG), delivery.dasherEquipments)
        // Unlike equipment, an unknown agreement is kept as NONE instead of being dropped.
        assertEquals(listOf(DeliveryAgreementType.HIPAA, DeliveryAgreementType.NONE), delivery.requiredAgreements)
        val item = delivery.items.single()
        // The missing bundle key is empty, while the quantity and the alcohol flag come straight
        // from the item.
        assertEquals(listOf("Noodles", 2, "", true), listOf(item.name, item.quantity, item.bundleKey, item.isAlcohol))

        // the stored age verification shows only while the id verification experiment is on
        assertEquals(CxAgeVerificationType.NONE, delivery.cxAgeVerification)
        // The response is stored as an entity and read back with empty related lists and the flag
        // passed as true.
        val entity = DeliveryMapper2.toDeliveryEntity(response, "USD")
        val verified = DeliveryMapper2.toDeliveryDomain(entity, emptyList(), emptyList(), emptyList(), null, null, null, null, true, "USD")
        // The stored "VENDOR_PERSONA" is expected as PERSONA.
        assertEquals(CxAgeVerificationType.PERSONA, verified.cxAgeVerification)
        // With empty lists passed in, the primary instructions come back empty, unlike the direct
        // mapping from the response above.
        assertEquals(listOf<String>(), verified.acceptPrimaryInstructions)
    }
}
