package com.brarilio.driverapp.ui.inappnavigation

import android.view.View
import androidx.fragment.app.DialogFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * From the program's start, the dashboard offers in-app navigation to a dasher past the first
 * delivery who picked Google Maps (the in-app navigation, education and reprompt experiments on):
 * the education popup's accept switches to in-app navigation; closed without accepting, the
 * dashboard shows the reprompt when the dasher comes back to it, and its accept switches.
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

    private fun <T : Any> await(probe: () -> T?, what: String): T = StartTest.await({ probe() }, what)!!

    private val navigation get() = DoorDashApp.getInstance().appComponent.getMapProviderController()

    private fun dashboardOnGoogleMaps(): ActivityController<MainActivity> {
        for (id in listOf("android_dx_in_app_navigation_v1", "android_dx_in_app_navigation_comms_with_tos", "android_dx_in_app_navigation_google_maps_reprompt")) {
            StartTest.server().store().put("experiments", JsonParser.parseString("""{"id": "$id", "analytics_key": "on", "value": true}""").asJsonObject)
        }
        val home = StartTest.signInToHome(null)
        navigation.setMapProvider(NavigationApp.MP_GOOGLE_MAPS, "settings", false)
        return Robolectric.buildActivity(MainActivity::class.java, home).setup()
    }

    private fun acceptSwitchesToInAppNavigation(prompt: View, accept: Int) {
        assertEquals(NavigationApp.MP_GOOGLE_MAPS, navigation.currentProvider)
        prompt.findViewById<View>(accept).performClick()
        await({ if (navigation.currentProvider == NavigationApp.MP_GOOGLE_NAVIGATION) true else null }, "in-app navigation chosen")
    }

    @Test
    fun theEducationPopupsAcceptSwitchesToInAppNavigation() {
        val home = dashboardOnGoogleMaps().get()
        val popup = await({ home.supportFragmentManager.findFragmentByTag("InAppNavigationView")?.view }, "the education popup")
        acceptSwitchesToInAppNavigation(popup, R.id.accept_button)
    }

    @Test
    fun aDasherWhoClosedTheEducationPopupGetsTheRepromptAndItsAcceptSwitches() {
        val screen = dashboardOnGoogleMaps()
        val home = screen.get()
        await({ home.supportFragmentManager.findFragmentByTag("InAppNavigationView") as? DialogFragment }, "the education popup").dialog!!.cancel()
        screen.pause().resume()
        val dashboard = home.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val reprompt = await({ dashboard.childFragmentManager.findFragmentByTag("InAppNavRepromptDialog")?.view }, "the reprompt")
        acceptSwitchesToInAppNavigation(reprompt, R.id.switch_button)
    }
}
