package com.brarilio.driverapp.ui.onDash.pickupv2

import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.delivery.TaskManager
import com.google.gson.JsonParser
import localserver.DashRoutes
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The pickup action's rules: what holds a pickup back, and an order the dasher places first. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class PickupActionRulesTest {

    @Test
    fun `a pickup waits for the parking stall and the order a dasher places`() {
        val taskManager = atStore(server, "d-702", """"pickup_address": {"address": {"printable_address": "5 Main St"},
            "dasher_parking_details": {"show_prompt": true, "prompt_input_text": ""}}""")
        atStore(server, "d-703", """"order_protocol": "DASHER_PLACE"""", taskManager)
        val app = RuntimeEnvironment.getApplication()
        // The screen's model as the app builds it.
        val action = PickupItemsFragment().also { DoorDashApp.getInstance().appComponent.inject(it) }
            .viewModelFactory.create(PickupItemsViewModel::class.java).pickupActionViewModel

        // No stall entered: the pickup is held with a message, until the stall step is bypassed.
        action.setDelivery(taskManager.getDeliveryOnce("d-702").blockingGet().value!!)
        action.onActionClick()
        DropOffDash.await({ action.toastMessage.value }, "the pending actions message")
        assertNull(action.pickupSuccessEvent.value)
        action.handleBundle(android.os.Bundle().apply { putBoolean("enable_commando", true) })
        action.onActionClick()
        assertEquals("d-702", DropOffDash.await({ action.pickupSuccessEvent.value }, "the pickup check")!!.getContentIfNotHandled())

        // An order the dasher places shows "order placed" and reloads the delivery instead of picking up.
        action.setDelivery(taskManager.getDeliveryOnce("d-703").blockingGet().value!!)
        DropOffDash.await({ action.viewState.value?.actionButtonText?.takeIf { it == app.getString(R.string.pickup_confirm_order_placed) } }, "the button")
        action.onActionClick()
        DropOffDash.await({ action.showProgress.value?.takeIf { !it } }, "the reload")
        assertNull(server.store().find(DashRoutes.DELIVERIES, "d-703")["actual_pickup_time"])
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            StartTest.startServer()
            server = StartTest.server()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartTest.stopServer()
    }
}

/**
 * The dasher on the seed's dash with its drop-offs done, at the store of the given order (with the
 * given fields); the unified pickup is on.
 */
internal fun atStore(server: LocalServer, id: String, fields: String, cached: TaskManager? = null): TaskManager {
    val taskManager = cached ?: DropOffDash.onDash(server)
    if (cached == null) {
        server.store().table(DashRoutes.DELIVERIES).values.filter { it.has("actual_pickup_time") }
            .forEach { it.addProperty("actual_delivery_time", "2026-12-14T19:00:00Z") }
        server.store().put("experiments", JsonParser.parseString(
            """{"id": "android_dx_unified_pickup_at_store", "analytics_key": "unified_pickup_on", "value": true}""").asJsonObject)
    }
    server.store().put(DashRoutes.DELIVERIES, JsonParser.parseString("""{"id": "$id", "delivery_uuid": "$id",
        "restaurant_name": "Taco Stand", "store": {"id": "s-70", "name": "Taco Stand"}, "order_protocol": "PHONE", "is_batched": false, "shift_id": "9601", "shift": "9601",
        "dasher": "1002", "dasher_assigned_time": "2026-12-14T19:10:00Z", "dasher_confirmed_at_store_time": "2026-12-14T19:20:00Z",
        "is_ready_for_pickup": true, "consumer": {"first_name": "Jordan", "last_name": "Lee"},
        "delivery_address": {"address": {"printable_address": "8 Oak Road", "lat": 37.78, "lng": -122.41}},
        "dasher_dropoff_contacts": [{"descriptor": "Customer", "masking_code": "customer", "is_textable": true, "is_callable": true}],
        $fields}""").asJsonObject)
    // A refresh asked while one runs is dropped: it is asked again until the order is fetched.
    DropOffDash.await({ taskManager.getDeliveryOnce(id).blockingGet().value.also { if (it == null) taskManager.refreshCache() } },
        "the order at the store")
    return taskManager
}
