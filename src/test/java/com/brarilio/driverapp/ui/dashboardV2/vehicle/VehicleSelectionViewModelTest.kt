/*
 * Exercises VehicleSelectionViewModel directly against a LocalServer started once for the class.
 * After sign-in, a DashboardViewModel loads the dasher's vehicles. Then the picker fetches makes,
 * models and colours, and each fetch is waited on before the next selection. Finally
 * registerVehicle's write is checked in the server's store. The view models come from factories
 * injected into a dialog and a fragment that are never shown.
 */
package com.brarilio.driverapp.ui.dashboardV2.vehicle

import android.os.Looper
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.dashboardV2.ConfirmStartingPointChangeDialog
import com.brarilio.driverapp.ui.dashboardV2.DashboardViewModel
import localserver.DashRoutes
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The vehicle picker against the local server: makes by section, a make's models, the colors; the
 * chosen make, model and color are set on the dasher's preferred vehicle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class VehicleSelectionViewModelTest {

    companion object {
        private lateinit var server: LocalServer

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
     * Polls until probe gives a non-null value, idling the main looper before each try so queued
     * main-thread work lands first. It sleeps 50 ms between tries and throws AssertionError once
     * StartTest.WAIT_MS has passed. The deadline is checked after the probe, so one last try still
     * runs when the time is up.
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
    fun chosenMakeModelAndColorAreSetOnThePreferredVehicle() {
        DasherSession.signIn(server, "1001")
        // The dashboard loads the dasher's vehicles; the first becomes the preferred one.
        val dialog = ConfirmStartingPointChangeDialog()
        DasherSession.app.appComponent.injectConfirmStartingPointChangeDialog(dialog)
        val dashboard = dialog.viewModelFactory.create(DashboardViewModel::class.java).also { it.onViewCreated() }
        await("the vehicles") { dashboard.vehicleSelectionLiveData.value }

        val fragment = VehicleMakeFragment()
        DasherSession.app.appComponent.injectVehicleMakeFragment(fragment)
        val picker = fragment.viewModelFactory.create(VehicleSelectionViewModel::class.java)
        picker.initialize(false, true, false, null, null)
        picker.fetchAllMakes()
        // peekContent reads the event's value without marking it handled.
        assertTrue(await("the makes") { picker.makeList.value?.peekContent() }.listView.isNotEmpty())
        // Each selection is made before the next fetch, in the order make, model, colour, matching
        // the picker's steps.
        picker.onMakeSelected("Honda")
        picker.fetchModels("Honda")
        assertTrue(await("Honda's models") { picker.modelList.value?.peekContent() }.listView.isNotEmpty())
        picker.onModelSelected("Civic")
        picker.fetchMakesForColor("Civic")
        await("the colors") { picker.colorList.value?.peekContent() }
        picker.onColorSelected("Silver")

        picker.registerVehicle()
        val vehicle = await("the vehicle set") {
            // The takeIf keeps waiting until the stored make has become Honda, so a read of the
            // record before the save lands does not pass.
            server.store().find(DashRoutes.VEHICLES, "7").takeIf { it.get("make").asString == "Honda" }
        }
        assertEquals(listOf("Civic", "Silver"), listOf(vehicle.get("model").asString, vehicle.get("color").asString))
    }
}
