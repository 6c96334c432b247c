/*
 * Tests two JSON parsers and a drop-off marker parser, each on well-formed input and then on
 * malformed JSON. Malformed input must give an empty result and must not throw.
 */
package com.brarilio.driverapp.parsers

import com.brarilio.android.navigation.common.models.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ParsersTest {

    @Test
    fun deviceFiltersAndStartingPointsParseOrFallBackToEmpty() {
        val filters = DeviceFilterParser.parseDeviceFilters(
            """{"active_filters":[{"filter_keys":["a","b"],"filtered_devices":["x","x","y"]},
               {"filter_keys":["b"],"filtered_devices":["z"]}]}"""
        )
        // Duplicate devices collapse into a set. Key "b" appears in both entries, and the last
        // entry wins: the first entry gives b to {x, y}, the second gives b to {z}, and the two
        // are not merged.
        assertEquals(mapOf("a" to setOf("x", "y"), "b" to setOf("z")), filters.activeFilters)
        // The JSON is truncated, so the parser must give empty filters instead of throwing.
        assertTrue(DeviceFilterParser.parseDeviceFilters("{not json").activeFilters.isEmpty())

        assertEquals(listOf(1, 5, 9), VehicleRegistrationStartingPointsParser.parseStartingPoints("[1,5,9]").startingPoints)
        assertTrue(VehicleRegistrationStartingPointsParser.parseStartingPoints("[oops").startingPoints.isEmpty())
    }

    @Test
    fun dropOffMarkersAreTheAddressOwnOnes() {
        val markers = DropOffMarkersParser.parseMarkers(
            RuntimeEnvironment.getApplication(),
            """{"addr1":[{"title":"Stop 2","latitude":1.0,"longitude":2.0},{"title":"Gate","latitude":3.0,"longitude":4.0}],
                "addr2":[{"title":"Stop 9","latitude":5.0,"longitude":6.0}]}""",
            "addr1"
        )
        // Only addr1's two markers come back, in their JSON order, and addr2's marker is dropped.
        assertEquals(listOf(LatLng.create(1.0, 2.0), LatLng.create(3.0, 4.0)), markers.map { it.position })
        assertTrue(DropOffMarkersParser.parseMarkers(RuntimeEnvironment.getApplication(), "{", "addr1").isEmpty())
    }
}
