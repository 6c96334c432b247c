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
import com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementActivity
import com.google.gson.JsonObject
import localserver.AccountRoutes
import localserver.DashboardRoutes
import localserver.LocalServer
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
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

/**
 * The dashboard's further jobs from the program's start: the rest requirement before a dash, and
 * a rest takeover that the dashboard asks about again when the rest ends.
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
            // Rest requirements apply to a dasher paid under California's rules, with their
            // experiments on.
            server.store().find(AccountRoutes.DASHERS, "1001").addProperty("earnings_model", "prop22_ca")
            for (id in listOf("android_dx_rest_requirement", "android_dx_preventive_rest_break")) {
                server.store().put("experiments", JsonObject().apply { addProperty("id", id); addProperty("analytics_key", "on"); addProperty("value", true) })
            }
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

    /** A rest takeover shows its banner; when the rest ends the dashboard asks again and shows the answer; "learn more" opens the rest screen. */
    @Test
    fun theDashboardAsksAgainWhenTheRestEnds() {
        val restEnd = DateTime.now(DateTimeZone.UTC).plusSeconds(18).withMillisOfSecond(0)
        fun takeover(banner: String, end: DateTime) = JsonObject().apply {
            val restUntil = end.toString("yyyy-MM-dd'T'HH:mm:ss'Z'")
            addProperty("id", "1001")
            add("takeover", JsonObject().apply {
                addProperty("rest_until_time", restUntil)
                add("takeover_screen", JsonObject().apply { addProperty("title", "Time to rest"); addProperty("timestamp", restUntil) })
                add("takeover_banner", JsonObject().apply { addProperty("title", banner); addProperty("call_to_action_text", "Learn more") })
            })
        }
        server.store().put(DashboardRoutes.REST_REQUIREMENTS, takeover("Resting", restEnd))
        signedIn("1001")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val banner = await("the rest banner") {
            home.findViewById<TextView>(R.id.banner_title_rest_requirement)?.takeIf { it.text.toString() == "Resting" }
        }
        // the server's next answer, a further rest, which the dashboard fetches once the rest is over (not before, nor hours later)
        server.store().put(DashboardRoutes.REST_REQUIREMENTS, takeover("Another rest", restEnd.plusHours(1)))
        await("the answer after the rest") { banner.takeIf { it.text.toString() == "Another rest" } }
        assertFalse(restEnd.isAfterNow)

        // "learn more" opens the rest screen with the takeover's title
        home.findViewById<View>(R.id.learn_more_rest_requirement).performClick()
        val rest = await("the rest screen") { shadowOf(home).nextStartedActivity }
        val restScreen = Robolectric.buildActivity(RestRequirementActivity::class.java, rest).setup().get()
        await("the rest screen's title") { restScreen.findViewById<TextView>(R.id.title)?.takeIf { it.text.toString() == "Time to rest" } }
    }
}
