/*
 * Two welcome-screen flows run against the local server, which is started once for the class, and
 * each signs in dasher 1202. The first follows the dash-now start into a hand-built
 * DashNowActivity. It then opens schedule for later, finds the ScheduleFragment nested inside,
 * books a slot through the create-dash dialog, checks the new dash in the server's dashes table
 * and goes back. The second recreates the activity while schedule for later is open and checks
 * that exactly one welcome fragment remains.
 */
package com.brarilio.driverapp.ui.welcome

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.common.CreateDashDialogFragment
import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivity
import com.brarilio.driverapp.ui.schedule.ScheduleFragment
import com.brarilio.driverapp.ui.schedule.ScheduleJobsTest
import com.brarilio.driverapp.ui.welcome.fragments.scheduleshiftforlater.ScheduleShiftForLaterFragment
import com.brarilio.driverapp.ui.welcome.fragments.welcome.WelcomeFragment
import localserver.DashRoutes
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The welcome from the program's start: a first-time dasher's dash now offers end times, and
 * "schedule for later" opens the schedule inside the welcome, books an open slot there and goes
 * back to the welcome.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class, ScheduleJobsTest.WeekdayPatterns::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class WelcomeScheduleJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    /**
     * The description comes first so the probe can follow as a trailing lambda. The result is
     * unwrapped with !!, so a probe returns null while it is not ready.
     */
    private fun <T : Any> await(what: String, probe: () -> T?): T = StartTest.await({ probe() }, what)!!

    @Test
    fun aFirstTimeDasherDashesNowOrSchedulesForLater() {
        DasherSession.signIn(StartTest.server(), "1202")
        DasherSession.reportLocation(37.78, -122.41)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.findViewById<View>(R.id.button_dash_now).performClick()
        // Robolectric records the start instead of launching it, so the intent is taken from the
        // shadow and DashNowActivity is built from it.
        val dashNow = Robolectric.buildActivity(DashNowActivity::class.java, await("dash now") { shadowOf(welcome).nextStartedActivity }).setup().get()
        // More than one row in the time slots list counts as the end times having loaded. A
        // missing list or adapter counts as zero rows.
        await("the end times") { dashNow.findViewById<RecyclerView>(R.id.timeslots_container)?.takeIf { (it.adapter?.itemCount ?: 0) > 1 } }
        // Finishing dash now leaves the welcome as the screen that takes the next taps.
        dashNow.finish()

        welcome.findViewById<View>(R.id.button_schedule_for_later).performClick()
        val later = await("schedule for later") {
            welcome.supportFragmentManager.findFragmentByTag("ScheduleShiftForLaterFragment") as ScheduleShiftForLaterFragment?
        }
        // The schedule is a child of the schedule-for-later fragment, so it is looked up through
        // that fragment's childFragmentManager.
        val schedule = await("the schedule") { later.childFragmentManager.findFragmentById(R.id.schedule_container) as ScheduleFragment? }
        val list = schedule.requireView().findViewById<RecyclerView>(R.id.time_slot_recycler)
        val slot = await("an open time slot") {
            // Measures and lays the list out at 1080 by 4000 pixels on every try, since no window
            // does it here and an unlaid list has no children to search. The first child that has
            // a time_slot_description view is the slot tapped.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.time_slot_description) != null }
        }
        slot.performClick()
        val dialog = await("the create-dash dialog") { schedule.parentFragmentManager.findFragmentByTag("CreateDashDialogFragment") as CreateDashDialogFragment? }
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val dash = await("the booked dash") {
            // The booked dash is the first row in the dashes table whose dasher is 1202.
            StartTest.server().store().table(DashRoutes.DASHES).values.firstOrNull { it.get("dasher").asString == "1202" }
        }
        assertEquals("21", dash.getAsJsonObject("starting_point").get("id").asString)

        later.requireView().findViewById<View>(R.id.button_back).performClick()
        // Going back is complete once the fragment is no longer added, and the welcome activity
        // itself must not be finishing.
        await("back at the welcome") { if (later.isAdded) null else true }
        assertFalse(welcome.isFinishing)
    }

    @Test
    fun theScreenTurnsWhileSchedulingForLaterAndGoesBackToOneWelcome() {
        DasherSession.signIn(StartTest.server(), "1202")
        val screen = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        screen.get().findViewById<View>(R.id.button_schedule_for_later).performClick()
        await("schedule for later") { screen.get().supportFragmentManager.findFragmentByTag("ScheduleShiftForLaterFragment") }
        // recreate() rebuilds the activity as a configuration change does. screen.get() then
        // returns the new instance, and the fragment is looked up again instead of reusing the old
        // reference.
        screen.recreate()
        val welcome = screen.get()
        val later = await("schedule for later after turning") {
            // Waiting for isResumed ensures the restored fragment is running before its back
            // button is tapped.
            welcome.supportFragmentManager.findFragmentByTag("ScheduleShiftForLaterFragment")?.takeIf { it.isResumed }
        }
        // Exactly one WelcomeFragment must remain after recreation, meaning the restored one and
        // not a second one added beside it.
        assertEquals(1, welcome.supportFragmentManager.fragments.count { it is WelcomeFragment })
        later.requireView().findViewById<View>(R.id.button_back).performClick()
        await("back at the welcome") { if (later.isAdded) null else true }
    }
}
