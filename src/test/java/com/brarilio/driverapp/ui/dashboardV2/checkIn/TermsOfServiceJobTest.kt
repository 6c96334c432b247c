/*
 * Two tests take dasher 1202, who is not on the latest terms, from the home screen to the on-dash
 * screen, each through a DasherTOSDialog first. The first goes through the dash-now screen. Before
 * accepting, it checks that nothing has started and that the store still holds the old terms flag.
 * The second books a dash that starts soon and checks in from the dashboard, cancelling once to
 * see the terms asked for again. Both use StartTest's shared server, so the second removes its
 * dash and puts the dasher back on old terms when it ends.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

import android.content.ComponentName
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.services.dash.DashService
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.dashboardV2.DashboardFragment
import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivity
import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowFragment
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.google.gson.JsonObject
import localserver.AccountRoutes
import localserver.DashRoutes
import org.joda.time.DateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Accepting updated terms from the program's start: a dasher not on the latest terms dashes now
 * from the dashboard; the terms come up before the dash starts, and accepting them puts the
 * dasher on the latest terms and starts the dash.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class TermsOfServiceJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    /**
     * Polls like StartTest.await, and its result type is non-null.
     */
    private fun <T : Any> await(what: String, probe: () -> T?): T = StartTest.await({ probe() }, what)!!

    @Test
    fun aDasherOnOldTermsAcceptsTheLatestBeforeTheDashStarts() {
        val server = StartTest.server()
        DasherSession.signIn(server, "1202")
        DasherSession.reportLocation(37.78, -122.41)
        // The bind must be answerable before dash now is pressed, because starting the dash binds
        // the service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(RuntimeEnvironment.getApplication(), DashService::class.java), null)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await("dash now on the dashboard") {
            home.findViewById<View>(R.id.dash_now_button)?.takeIf { it.visibility == View.VISIBLE }
        }.performClick()
        // The intent home started is used to build the screen, so its extras reach it.
        val screen = Robolectric.buildActivity(DashNowActivity::class.java, await("dash now") { shadowOf(home).nextStartedActivity }).setup().get()
        // Start is pressed only once more than one end time is listed.
        await("the end times") {
            screen.findViewById<RecyclerView>(R.id.timeslots_container)?.takeIf { (it.adapter?.itemCount ?: 0) > 1 }
        }
        screen.findViewById<View>(R.id.start_dash_button).performClick()
        // The terms hang off the single DashNowFragment's child fragments, not off the activity,
        // and single fails if there is no such fragment or more than one.
        val dashNow = screen.supportFragmentManager.fragments.filterIsInstance<DashNowFragment>().single()
        val terms = await("the terms") { dashNow.childFragmentManager.findFragmentByTag("DasherTOSDialog") as DasherTOSDialog? }
        // Before the terms are accepted, the store still holds old terms and no screen has
        // started, so the dash is waiting on the terms.
        assertFalse(server.store().find(AccountRoutes.DASHERS, "1202").get("is_on_latest_tos_version").asBoolean)
        assertNull(shadowOf(screen).nextStartedActivity)
        // The message must not show a % sign, which would be a format placeholder left unfilled.
        assertFalse(terms.requireDialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text.contains("%"))

        (terms.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only the accept tap comes between the terms and the on-dash screen; start is not pressed
        // again.
        val onDash = await("the on-dash screen") { shadowOf(screen).nextStartedActivity }
        assertEquals(OnADashActivity::class.java.name, onDash.component!!.className)
        // Accepting must have updated the dasher's record on the server's store.
        assertTrue(server.store().find(AccountRoutes.DASHERS, "1202").get("is_on_latest_tos_version").asBoolean)
    }

    /** A dash booked here and starting now is checked in from the dashboard; the terms come up there. */
    @Test
    fun aDasherOnOldTermsAcceptsTheLatestToCheckInFromTheDashboard() {
        val server = StartTest.server()
        DasherSession.signIn(server, "1202")
        DasherSession.reportLocation(37.78, -122.41)
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(RuntimeEnvironment.getApplication(), DashService::class.java), null)
        // This is the same booked dash as in the check-in test but for 1202; the store gives it
        // the id used in the clean-up below.
        val dash = JsonObject().apply {
            addProperty("dasher", "1202")
            addProperty("scheduled_start_time", DateTime.now().plusMinutes(5).toString())
            addProperty("scheduled_end_time", DateTime.now().plusHours(2).toString())
            add("starting_point", server.store().find(DashRoutes.STARTING_POINTS, "21"))
            add("vehicle", server.store().find(DashRoutes.VEHICLES, "7"))
        }.also { server.store().put(DashRoutes.DASHES, it) }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Dash now is pressed only after the booked dash shows on the dashboard, so the tap checks
        // that dash in.
        await("the booked dash on the dashboard") { home.findViewById<TextView>(R.id.scheduled_dash_text)?.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }
        home.findViewById<View>(R.id.dash_now_button).performClick()
        // Here the terms are a child of DashboardFragment, not of a dash-now screen.
        val dashboard = home.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()
        val cancelled = await("the terms") { dashboard.childFragmentManager.findFragmentByTag("DasherTOSDialog") as DasherTOSDialog? }
        // Cancel leaves the check-in: dash now asks again.
        (cancelled.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // This waits until the cancelled dialog is removed, or the next lookup could find it
        // again.
        await("the terms closed") { if (cancelled.isAdded) null else true }
        home.findViewById<View>(R.id.dash_now_button).performClick()
        // The identity check makes sure the dialog accepted is a new one, not the cancelled one.
        val terms = await("the terms again") { (dashboard.childFragmentManager.findFragmentByTag("DasherTOSDialog") as DasherTOSDialog?)?.takeIf { it !== cancelled } }

        (terms.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Intents for other screens started on the way are taken off the queue and passed over
        // until the on-dash one comes.
        val onDash = await("the on-dash screen") { shadowOf(home).nextStartedActivity?.takeIf { it.component?.className == OnADashActivity::class.java.name } }
        assertEquals(OnADashActivity::class.java.name, onDash.component!!.className)
        assertTrue(server.store().find(AccountRoutes.DASHERS, "1202").get("is_on_latest_tos_version").asBoolean)
        // The dash-now test of this class starts from the same dasher on old terms with no dash.
        server.store().remove(DashRoutes.DASHES, dash.get("id").asString)
        // The flag goes back to false on the server's store, which outlives this test.
        server.store().find(AccountRoutes.DASHERS, "1202").addProperty("is_on_latest_tos_version", false)
    }
}
