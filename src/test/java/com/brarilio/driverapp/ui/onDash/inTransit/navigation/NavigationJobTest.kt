package com.brarilio.driverapp.ui.onDash.inTransit.navigation

import android.app.AlertDialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.brarilio.android.experiment.Experiments
import com.brarilio.android.navigation.google.GoogleNavigationManager
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.NavigationEventPublisher
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffFragment
import com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantFragment
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.navigation.SimulationOptions
import com.google.gson.JsonParser
import localserver.DashRoutes
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * In-app turn-by-turn from the program's start: the dasher on a dash (DropOffDash) opens in-app
 * navigation for an accepted order; the on-dash screen shows the navigation state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class NavigationJobTest {

    @Test
    fun `guidance to the customer runs until arrival and the exit ends it`() {
        val (fragment, session) = navigateTo(pickedUp = true)
        val screen = fragment.requireView()
        DropOffDash.await({ screen.findViewById<TextView>(R.id.bottom_sheet_printable_address).text.takeIf { it == "12 Elm Street, Springfield" } }, "the customer's address")

        // Guidance starts toward the customer's door.
        val destination = DropOffDash.await({ acceptTermsIfAsked(); runCatching { GoogleNavigationManager.getRouteDestination() }.getOrNull() }, "the route")
        assertEquals(37.781, destination!!.latitude, 1e-9)

        val navigator = GoogleNavigationManager::class.java.getDeclaredField("navigator").apply { isAccessible = true }.get(null) as Navigator
        // The satellite button (on, then off) leaves the voice guidance on.
        repeat(2) { screen.findViewById<View>(R.id.navigation_satellite_map_button).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(12, Navigator::class.java.getDeclaredField("audioGuidance").apply { isAccessible = true }.get(navigator))
        // The dasher drives: the banner counts the distance down, then the arrival shows the exit.
        navigator.simulator.simulateLocationsAlongExistingRoute(SimulationOptions().speedMultiplier(5f))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(screen.findViewById<TextView>(R.id.bottom_sheet_remaining_distance).text.endsWith(" mi"))
        assertEquals(screen.context.getString(R.string.inappnav_exit_button),
            screen.findViewById<com.brarilio.android.dls.button.Button>(R.id.bottom_sheet_action_button).titleText.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        val arrived = screen.findViewById<TextView>(R.id.bottom_sheet_arrived_header)
        assertEquals(View.VISIBLE, arrived.visibility)
        assertEquals(screen.context.getString(R.string.inappnav_arrived_header), arrived.text.toString())

        // The exit stops guidance and ends the navigation session the on-dash screen follows.
        val host = fragment.requireActivity()
        screen.findViewById<View>(R.id.bottom_sheet_action_button).performClick()
        DropOffDash.await({ if (session.state.isActive) null else true }, "the end of the session")
        assertTrue(navigator.routeSegments.isEmpty())
        // The exit leads on to the drop-off, which is let settle before the next test.
        DropOffDash.await({ host.supportFragmentManager.findFragmentById(R.id.fragment) as? DroppingOffFragment }, "the drop-off")
    }

    @Test
    fun `guidance to the store goes by the store's place until arrival`() {
        val screen = navigateTo(pickedUp = false).first.requireView()
        // The store's place id (from the geocoder) routes to the store.
        val destination = DropOffDash.await({ acceptTermsIfAsked(); runCatching { GoogleNavigationManager.getRouteDestination() }.getOrNull() }, "the route")
        assertEquals(37.779, destination!!.latitude, 1e-9)
        val navigator = GoogleNavigationManager::class.java.getDeclaredField("navigator").apply { isAccessible = true }.get(null) as Navigator
        navigator.simulator.simulateLocationsAlongExistingRoute(SimulationOptions().speedMultiplier(5f))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val arrived = screen.findViewById<TextView>(R.id.bottom_sheet_arrived_header)
        assertEquals(View.VISIBLE, arrived.visibility)
        assertEquals(screen.context.getString(R.string.inappnav_arrived_header), arrived.text.toString())
    }

    @Test
    fun `at the door of a contactless drive order the audio names a contactless drive delivery`() {
        val server = StartTest.server()
        // Audio instructions on, with the drive orders' contact rules.
        for (id in listOf("android_dx_audio_instructions", "android_dx_enforce_dx_cx_communication")) {
            server.store().put("experiments", JsonParser.parseString("""{"id": "$id", "analytics_key": "${id}_on", "value": true}""").asJsonObject)
            Experiments().getExperimentSingle(id).blockingGet()
        }
        server.store().find(DashRoutes.DELIVERIES, "d-603").apply { addProperty("is_contactless_delivery", true); addProperty("source", "drive") }
        try {
            val (fragment, session) = navigateTo(pickedUp = true)
            DropOffDash.await({ acceptTermsIfAsked(); runCatching { GoogleNavigationManager.getRouteDestination() }.getOrNull() }, "the route")
            val navigator = GoogleNavigationManager::class.java.getDeclaredField("navigator").apply { isAccessible = true }.get(null) as Navigator
            navigator.simulator.simulateLocationsAlongExistingRoute(SimulationOptions().speedMultiplier(5f))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(18))
            val viewModel = NavigationFragment::class.java.getDeclaredField("viewModel").apply { isAccessible = true }.get(fragment) as NavigationViewModel
            val audio = DropOffDash.await({ viewModel.audioInstructionsListLive.value }, "the audio instructions")!!
            val host = fragment.requireActivity()
            fragment.requireView().findViewById<View>(R.id.bottom_sheet_action_button).performClick()
            DropOffDash.await({ if (session.state.isActive) null else true }, "the end of the session")
            // The exit leads on to the drop-off, which is let settle before the next test.
            DropOffDash.await({ host.supportFragmentManager.findFragmentById(R.id.fragment) as? DroppingOffFragment }, "the drop-off")
            assertEquals(host.getString(R.string.dropping_off_cl_drive_delivery_title), audio.deliveryInstructions.first())
        } finally {
            server.store().find(DashRoutes.DELIVERIES, "d-603").apply { addProperty("is_contactless_delivery", false); remove("source") }
            listOf("android_dx_audio_instructions", "android_dx_enforce_dx_cx_communication").forEach { server.store().remove("experiments", it) }
        }
    }

    /**
     * The dasher on the dash with d-603 accepted (picked up or not), at a fix 550 m south of the
     * customer's door and 330 m south of the store, chooses in-app navigation for it (on the way to
     * the store by its "Directions"): the on-dash screen's navigation state.
     */
    private fun navigateTo(pickedUp: Boolean): Pair<NavigationFragment, NavigationEventPublisher> {
        val server = StartTest.server()
        server.store().find(DashRoutes.DELIVERIES, "d-603").apply {
            addProperty("dasher_confirmed_time", "2026-12-14T18:11:00Z")
            remove("dasher_confirmed_at_consumer_time")
            // Not picked up: still on the way to the store.
            if (pickedUp) addProperty("actual_pickup_time", "2026-12-14T18:25:00Z") else { remove("actual_pickup_time"); remove("dasher_confirmed_at_store_time") }
            // The address as the app's delivery response reads it; the door is its navigation point.
            getAsJsonObject("delivery_address").add("address", JsonParser.parseString(
                """{"printable_address": "12 Elm Street, Springfield", "lat": 37.781, "lng": -122.411}"""))
            getAsJsonObject("delivery_address").add("navigation_point", JsonParser.parseString("""{"lat": 37.781, "lng": -122.411}"""))
            add("pickup_address", JsonParser.parseString("""{"address": {"printable_address": "5 Vine Street, Springfield", "lat": 37.779, "lng": -122.411}}"""))
        }
        // The task picker makes d-603's task the current one (Google navigation is the default app).
        DropOffDash.onDash(server).setCurrentTask(if (pickedUp) "d-6032" else "d-6031")
        // The device's fix (the fused location provider needs Play services, which this host lacks).
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.776; longitude = -122.411 }
        LocationTracker::class.java.getDeclaredMethod("updateLocation", Location::class.java)
            .apply { isAccessible = true }.invoke(component<LocationTracker>("appConfig"), here)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)

        val session = component<NavigationEventPublisher>("navigationEventPublisherProvider")
        if (pickedUp) session.setDeliveryId("d-603")
        val host = Robolectric.buildActivity(OnADashActivity::class.java, OnADashActivity.createIntent(app, "test")).setup().get()
        if (!pickedUp) DropOffDash.await({ host.supportFragmentManager.fragments.filterIsInstance<GoingToRestaurantFragment>().firstOrNull()?.view
            ?.takeIf { it.findViewById<TextView>(R.id.name).text.isNotEmpty() } }, "the way to the store")!!.findViewById<View>(R.id.navigation_button).performClick()
        val screen = DropOffDash.await({ host.supportFragmentManager.fragments.firstOrNull { it is NavigationFragment && it.view != null } }, "the navigation screen")
        return screen as NavigationFragment to session
    }

    /** The navigation service asks for its terms once (a dialog); the dasher accepts them. */
    private fun acceptTermsIfAsked() {
        (ShadowAlertDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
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
