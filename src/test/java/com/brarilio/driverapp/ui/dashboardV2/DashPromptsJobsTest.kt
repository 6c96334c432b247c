package com.brarilio.driverapp.ui.dashboardV2

import android.content.ComponentName
import android.widget.TextView
import android.view.View
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.services.dash.DashService
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivity
import localserver.DashboardRoutes
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The dashboard's further jobs from the program's start: the rest requirement before a dash.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class DashPromptsJobsTest {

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

    private fun <T : Any> await(what: String, probe: () -> T?): T = StartTest.await({ probe() }, what)!!

    private fun signedIn(dasher: String) {
        DasherSession.signIn(server, dasher)
        DasherSession.reportLocation(37.78, -122.41)
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(RuntimeEnvironment.getApplication(), DashService::class.java), null)
    }

    /** Dash now with a preventive rest requirement shows the break first; "dash now" goes on to the dash-now screen. */
    @Test
    fun dashNowAfterALongDashShowsTheRestBreakFirst() {
        // The seed's rest requirement, for the dasher at Downtown.
        val restRequirement = server.store().find(DashboardRoutes.REST_REQUIREMENTS, "1002").deepCopy()
        restRequirement.addProperty("id", "1001")
        server.store().put(DashboardRoutes.REST_REQUIREMENTS, restRequirement)
        signedIn("1001")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await("dash now on the dashboard") {
            home.findViewById<View>(R.id.dash_now_button)?.takeIf { it.visibility == View.VISIBLE }
        }.performClick()
        val dashboard = home.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()
        val restBreak = await("the rest break") {
            dashboard.childFragmentManager.findFragmentByTag("PreventiveRestBreakDialog") as PreventiveRestBreakDialog?
        }
        val sheet = restBreak.requireDialog()
        assertEquals("Time for a break", sheet.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(null, shadowOf(home).nextStartedActivity)
        sheet.findViewById<View>(R.id.dash_now_button).performClick()
        val dashNow = await("the dash-now screen") { shadowOf(home).nextStartedActivity }
        assertEquals(DashNowActivity::class.java.name, dashNow.component!!.className)
    }
}
