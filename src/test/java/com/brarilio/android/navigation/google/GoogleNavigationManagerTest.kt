/*
 * Runs GoogleNavigationManager through one navigation session under Robolectric, recording what
 * its listener receives in an ordered events list. The test first refuses the terms dialog, then
 * accepts it without location permission. It then grants fine location, sets a GPS fix at the
 * origin and starts again, so the ready callback captures the Navigator. Later steps advance the
 * main looper to let travel progress, set transaction ids, try a place-id route and stop, and
 * finally call the transaction recorder adapter.
 */
package com.brarilio.android.navigation.google

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.brarilio.android.navigation.common.callback.GlobalNavigationListener
import com.brarilio.android.navigation.common.model.NavigationErrorType
import com.brarilio.android.navigation.common.model.NavigationProvider
import com.brarilio.android.navigation.common.model.RouteStatusType
import com.brarilio.android.navigation.common.model.VehicleType
import com.brarilio.android.navigation.common.models.DeliveryStepLocation
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.android.navigation.common.models.NavigationEstimate
import com.brarilio.android.navigation.common.models.NavigationRequest
import com.brarilio.android.navigation.common.models.OnArrivalAtDestinationResults
import com.brarilio.android.navigation.common.models.TermsAndConditionsDialogParams
import com.google.android.libraries.navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GoogleNavigationManagerTest {

    /**
     * Holds errors, estimates, route statuses, arrivals and the start and stop markers in the
     * order they arrive; the other callbacks record nothing.
     */
    private val events = mutableListOf<Any>()

    private val listener = object : GlobalNavigationListener {
        override fun onNavigationError(error: NavigationErrorType) { events += error }
        override fun onRemainingTimeOrDistance(navigationEstimate: NavigationEstimate) { events += navigationEstimate }
        override fun onNightModeChanged(nightMode: String) {}
        override fun onRecenter() {}
        override fun onNavigationStarted() { events += "started" }
        override fun onNavigationStopped() { events += "stopped" }
        override fun onRouteStatusChanged(routeStatus: RouteStatusType) { events += routeStatus }
        override fun onRouteChanged() {}
        override fun onArrivalAtDestination(onArrivalAtDestinationResults: OnArrivalAtDestinationResults) {
            events += onArrivalAtDestinationResults
        }
        override fun onNewNavigationSession() {}
    }

    /**
     * Set by readyCallback when the manager hands over its Navigator, and read right after start
     * returns.
     */
    private var readyNavigator: Navigator? = null
    private val readyCallback = object : NavigatorReadyCallback {
        override fun onNavigatorReady(navigator: Navigator) { readyNavigator = navigator }
    }

    /**
     * Origin and destination share a longitude and differ by 0.0021 degrees of latitude. The test
     * starts with byLatLng true and later false, and false ends in a waypoint error.
     */
    private fun request(byLatLng: Boolean) = NavigationRequest(
        LatLng.create(37.7749, -122.4194), "1 Market St", LatLng.create(37.7770, -122.4194), "place-1",
        byLatLng, VehicleType.CAR, false, false, false, true, NavigationProvider.GOOGLE, true
    )

    @Test
    fun navigationRunsThroughTermsNavigatorRouteAndArrival() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val terms = TermsAndConditionsDialogParams("Company", 0, 0, 0, 0, 0)
        fun start(byLatLng: Boolean) =
            GoogleNavigationManager.startNavigation(activity, request(byLatLng), listener, terms, readyCallback)
        fun answerTerms(button: Int) {
            (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Terms refused, then accepted without location permission: both end in the app's error codes.
        start(byLatLng = true)
        answerTerms(AlertDialog.BUTTON_NEGATIVE)
        start(byLatLng = true)
        answerTerms(AlertDialog.BUTTON_POSITIVE)
        assertEquals(
            listOf(NavigationErrorType.TERMS_NOT_ACCEPTED, NavigationErrorType.LOCATION_PERMISSION_MISSING), events
        )
        events.clear()

        // Terms accepted now: the navigator goes to the callback, the route starts and, in debug,
        // simulated travel reaches the remaining-time and arrival listeners.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.7749; longitude = -122.4194 }
        )
        start(byLatLng = true)
        // The callback has already fired by this point, so the Navigator is non-null.
        val navigator = readyNavigator!!
        assertEquals("started", events.single())
        assertEquals(37.7770, GoogleNavigationManager.getRouteDestination()!!.latitude, 1e-9)
        // Advancing the looper by ten seconds runs the travel callbacks queued in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val estimates = events.filterIsInstance<NavigationEstimate>()
        // There are at least two estimates, and each remaining distance is strictly smaller than
        // the one before.
        assertTrue(estimates.size > 1 && estimates.zipWithNext().all { (a, b) -> b.remainingDistance < a.remainingDistance })
        val arrival = events.last() as OnArrivalAtDestinationResults
        // Arrival reports zero remaining distance and a traveled route ending at the destination
        // latitude, within 1e-6.
        assertEquals(0, arrival.navigationEstimate.remainingDistance)
        assertEquals(37.7770, arrival.traveledRoute.last().latitude, 1e-6)

        // The delivery ids are recorded on the navigator; a place id the stand-in cannot look up is
        // reported as the app's waypoint error; stopping clears the route.
        GoogleNavigationManager.setTransactionIds(listOf("delivery-1", "delivery-2"))
        assertEquals(listOf("delivery-1", "delivery-2"), navigator.transactionIds)
        events.clear()
        start(byLatLng = false)
        // The place-id start yields only WAYPOINT_ERROR, with no started event.
        assertEquals(listOf<Any>(RouteStatusType.WAYPOINT_ERROR), events)
        GoogleNavigationManager.stopNavigation()
        assertEquals("stopped", events.last())
        // Stopping leaves the captured navigator with no route segments.
        assertTrue(navigator.routeSegments.isEmpty())

        // Pickups and drop-offs go through the transaction recorder; ids it refuses give a failure.
        val recorder = TransactionRecorderAdapter(app)
        // A pickup with a null location and one id succeeds, while a drop-off with a null location
        // and no ids fails.
        assertTrue(recorder.pickup(DeliveryStepLocation(null), listOf("delivery-1")).isSuccess)
        assertFalse(recorder.dropoff(null, emptyList()).isSuccess)
    }
}
