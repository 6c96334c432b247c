/*
 * Drives the pre-dash starting-point repository against a local DashServer through one scenario:
 * two refreshes from different coordinates, lookups by id, the whole cache, and the points for a
 * shift created through DasherService on the same server. Refresh results arrive on the getUpdates
 * stream, so each refresh is followed by a wait for one more emission before the order is checked.
 */
package com.brarilio.driverapp.delivery2

import android.location.Location
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.api.DasherService
import com.brarilio.driverapp.api.PreDashApi
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The starting points offered before a dash: nearest first, far ones outside the market, kept by id. */
@RunWith(RobolectricTestRunner::class)
class StartingPointChoiceTest {
    /**
     * Each test instance gets its own server, which the After method stops.
     */
    private val dash = DashServer()

    @After
    fun stop() = dash.server.stop()

    /**
     * Builds a bare Location with only latitude and longitude set; the provider name is only a
     * label.
     */
    private fun at(lat: Double, lng: Double) = Location("gps").apply { latitude = lat; longitude = lng }

    @Test
    fun `points come nearest first, the cache keeps the last refresh, and a dash reads its own point`() {
        val repository = PreDashStartingPointRepository(PreDashApi(dash.retrofit, dash.results))
        val updates = repository.getUpdates().test()

        repository.refreshStartingPoints(at(37.80, -122.28))
        // The refresh delivers asynchronously, so this polls every 10 ms for up to 5,000 ms until
        // the first emission arrives; single() then fails if more than one arrived.
        updates.awaitCount(1, io.reactivex.observers.BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 5_000)
        val near = updates.values().single().value!!
        assertEquals(listOf(22, 21, 23), near.map { it.id })
        assertEquals(listOf(false, false, true), near.map { it.isOutsideDasherCurrentMarket })
        assertEquals("Harbor", repository.getStartingPointById(22).blockingGet().value!!.name)
        // An id the server does not hold gives an unsuccessful result, not an error on the stream.
        assertFalse(repository.getStartingPointById(99).blockingGet().isSuccess)

        // from the valley the order turns; the cache follows the latest answer
        repository.refreshStartingPoints(at(37.33, -121.88))
        updates.awaitCount(2, io.reactivex.observers.BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 5_000)
        assertEquals(listOf(23, 22, 21), updates.values()[1].value!!.map { it.id })
        // After the second refresh the cache still holds all three points; comparing as a set
        // ignores their new order.
        assertEquals(setOf(21, 22, 23), repository.getAllStartingPoints().blockingGet().value!!.map { it.id }.toSet())

        // a dash's own starting point, and none for a dash that is not the dasher's
        val shift = DasherService(dash.retrofit, dash.results)
            .createDash(DashServer.DASHER, 7, "22", DateTime.now(), DateTime.now().plusHours(2), true, false).blockingGet()
        assertEquals(listOf(22), repository.getStartingPointsForShift(shift.id!!).blockingGet().value!!.map { it.id })
        // The timeout makes a stream that never emits fail after StartTest.WAIT_MS instead of
        // hanging the test.
        assertFalse(repository.getStartingPointsForShift("404").timeout(StartTest.WAIT_MS, TimeUnit.MILLISECONDS).blockingGet().isSuccess)
    }
}
