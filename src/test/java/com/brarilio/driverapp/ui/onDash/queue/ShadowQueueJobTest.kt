package com.brarilio.driverapp.ui.onDash.queue

import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.api.DasherService
import com.brarilio.driverapp.api.DeliveryApiService
import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry
import com.brarilio.driverapp.services.dash.DashService
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreFragment
import com.brarilio.driverapp.util.DateUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.joda.time.DateTime
import org.junit.runner.RunWith
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Instant
import java.util.Date

/**
 * From the program's start, on a dash: at a depot with a shadow order the dasher is shown the
 * check-in code, then, once checked in, the place in the queue; a dash now at a starting point
 * whose dashes wait for an expected order shows the waiting screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class ShadowQueueJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()

        /**
         * The seed dasher's dash in progress at the Downtown starting point, as the server keeps it,
         * or dashed now through the app at the given starting point; the dasher is signed in.
         */
        fun startDash(dashNowAt: String? = null): String {
            val app = RuntimeEnvironment.getApplication()
            // The dash service binds while dashing; Robolectric names no service unless told.
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DashService::class.java), null)
            val store = StartTest.server().store()
            // An earlier test's dash is over.
            store.table("dashes").values.filter { it["dasher"].asString == "1001" }.forEach { it.addProperty("check_out_time", "2026-01-01T18:00:00Z") }
            if (dashNowAt != null) {
                DasherSession.signIn(StartTest.server(), "1001")
                return DasherService(DasherSession.retrofit, ApiResultMapper(ServiceHealthTelemetry()))
                    .createDash("1001", 7, dashNowAt, DateTime.now(), DateTime.now().plusHours(2), true, false).blockingGet().id!!
            }
            val dash = JsonObject().apply {
                addProperty("dasher", "1001")
                addProperty("scheduled_start_time", "2026-01-01T17:00:00Z")
                addProperty("scheduled_end_time", "2099-01-01T21:00:00Z")
                addProperty("check_in_time", "2026-01-01T17:00:00Z")
                addProperty("auto_assign", true)
                add("starting_point", store.find("starting_points", "21"))
            }
            val id = store.put("dashes", dash).get("id").asString
            DasherSession.signIn(StartTest.server(), "1001")
            return id
        }
    }

    private fun onADash() = RuntimeEnvironment.getApplication().let {
        Robolectric.buildActivity(OnADashActivity::class.java, OnADashActivity.createIntent(it, "test")).setup().get()
    }

    @Test
    fun atTheDepotTheCheckInCodeThenThePlaceInTheQueueAreShown() {
        val dashId = startDash()
        val delivery = StartTest.server().store().find("deliveries", "d-711").apply {
            addProperty("shift_id", dashId)
            addProperty("shift", dashId)
            addProperty("dasher", "1001")
            addProperty("dasher_assigned_time", "2026-01-01T17:05:00Z")
            addProperty("dasher_confirmed_time", "2026-01-01T17:05:00Z")
        }
        DasherSession.reportLocation(37.80, -122.45) // away from the depot
        // The screen resolves its state from the app's stored dash and delivery: the app has the delivery before it opens.
        val taskManager = DoorDashApp.getInstance().appComponent.taskManager
        DoorDashApp.getInstance().appComponent.dashManager.refreshShiftsOnline()
        taskManager.refreshCache()
        StartTest.await({ taskManager.currentTask.blockingGet().value?.takeIf { it.deliveryId == "d-711" } }, "the delivery to the depot")
        val screen = onADash()
        // On the way the dasher confirms being at the depot, by its name; the arrival reaches the server.
        val arrive = StartTest.await({ (screen.supportFragmentManager.findFragmentById(R.id.fragment) as? GoingToStoreFragment)?.view
            ?.findViewById<View>(R.id.action_button)?.takeIf { it.isEnabled } }, "the way to the depot")!!
        // The title gives the time to be at the depot by.
        val arriveBy = screen.getString(R.string.arrive_at_restaurant_toolbar_title_new, DateUtils.formatTime12(Date.from(Instant.parse("2026-12-14T18:30:00Z"))))
        StartTest.await({ screen.supportActionBar!!.title?.takeIf { it == arriveBy } }, "the arrival time")
        arrive.performClick()
        val ask = StartTest.await({ (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }, "the arrival question")!!
        assertEquals("Are you at Depot 4?", ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartTest.await({ delivery["dasher_confirmed_at_store_time"] }, "the arrival")
        val code = StartTest.await({ screen.findViewById<TextView>(R.id.checkInCodeTextView)?.takeIf { it.text.toString() == "4821" } }, "the check-in code")
        assertEquals("Depot 4", screen.findViewById<TextView>(R.id.addressLine1TextView).text.toString())
        assertEquals("Directions", screen.findViewById<TextView>(R.id.addressDirectionIconBackground).text.toString())

        delivery.getAsJsonObject("depot_queue").addProperty("checked_in_at", "2026-01-01T17:25:00Z")
        val title = StartTest.await({ screen.findViewById<TextView>(R.id.titleTextView)?.takeIf { screen.findViewById<View>(R.id.checkInCodeGroup).visibility == View.GONE } }, "the queue")!!
        assertEquals(screen.getString(R.string.shadow_delivery_queue_youre_in_line, 2), title.text.toString())
    }

    @Test
    fun aDashWaitingForItsExpectedOrderShowsTheWaitingScreen() {
        // Valley's dashes wait for an order expected for them.
        startDash(dashNowAt = "23")
        val screen = onADash()
        val waiting = StartTest.await({ screen.supportFragmentManager.findFragmentByTag("WaitingForOrderFragment")?.view as? ViewGroup }, "the waiting screen")!!
        assertEquals(screen.getString(R.string.waiting_order_title), screen.supportActionBar!!.title.toString())
        assertEquals(screen.getString(R.string.waiting_order_header), (waiting.getChildAt(0) as TextView).text.toString())

        // The order it waited for, assigned, ends the wait.
        DeliveryApiService(DasherSession.retrofit, ApiResultMapper(ServiceHealthTelemetry())).assignDelivery("d-502", "1001", "1").blockingGet()
        val dashManager = DoorDashApp.getInstance().appComponent.dashManager
        dashManager.refreshShiftsOnline()
        StartTest.await({ runCatching { dashManager.requireCurrentDash().blockingGet() }.getOrNull()?.takeIf { !it.recurring } }, "the wait's end")
    }
}
