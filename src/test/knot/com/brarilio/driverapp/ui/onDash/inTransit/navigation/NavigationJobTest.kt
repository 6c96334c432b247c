package com.brarilio.driverapp.ui.onDash.inTransit.navigation

import android.app.AlertDialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import com.brarilio.android.navigation.google.GoogleNavigationManager
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.NavigationEventPublisher
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.google.android.libraries.navigation.NavigationApi
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.SimulationOptions
import com.google.gson.JsonParser
import localserver.DashRoutes
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/**
 * In-app turn-by-turn from the program's start: the dasher on a dash with an order picked up
 * (DropOffDash) opens in-app navigation to the customer; the on-dash screen shows the navigation
 * state, guidance runs to the customer's door and the exit ends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class NavigationJobTest {

    @Test
    fun `guidance to the customer runs from the on-dash screen until arrival and the exit ends it`() {
        val server = StartTest.server()
        // d-601 was accepted and picked up; the customer's door is its navigation point.
        server.store().find(DashRoutes.DELIVERIES, "d-601").apply {
            addProperty("dasher_confirmed_time", "2026-12-14T18:11:00Z")
            remove("dasher_confirmed_at_consumer_time")
            // The address as the app's delivery response reads it, and the door as its navigation point.
            getAsJsonObject("delivery_address").add("address", JsonParser.parseString(
                """{"printableAddress": "12 Elm Street, Springfield", "latitude": 37.781, "longitude": -122.411}"""))
            getAsJsonObject("delivery_address").add("navigation_point", JsonParser.parseString("""{"lat": 37.781, "lng": -122.411}"""))
        }
        DropOffDash.onDash(server)
        // The device's fix, 550 m south of the door (the fused provider has no Play services here).
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.776; longitude = -122.411 }
        LocationTracker::class.java.getDeclaredMethod("updateLocation", Location::class.java)
            .apply { isAccessible = true }.invoke(component<LocationTracker>("appConfig"), here)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)

        // The dasher chose in-app navigation for the delivery: the on-dash screen shows its state.
        val session = component<NavigationEventPublisher>("navigationEventPublisherProvider")
        session.setDeliveryId("d-601")
        val host = Robolectric.buildActivity(OnADashActivity::class.java, OnADashActivity.createIntent(app, "test")).setup().get()
        val screen = DropOffDash.await({ host.supportFragmentManager.fragments.firstOrNull { it is NavigationFragment }?.view }, "the navigation screen")!!
        DropOffDash.await({ screen.findViewById<TextView>(R.id.bottom_sheet_printable_address).text.takeIf { it == "12 Elm Street, Springfield" } }, "the customer's address")

        // The navigation service's terms are accepted; guidance starts toward the door.
        DropOffDash.await({ ShadowAlertDialog.getLatestDialog() as AlertDialog? }, "the terms")!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(37.781, DropOffDash.await({ GoogleNavigationManager.getRouteDestination() }, "the route")!!.latitude, 1e-9)

        // The dasher drives: the banner counts down, then the arrival shows the exit.
        var navigator: Navigator? = null
        NavigationApi.getNavigatorNoToS(app, object : NavigationApi.NavigatorListener {
            override fun onNavigatorReady(ready: Navigator) { navigator = ready }
            override fun onError(errorCode: Int) = Unit
        })
        navigator!!.simulator.simulateLocationsAlongExistingRoute(SimulationOptions().speedMultiplier(5f))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(screen.findViewById<TextView>(R.id.bottom_sheet_remaining_distance).text.endsWith(" mi"))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        val arrived = screen.findViewById<TextView>(R.id.bottom_sheet_arrived_header)
        assertEquals(View.VISIBLE, arrived.visibility)
        assertEquals(app.getString(R.string.inappnav_arrived_header), arrived.text.toString())

        // The exit stops guidance and ends the navigation session the on-dash screen follows.
        screen.findViewById<View>(R.id.bottom_sheet_action_button).performClick()
        DropOffDash.await({ if (session.state.isActive) null else true }, "the end of the session")
        assertFalse(GoogleNavigationManager.getRouteDestination() != null)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> component(provider: String): T {
        val component = DoorDashApp.getInstance().appComponent
        val field = component.javaClass.getDeclaredField(provider).apply { isAccessible = true }
        return (field.get(component) as javax.inject.Provider<T>).get()
    }

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }
}
