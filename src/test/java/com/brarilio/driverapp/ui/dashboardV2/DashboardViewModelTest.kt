/*
 * Tests the dashboard view model against a local server that is started once for the class and
 * stopped after it. dashboard() signs a dasher in at a fixed location and builds the view model
 * through the app component's factory. await() polls the main looper until a probe gives a value.
 * The single test reads the dash-now state around the dasher, taps the map to move to another
 * starting point, makes that point the dasher's own, and picks a vehicle. After each step it waits
 * on the server's store, the live data or the local database, since none of these steps is assumed
 * to finish at once.
 */
package com.brarilio.driverapp.ui.dashboardV2

import android.os.Looper
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.core.database.DasherDatabase
import localserver.AccountRoutes
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The dashboard's rules against the local server, on the view model the app component builds: the
 * busy starting point around the dasher offers dash now, a quiet one offers scheduling and to become
 * the dasher's starting point (asked no more once it is); the vehicle picked is kept as the preferred one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class DashboardViewModelTest {

    companion object {
        private lateinit var server: LocalServer

        /**
         * The server is started before any test signs in, because dashboard() signs in against it.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start().pointAppHere()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    /**
     * Signing in and reporting the location come first, so the view model built here has a session
     * and a position to work from.
     */
    private fun dashboard(userId: String): DashboardViewModel {
        DasherSession.signIn(server, userId)
        DasherSession.reportLocation(37.78, -122.41)
        // The dialog is only a carrier for the injected view model factory and is never shown;
        // onViewCreated() is called by hand because no fragment calls it here.
        val dialog = ConfirmStartingPointChangeDialog()
        DasherSession.app.appComponent.injectConfirmStartingPointChangeDialog(dialog)
        return dialog.viewModelFactory.create(DashboardViewModel::class.java).also { it.onViewCreated() }
    }

    /**
     * Idles the main looper, then asks the probe, every 50 ms until it gives a non-null value or
     * StartTest.WAIT_MS has passed; idling first lets posted updates land before each probe.
     */
    private fun <T> await(what: String, probe: () -> T?): T {
        val end = System.currentTimeMillis() + StartTest.WAIT_MS
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    @Test
    fun busyStartingPointOffersDashNowQuietOneSchedulingAndTheChoicesAreKept() {
        val viewModel = dashboard("1001")
        // Earlier states, such as one for another point or one without the button, are skipped by
        // takeIf until Downtown offers dash now.
        val downtown = await("the busy starting point around the dasher") {
            viewModel.dashNowViewStateLiveData.value?.takeIf { it.startingPointName == "Downtown" && it.doShowDashNowButton }
        }
        assertEquals("Dash now in Downtown", downtown.panelInfoBodyText)
        assertFalse(downtown.doShowScheduleButton)

        // Harbor is not busy: it can be scheduled, not dashed now.
        viewModel.onMapClick(LatLng.create(37.80, -122.27))
        val harbor = await("the quiet starting point") { viewModel.dashNowViewStateLiveData.value?.takeIf { it.startingPointName == "Harbor" } }
        assertTrue(harbor.doShowScheduleButton)
        assertFalse(harbor.doShowDashNowButton || harbor.doShowNavigateButton)

        assertTrue(harbor.doShowChangeStartingPointText)
        viewModel.onUpdateStartingPointClicked()
        // The change is checked on the server's store, not on the view model: 22 must be saved as
        // the dasher's default starting point.
        await("Harbor as the dasher's starting point") {
            server.store().find(AccountRoutes.DASHERS, "1001").takeIf { it.get("default_starting_point_id").asInt == 22 }
        }
        // Harbor is the dasher's own now: the refreshed starting points ask nothing there.
        await("Harbor without the question") {
            // The map is tapped again on every poll, so each try reads a state built from the
            // starting points as they are after the change.
            viewModel.onMapClick(LatLng.create(37.80, -122.27))
            viewModel.dashNowViewStateLiveData.value?.takeIf { it.startingPointName == "Harbor" && !it.doShowChangeStartingPointText }
        }
        // single fails if the vehicle list holds no vehicle with id 8, or more than one.
        val bicycle = await("the vehicles") { viewModel.vehicleSelectionLiveData.value }.vehicleList.single { it.id == 8 }
        viewModel.onVehicleSelected(bicycle)
        // The pick counts as kept only once it reaches the local database, so this waits for the
        // view model's write.
        await("the bicycle kept as the preferred vehicle") {
            DasherDatabase.getInstance(DasherSession.app).vehicleDao.getPreferredVehicle()?.takeIf { it.id == 8 }
        }
    }
}
