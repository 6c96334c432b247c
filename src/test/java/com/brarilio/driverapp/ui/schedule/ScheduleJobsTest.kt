/*
 * Drives the schedule screens end to end against a local server started once for the class, so
 * every test sees the dashes the others left in its store. Each test signs in, reaches a screen
 * through Robolectric, acts on its views and waits through await until a probe returns non-null.
 * It then checks the server's store directly: bookings and an overlap refusal from the schedule
 * tab, unticked starting points from the settings dialog, edits and deletes from the edit screen,
 * and the shift cache reached through reflection.
 */
package com.brarilio.driverapp.ui.schedule

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.icu.text.DateTimePatternGenerator
import android.text.format.DateFormat
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery2.ShiftRepository
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.common.CreateDashDialogFragment
import com.brarilio.driverapp.util.DayKey
import com.google.gson.JsonObject
import localserver.DashRoutes
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * The schedule's jobs from the program's start: the schedule tab lists a day's open time slots of the
 * dasher's starting points, books them on two days, each dash shown on its day, and shows the server's
 * refusal of an overlapping one; its settings keep the starting points the dasher unticks, which the list
 * leaves out; a booked dash is edited to new times or deleted; a dash that has started cannot be changed; shifts fetched less than ten minutes ago are read from the
 * cache, also after a restart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class, ScheduleJobsTest.WeekdayPatterns::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class ScheduleJobsTest {

    /** A device's date formats take the stand-alone weekday ('c') of the locale's patterns; the host's JDK ones don't. */
    @Implements(DateFormat::class)
    class WeekdayPatterns {
        companion object {
            /**
             * Robolectric calls this in place of the static framework method, so it must be static
             * on the JVM; every 'c' in the ICU pattern becomes 'E'.
             */
            @Implementation @JvmStatic
            fun getBestDateTimePattern(locale: Locale, skeleton: String): String =
                DateTimePatternGenerator.getInstance(locale).getBestPattern(skeleton).replace('c', 'E')
        }
    }

    /**
     * Probes return null to mean not yet; the !! turns StartTest.await's result into a non-null
     * value for the caller.
     */
    private fun <T : Any> await(probe: () -> T?, what: String): T = StartTest.await({ probe() }, what)!!

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    /**
     * Reads the server's dash table itself, not the app's view of it, and keeps the dashes whose
     * dasher field is the given id.
     */
    private fun dashesOf(dasher: String) =
        StartTest.server().store().table(DashRoutes.DASHES).values.filter { it.get("dasher").asString == dasher }

    /**
     * Measures and lays the list out on a 1080 by 4000 pixel box so its adapter's rows are
     * attached as children before they are read.
     */
    private fun rows(list: RecyclerView) = list.run { measure(0, 0); layout(0, 0, 1080, 4000); (0 until childCount).map { getChildAt(it) } }

    /** Taps the day's first open slot and confirms it in the create-dash dialog. */
    private fun bookFirstSlot(schedule: ScheduleFragment, day: Int) {
        val list = schedule.requireView().findViewById<RecyclerView>(R.id.time_slot_recycler)
        // Calendar children are days counted from today: index 1 is tomorrow, as the start-date
        // check in the test below confirms.
        schedule.requireView().findViewById<ViewGroup>(R.id.calendar_layout).getChildAt(day).performClick()
        // Only open slot rows carry a description view, so the first row that has one is the day's
        // first open slot.
        await({ rows(list).firstOrNull { it.findViewById<TextView>(R.id.time_slot_description) != null } }, "an open time slot").performClick()
        // The dialog is created after the tap, so the probe waits until the fragment exists under
        // its tag and its dialog is showing.
        val dialog = await({ (schedule.parentFragmentManager.findFragmentByTag("CreateDashDialogFragment") as? CreateDashDialogFragment)?.takeIf { it.dialog?.isShowing == true } }, "the create-dash dialog")
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun scheduleTabBooksDashesOnTwoDaysEachShownOnItsDayAndRefusesAnOverlap() {
        val home = Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(null)).setup().get()
        home.selectNavigationItem(R.id.nav_schedule)
        val schedule = await({ home.supportFragmentManager.findFragmentById(R.id.fragment) as? ScheduleFragment }, "the schedule tab")
        val list = schedule.requireView().findViewById<RecyclerView>(R.id.time_slot_recycler)
        // Earlier tests may have left dashes in the shared store, so new ones are indexed from
        // this count. With 3 already there, day 1's dash is the fourth and day 2's is the fifth.
        val booked = dashesOf("1001").size
        for (day in 1..2) {
            bookFirstSlot(schedule, day)
            val dash = await({ dashesOf("1001").getOrNull(booked + day - 1) }, "the dash booked on day $day")
            // Starting point 21 is Downtown, the id the other tests book against too.
            assertEquals("21", dash.getAsJsonObject("starting_point").get("id").asString)
            // the day's slots are that day's: the dash starts on it
            assertEquals(DateTime.now().plusDays(day).toLocalDate(), DateTime.parse(dash.get("scheduled_start_time").asString).withZone(DateTimeZone.getDefault()).toLocalDate())
        }
        for (day in 1..2) {
            schedule.requireView().findViewById<ViewGroup>(R.id.calendar_layout).getChildAt(day).performClick()
            // Re-selecting each day must show exactly one booked dash, summed over the rows'
            // scheduled_list_layout children. A dash listed on the wrong day makes one day's sum 0
            // and the other's 2.
            await({ rows(list).sumOf { row -> row.findViewById<ViewGroup>(R.id.scheduled_list_layout)?.childCount ?: 0 }.takeIf { it == 1 } }, "day $day's one booked dash")
        }

        // Booking day 2's first slot again overlaps the dash booked on it above. The server
        // refuses, the app shows its message in a dialog, and the count stays at booked plus two.
        bookFirstSlot(schedule, 2)
        await({ (ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString())
            ?.takeIf { it == "You already have a dash at this time." } }, "the server's refusal")
        assertEquals(booked + 2, dashesOf("1001").size)
    }

    @Test
    fun dashSettingsKeepAStartingPointTheDasherUnticks() {
        val home = Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(null)).setup().get()
        home.selectNavigationItem(R.id.nav_schedule)
        val schedule = await({ home.supportFragmentManager.findFragmentById(R.id.fragment) as? ScheduleFragment }, "the schedule tab")
        // tomorrow: today's Harbor hours may be over
        schedule.requireView().findViewById<ViewGroup>(R.id.calendar_layout).getChildAt(1).performClick()
        // the settings row shows the dasher's vehicle kind by its colour, not the old grey placeholder
        assertNotEquals(0xFF888888.toInt(), await({ (schedule.requireView().findViewById<ImageView>(R.id.vehicle_type_image).drawable as? ColorDrawable)?.color }, "the vehicle's icon"))
        // Opens the settings dialog, which the schedule fragment holds in its child fragment
        // manager under the tag looked up next.
        schedule.requireView().findViewById<android.view.View>(R.id.settings_button).performClick()
        val settings = await({ schedule.childFragmentManager.findFragmentByTag("DashSettingsDialog") as? DashSettingsDialog }, "the dash settings")
        val rows = { settings.recyclerView.run { measure(0, 0); layout(0, 0, 1080, 4000); (0 until childCount).map { getChildAt(it) } } }
        // Picks the first vehicle option, then taps the Downtown row to untick it before
        // confirming.
        await({ rows().firstNotNullOfOrNull { it.findViewById<android.widget.RadioGroup>(R.id.radioGroup)?.getChildAt(0) } }, "the vehicles").performClick()
        await({ rows().firstOrNull { it.findViewById<TextView>(R.id.keyTextView)?.text == "Downtown" } }, "the starting points").performClick()
        (settings.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the main looper's pending work so the confirmed settings reach the store before it
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(setOf(21), settings.settingsStore.unselectedIds)
        val list = schedule.requireView().findViewById<RecyclerView>(R.id.time_slot_recycler)
        // Once Downtown (21) is unticked, the named rows must be exactly one: Harbor's.
        await({ rows(list).mapNotNull { it.findViewById<TextView>(R.id.starting_point_name)?.text?.toString() }.takeIf { it == listOf("Harbor") } }, "the list without Downtown")
    }

    /**
     * Writes a dash straight into the server's store, bypassing the app. The object sets no id, so
     * the id read afterwards comes from the store's put.
     */
    private fun bookedDash(start: String, end: String) = JsonObject().apply {
        addProperty("dasher", "1001")
        addProperty("scheduled_start_time", start)
        addProperty("scheduled_end_time", end)
        add("starting_point", StartTest.server().store().find(DashRoutes.STARTING_POINTS, "21"))
        add("vehicle", StartTest.server().store().find(DashRoutes.VEHICLES, "7"))
    }.also { StartTest.server().store().put(DashRoutes.DASHES, it) }

    @Test
    fun aBookedDashIsEditedOrDeletedAndAStartedOneIsNotChanged() {
        StartTest.signInToHome(null)
        // Downtown's 17:00 to 21:00 slot tomorrow, in the device's zone
        val day = DateTime.now().plusDays(1).withTimeAtStartOfDay()
        // 18:00 to 20:00 local sits inside Downtown's 17:00 to 21:00 slot; both times are sent as
        // UTC ISO strings.
        val dash = bookedDash(day.withHourOfDay(18).withZone(DateTimeZone.UTC).toString(), day.withHourOfDay(20).withZone(DateTimeZone.UTC).toString())
        val id = dash.get("id").asString
        var screen = Robolectric.buildActivity(EditDashActivity::class.java, EditDashActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), id)).setup().get()
        // Waits until the start spinner's first choice is tomorrow's 17:00, the slot's start.
        // Selecting it moves the dash's start from 18:00 back an hour.
        val start = await({ screen.findViewById<android.widget.Spinner>(R.id.start_time_spinner).takeIf { (it.adapter?.getItem(0) as? DayKey)?.day?.millis == day.withHourOfDay(17).millis } }, "the start times from the slot's start")
        start.setSelection(0)
        // Lets the spinner's selection callback run before Save is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        screen.findViewById<android.view.View>(R.id.save_button).performClick()
        // The screen finishing is the sign that the save returned.
        await({ if (screen.isFinishing) true else null }, "the edit saved")
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // dash is the object bookedDash put in the store, so this sees the new start only if the
        // server updates that object in place.
        assertEquals(day.withHourOfDay(17).millis, DateTime.parse(dash.get("scheduled_start_time").asString).millis)

        screen = Robolectric.buildActivity(EditDashActivity::class.java, EditDashActivity.createIntent(screen, id)).setup().get()
        await({ screen.findViewById<android.widget.Spinner>(R.id.start_time_spinner).adapter }, "the start times")
        screen.findViewById<android.view.View>(R.id.delete_button).performClick()
        await({ if (screen.isFinishing) true else null }, "the dash deleted")
        assertNull(StartTest.server().store().find(DashRoutes.DASHES, id))

        // check_in_time marks this dash as started; it is added after the put, on the same object.
        val started = bookedDash("2030-01-01T18:00:00Z", "2030-01-01T20:00:00Z").apply { addProperty("check_in_time", "2030-01-01T18:00:00Z") }
        screen = Robolectric.buildActivity(EditDashActivity::class.java, EditDashActivity.createIntent(screen, started.get("id").asString)).setup().get()
        await({ screen.findViewById<android.widget.Spinner>(R.id.start_time_spinner).adapter }, "the start times")
        screen.findViewById<android.view.View>(R.id.save_button).performClick()
        // The probe waits for the save button to be visible again; then the start time must be
        // unchanged and the screen still open.
        await({ if (screen.findViewById<android.view.View>(R.id.save_button).visibility == android.view.View.VISIBLE) true else null }, "the refusal")
        assertEquals("2030-01-01T18:00:00Z", started.get("scheduled_start_time").asString)
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun shiftsFetchedWithinTenMinutesAreReadFromTheCacheAfterARestart() {
        StartTest.signInToHome(null)
        val dashes = DoorDashApp.getInstance().appComponent.dashManager
        // A first call through the manager, made before the dash below exists on the server.
        dashes.nextDash.blockingGet()
        val booked = bookedDash("2030-01-01T18:00:00Z", "2030-01-01T20:00:00Z").get("id").asString
        // a new process keeps the database only: the fetch time held in memory is gone
        val shifts = DashManager::class.java.getDeclaredField("shiftRepository").apply { isAccessible = true }.get(dashes)
        @Suppress("UNCHECKED_CAST")
        (ShiftRepository::class.java.getDeclaredField("updateTimeReference").apply { isAccessible = true }.get(shifts) as AtomicReference<Any?>).set(null)
        // The new dash was added after the first call, so a read from the cache must not hold it.
        // The dash is then removed, so the shared store is as it was for later tests.
        val cached = dashes.shifts.blockingGet()
        StartTest.server().store().remove(DashRoutes.DASHES, booked)
        assertTrue(cached.none { it.id == booked })
    }

    @Test
    fun aRotatedEditScreenStillDeletesItsDash() {
        StartTest.signInToHome(null)
        val id = bookedDash("2030-01-01T18:00:00Z", "2030-01-01T20:00:00Z").get("id").asString
        // recreate() rebuilds the activity after setup, as a rotation does; deleting must still
        // reach the server.
        val screen = Robolectric.buildActivity(EditDashActivity::class.java, EditDashActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), id)).setup().recreate().get()
        await({ screen.findViewById<android.widget.Spinner>(R.id.start_time_spinner).adapter }, "the start times after the rotation")
        screen.findViewById<android.view.View>(R.id.delete_button).performClick()
        await({ if (screen.isFinishing) true else null }, "the dash deleted")
        assertNull(StartTest.server().store().find(DashRoutes.DASHES, id))
    }
}
