/*
 * Takes a dash through DasherService and DeliveryApiService against the local server, which keeps
 * the state of the dash and its deliveries. The dash is created, checked in, given deliveries, and
 * each delivery goes through arrival, pickup and drop-off. Steps out of order come back in two
 * ways: as an error from the Single, or, for checkout, as an outcome with isSuccess false.
 */
package com.brarilio.driverapp.delivery2

import com.brarilio.driverapp.api.DasherService
import com.brarilio.driverapp.api.DeliveryApiService
import io.reactivex.Single
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A dash and its deliveries through the calls the dash and task managers make: the server keeps
 * what each call did, and refuses a step out of order.
 */
@RunWith(RobolectricTestRunner::class)
class DashLifecycleTest {
    private val dash = DashServer()

    @After
    fun stop() = dash.server.stop()

    /**
     * Passes only if blockingGet throws, that is, if the Single ends in an error.
     */
    private fun refused(call: Single<*>) = assertTrue(runCatching { call.blockingGet() }.isFailure)

    @Test
    fun `a dash starts, takes deliveries through their steps in order, and ends only when they are done`() {
        val dashes = DasherService(dash.retrofit, dash.results)
        val deliveries = DeliveryApiService(dash.retrofit, dash.results)
        // A two-hour dash for the signed-in dasher at starting point "21".
        val shift = dashes.createDash(DashServer.DASHER, 7, "21", DateTime.now(), DateTime.now().plusHours(2), false, false)
            .blockingGet()
        val id = shift.id!!
        // Before check-in, several steps are refused: a second dash, and any assignment. Checkout
        // returns a failed outcome without throwing.
        assertNull(shift.checkInTime)
        refused(dashes.createDash(DashServer.DASHER, 7, "21", DateTime.now(), DateTime.now().plusHours(2), false, false))
        refused(deliveries.assignDelivery("d-501", DashServer.DASHER, "1"))
        assertFalse(dashes.checkOutDash(id).blockingGet().isSuccess)

        assertNotNull(dashes.checkInDash(id, 37.77, -122.41).blockingGet().checkInTime)
        // The assigned delivery records the dash's id as its shift.
        assertEquals(id, deliveries.assignDelivery("d-501", DashServer.DASHER, "1").blockingGet().shift)
        refused(deliveries.assignDelivery("d-501", DashServer.DASHER, "1"))
        deliveries.assignDelivery("d-502", DashServer.DASHER, "1").blockingGet()
        // Active deliveries are listed in the order they were assigned.
        assertEquals(listOf("d-501", "d-502"), deliveries.getActiveDeliveries(id).blockingGet().map { it.deliveryUuid })

        // picked up before arriving at the store, or ending the dash with deliveries open: refused
        refused(deliveries.pickUpDelivery("d-501"))
        assertFalse(dashes.checkOutDash(id).blockingGet().isSuccess)
        deliveries.confirmArrivedAtStore("d-501").blockingGet()
        assertNotNull(deliveries.pickUpDelivery("d-501").blockingGet().actualPickUpTime)
        // A picked-up delivery can no longer be unassigned. d-502 was never picked up, so it can
        // be.
        refused(deliveries.unassignDelivery("d-501", "too far", false))
        deliveries.unassignDelivery("d-502", "too far", false).blockingGet()
        // Drop-off is refused before arrival at the customer, and again once the delivery is
        // delivered.
        refused(deliveries.dropOff("d-501", null, null))
        deliveries.confirmArrivedAtConsumer("d-501").blockingGet()
        assertNotNull(deliveries.dropOff("d-501", null, null).blockingGet().actualDeliveryTime)
        refused(deliveries.dropOff("d-501", null, null))
        assertTrue(deliveries.getActiveDeliveries(id).blockingGet().isEmpty())

        // With no active deliveries left, checkout succeeds and sets checkOutTime. After that, the
        // dash takes no more assignments.
        assertTrue(dashes.checkOutDash(id).blockingGet().isSuccess)
        assertNotNull(dashes.getDash(id).blockingGet().checkOutTime)
        refused(deliveries.assignDelivery("d-502", DashServer.DASHER, "1"))
    }
}
