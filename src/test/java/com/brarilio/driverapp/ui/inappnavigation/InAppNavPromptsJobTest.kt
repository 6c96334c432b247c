/*
 * Drives the real MainActivity against a local server started once for the class, to check which
 * in-app navigation prompt the dashboard shows for each map provider. dashboardOn turns three
 * experiments on in the server's store, signs in, sets the provider and only then builds the
 * activity, so the experiments and provider are in place before the dashboard starts. Each test
 * then polls for the prompt fragment's view, clicks its button and polls the map provider
 * controller for the result.
 */
package com.brarilio.driverapp.ui.inappnavigation

import android.view.View
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.DoorDashApp.NavigationApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.MainActivity
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the program's start, the dashboard offers in-app navigation once to a dasher past the first
 * delivery (the in-app navigation, education and reprompt experiments on): the education popup to
 * one on in-app navigation, whose accept is recorded; the reprompt to one on Google Maps, whose
 * accept switches to in-app navigation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class InAppNavPromptsJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    /**
     * The !! turns a null result from StartTest.await into an exception, so callers always get a
     * value.
     */
    private fun <T : Any> await(probe: () -> T?, what: String): T = StartTest.await({ probe() }, what)!!

    /**
     * A getter rather than a stored value, so each read goes through the app component as it is at
     * that moment.
     */
    private val navigation get() = DoorDashApp.getInstance().appComponent.getMapProviderController()

    private fun dashboardOn(provider: NavigationApp): MainActivity {
        for (id in listOf("android_dx_in_app_navigation_v1", "android_dx_in_app_navigation_comms_with_tos", "android_dx_in_app_navigation_google_maps_reprompt")) {
            // Each experiment record sets value true under its id, keyed as analytics_key on.
            StartTest.server().store().put("experiments", JsonParser.parseString("""{"id": "$id", "analytics_key": "on", "value": true}""").asJsonObject)
        }
        val home = StartTest.signInToHome(null)
        navigation.setMapProvider(provider, "settings", false)
        return Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
    }

    @Test
    fun theEducationPopupsAcceptIsRecordedForADasherOnInAppNavigation() {
        val home = dashboardOn(NavigationApp.MP_GOOGLE_NAVIGATION)
        val popup = await({ home.supportFragmentManager.findFragmentByTag("InAppNavigationView")?.view }, "the education popup")
        popup.findViewById<View>(R.id.accept_button).performClick()
        await({ if (navigation.didAcceptInAppNavEd()) true else null }, "the education popup accepted")
    }

    @Test
    fun aDasherOnGoogleMapsGetsTheRepromptAndItsAcceptSwitches() {
        val home = dashboardOn(NavigationApp.MP_GOOGLE_MAPS)
        val dashboard = home.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val reprompt = await({ dashboard.childFragmentManager.findFragmentByTag("InAppNavRepromptDialog")?.view }, "the reprompt")
        // The education popup lives on the activity's fragment manager and the reprompt on the
        // dashboard fragment's child manager; this checks that a Google Maps dasher gets the
        // reprompt and not the popup.
        assertEquals(null, home.supportFragmentManager.findFragmentByTag("InAppNavigationView"))
        reprompt.findViewById<View>(R.id.switch_button).performClick()
        await({ if (navigation.currentProvider == NavigationApp.MP_GOOGLE_NAVIGATION) true else null }, "in-app navigation chosen")
    }
}
