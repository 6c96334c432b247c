/*
 * Tests ShiftLocationRepository against the local server. The repository sends location fixes both
 * to the collector endpoint, through LocationUpdateApi on the shared authenticated client, and to
 * a dash, through DasherService. The server stores both kinds of row in its LOCATIONS table and
 * marks each with a source field. The test counts those rows after each submit.
 */
package com.brarilio.driverapp.delivery2

import android.location.Location
import com.brarilio.driverapp.api.DasherService
import com.brarilio.driverapp.api.LocationUpdateApi
import com.brarilio.android.core.NetworkEnvironmentPrefs
import com.brarilio.driverapp.core.location.LocationWithTimeStamp
import localserver.DashRoutes
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Location snapshots sent while dashing: to the collector and to the dash, as the flags say. */
@RunWith(RobolectricTestRunner::class)
class ShiftLocationRepositoryTest {
    private val dash = DashServer()

    @After
    fun stop() = dash.server.stop()

    /**
     * Each fix carries the current time both as the Location's time and as an ISO timestamp
     * string.
     */
    private fun fix(lat: Double, lng: Double) = LocationWithTimeStamp(
        Location("gps").apply { latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis() },
        DateTime.now().toString()
    )

    @Test
    fun `snapshots reach the collector and the dash as the flags say`() {
        val dasherApi = DasherService(dash.retrofit, dash.results)
        // The dash is created first, because the submits refer to its id.
        val shift = dasherApi.createDash(DashServer.DASHER, 7, "21", DateTime.now(), DateTime.now().plusHours(2), true, false)
            .blockingGet()
        val repository = ShiftLocationRepository(dasherApi, LocationUpdateApi(dash.client, NetworkEnvironmentPrefs()), "device-1")
        val fixes = listOf(fix(37.77, -122.41), fix(37.78, -122.42))

        // both: the dash gets the last fix, then the collector gets every fix with the shift's id
        val both = repository.submitLocations(DashServer.DASHER, shift.id!!, fixes, null, "7", "1", "dashing", "", true, true)
            .blockingGet()
        assertTrue(both.isSuccess)
        // Rows are split by their source field: collector rows here, dash rows below.
        val collected = dash.table(DashRoutes.LOCATIONS).filter { it.get("source").asString == "collector" }
        assertEquals(listOf(37.77, 37.78), collected.map { it.get("lat").asDouble })
        assertTrue(collected.all { it.get("shift_id").asString == shift.id && it.get("dasher_id").asString == DashServer.DASHER })
        val onDash = dash.table(DashRoutes.LOCATIONS).filter { it.get("source").asString == "dash" }
        // The dash keeps only the last fix, 37.78. It never gets the first one.
        assertEquals(37.78, onDash.single().get("lat").asDouble, 0.0)

        // without submitAfter the collector is told first, then the dash; an unknown dash is a failed outcome, not an error
        repository.submitLocations(DashServer.DASHER, shift.id!!, fixes, null, "7", "1", "dashing", "", true, false).blockingGet()
        // The counts add up across calls: two fixes per call give 2+2 collector rows, and one fix
        // per call gives 1+1 dash rows.
        assertEquals(4, dash.table(DashRoutes.LOCATIONS).count { it.get("source").asString == "collector" })
        assertEquals(2, dash.table(DashRoutes.LOCATIONS).count { it.get("source").asString == "dash" })
        // A dash id the server does not know comes back as an outcome with isSuccess false.
        // blockingGet does not throw.
        assertFalse(repository.submitLocations(DashServer.DASHER, "404", fixes, null, "7", "1", "dashing", "", true, true)
            .blockingGet().isSuccess)
    }
}
