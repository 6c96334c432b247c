package com.brarilio.driverapp.ui.onDash.goingtostore

import android.content.ComponentName
import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brarilio.driverapp.AppComponentImpl
import com.brarilio.driverapp.DoorDashAppImpl
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.auth.TokenAuthenticator
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.services.dash.DashService
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsFragment
import com.brarilio.driverapp.util.DateUtils
import com.google.gson.JsonParser
import com.google.gson.JsonObject
import localserver.DashRoutes
import localserver.IdentityRoutes
import localserver.LocalServer
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Instant
import java.util.Date

/**
 * Drive to the store (the unified going-to-store screen) from the program's start: the seed dasher
 * 1003 on dash 9611 with delivery d-611 assigned, not yet at the store (Noodle House, 88 Market
 * Street). The screen shows the store's address; "arrived" near the store confirms the arrival with
 * the server and the on-dash host moves on to the pickup, far from it the server's refusal is shown
 * and nothing is confirmed. (Waits here for the
 * other areas' views the screen shows: order items, overlay permission, hotspot markers, leave time.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class GoingToStoreJobTest {

    @Test
    fun `near the store the dasher sees the store and confirms the arrival`() {
        server.store().put("experiments", JsonParser.parseString(
            """{"id": "android_dx_unified_pickup_going_to_store", "analytics_key": "unified_going_on", "value": true}""").asJsonObject)
        val screen = openScreen(lat = 37.7795, lng = -122.4190, onDash = true)
        val host = FragmentManager.findFragment<Fragment>(screen).requireActivity()
        // The title names the order's pickup time.
        val pickUpBy = host.getString(R.string.pickup_by_header_text, DateUtils.formatTime12(Date.from(Instant.parse("2026-12-14T18:30:00Z"))))
        StartTest.await({ (host as AppCompatActivity).supportActionBar!!.title?.takeIf { it == pickUpBy } }, "the pickup time")

        screen.findViewById<View>(R.id.action_button).performClick()
        StartTest.await({ server.store().find(DashRoutes.DELIVERIES, "d-611")["dasher_confirmed_at_store_time"] }, "the arrival")
        // The dash moves on to the pickup at the store.
        StartTest.await({ host.supportFragmentManager.findFragmentById(R.id.fragment) as? PickupItemsFragment }, "the pickup")
    }

    @Test
    fun `far from the store the arrival is refused and the dasher is told so`() {
        val screen = openScreen(lat = 37.80, lng = -122.45)
        screen.findViewById<View>(R.id.action_button).performClick()

        val dialog = StartTest.await({ (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }, "the refusal")!!
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.go_to_restaurant_arrival_at_store_fail_title),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
        )
        assertFalse(server.store().find(DashRoutes.DELIVERIES, "d-611").has("dasher_confirmed_at_store_time"))
    }

    /**
     * Signs dasher 1003 in on dash 9611 at the given place and opens the screen for d-611 (not yet at
     * the store), alone or as the on-dash host shows it, once it shows the store's address.
     */
    private fun openScreen(lat: Double, lng: Double, onDash: Boolean = false): View {
        val app = RuntimeEnvironment.getApplication() as DoorDashAppImpl
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DashService::class.java), null)
        val token = JsonObject()
        token.addProperty("id", "gotostore-test-token")
        token.addProperty("user_id", "1003")
        token.addProperty("expires_at", Long.MAX_VALUE)
        server.store().put(IdentityRoutes.TOKENS, token)
        server.store().find(DashRoutes.DELIVERIES, "d-611").remove("dasher_confirmed_at_store_time")
        val retrofit = DoorDashAppImpl::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.get(app) as retrofit2.Retrofit
        ((retrofit.callFactory() as OkHttpClient).authenticator() as TokenAuthenticator).setAuthToken("JWT gotostore-test-token")
        val taskManager = app.appComponent.taskManager
        taskManager.setShift(
            ScheduledDelivery("9611", Date(), 2, 0, null, null, Date(), null, 0, null, null,
                null, 2, 0, null, 21, "Downtown", null, false, null, null)
        )
        taskManager.refreshCache()
        StartTest.await({ taskManager.getDeliveryOnce("d-611").blockingGet().takeIf { it.isSuccess } }, "the dash's delivery")

        val tracker = AppComponentImpl::class.java.getDeclaredField("appConfig").apply { isAccessible = true }
            .get(app.appComponent).let { (it as javax.inject.Provider<*>).get() as LocationTracker }
        val here = Location("gps").apply { latitude = lat; longitude = lng }
        LocationTracker::class.java.getDeclaredMethod("updateLocation", Location::class.java).apply { isAccessible = true }
            .invoke(tracker, here)

        val screen = if (onDash) {
            app.appComponent.dasherExperimentHelper.getBooleanExperiment("android_dx_unified_pickup_going_to_store").blockingGet()
            val host = Robolectric.buildActivity(OnADashActivity::class.java, OnADashActivity.createIntent(app, "test")).setup().get()
            StartTest.await({ host.supportFragmentManager.findFragmentById(R.id.fragment) as? GoingToStoreFragment }, "the way to the store")!!
        } else {
            GoingToStoreFragment.newInstance("d-611").also {
                Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, it).commitNow()
            }
        }
        return StartTest.await({ screen.view?.takeIf { it.findViewById<TextView>(R.id.address_line_2).text.toString() == "88 Market Street, Springfield" } }, "the store")!!
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start().pointAppHere()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
