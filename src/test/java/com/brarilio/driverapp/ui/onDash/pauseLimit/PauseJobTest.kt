package com.brarilio.driverapp.ui.onDash.pauseLimit

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.experiment.Experiments
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.services.dash.DashService
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.ui.onDash.OnADashViewModel
import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV2
import com.brarilio.driverapp.ui.onDash.timeline.TimelineActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import java.time.temporal.ChronoUnit
import localserver.DashRoutes
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Pausing a dash: the dash screen of a dash paused after declines shows the pause, which counts
 * down the minutes left and opens the timeline; resuming there resumes the dash on the server and
 * goes back to the dash; ending it there opens its summary over the home. A resume the server refuses
 * on the pause-limit screen leaves its resume button for another try.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class PauseJobTest {

    @Test
    fun `a dash paused after declines counts down, opens the timeline, resumes on the server and goes back to the dash`() {
        val dash = pausedDash(remainingSeconds = 150)
        val host = Robolectric.buildActivity(OnADashActivity::class.java, OnADashActivity.createIntent(RuntimeEnvironment.getApplication(), "PauseJobTest")).setup().get()
        // The dash screen shows the pause of a dash paused after declines (the server's reason) while the experiment is on.
        val pause = DropOffDash.await({ host.supportFragmentManager.findFragmentById(R.id.fragment) as? UpcomingDashState }, "the pause screen")!!

        val title = pause.requireView().findViewById<TextView>(R.id.title)
        DropOffDash.await({ title.text.toString().takeIf { it.contains("3") } }, "the minutes left")

        pause.requireView().findViewById<View>(R.id.button_timeline).performClick()
        val timeline = DropOffDash.await({ shadowOf(host).nextStartedActivity }, "the timeline")
        assertEquals(TimelineActivity::class.java.name, timeline.component!!.className)

        pause.requireView().findViewById<View>(R.id.button_resume_dash).performClick()
        DropOffDash.await({ if (dash.has("current_manual_assign_interval")) null else true }, "the resume")
        val opened = DropOffDash.await({ shadowOf(host).nextStartedActivity }, "the dash screen")
        assertEquals(OnADashActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun `ending a dash paused after declines opens its summary over the home`() {
        val dash = pausedDash(remainingSeconds = 150)
        val host = Robolectric.buildActivity(OnADashActivity::class.java, OnADashActivity.createIntent(RuntimeEnvironment.getApplication(), "PauseJobTest")).setup().get()
        val pause = DropOffDash.await({ host.supportFragmentManager.findFragmentById(R.id.fragment) as? UpcomingDashState }, "the pause screen")!!
        // The dasher taps End once the pause is shown (before the dash loads the tap has no dash to end).
        DropOffDash.await({ pause.requireView().findViewById<TextView>(R.id.title).text.toString().takeIf { it.contains("3") } }, "the minutes left")
        pause.requireView().findViewById<View>(R.id.button_end_dash).performClick()
        val started = mutableListOf<Intent>()
        DropOffDash.await({ started.addAll(generateSequence { shadowOf(host).nextStartedActivity }); started.firstOrNull { it.component!!.className == DashSummaryActivityV2::class.java.name } }, "the summary")
        assertTrue(dash.has("check_out_time"))
        // The home, started first in a task of its own, replaces the ended dash's screen, so done on the summary shows it.
        assertEquals(listOf(MainActivity::class.java.name, DashSummaryActivityV2::class.java.name), started.map { it.component!!.className }.sorted())
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, started.first { it.component!!.className == MainActivity::class.java.name }.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    @Test
    fun `a resume the server refuses on the pause-limit screen leaves its resume button for another try`() {
        val dash = pausedDash(remainingSeconds = 150)
        val host = Robolectric.buildActivity(OnADashActivity::class.java, OnADashActivity.createIntent(RuntimeEnvironment.getApplication(), "PauseJobTest")).setup().get()
        DropOffDash.await({ host.supportFragmentManager.findFragmentById(R.id.fragment) as? UpcomingDashState }, "the pause screen")
        // The dash screen's signal for a dash with no declines left opens the pause-limit screen.
        ViewModelProvider(host).get(OnADashViewModel::class.java).emitNoDeclines()
        val limit = DropOffDash.await({ (host.supportFragmentManager.findFragmentById(R.id.fragment) as? PauseLimitFragment)?.takeIf { it.view != null } }, "the pause-limit screen")!!
        DropOffDash.await({ limit.requireView().findViewById<TextView>(R.id.secondary_text).text.takeIf { it.isNotEmpty() } }, "the loaded dash")
        // The pause has already ended on the server, which refuses the resume.
        dash.remove("current_manual_assign_interval")
        val resume = limit.requireView().findViewById<View>(R.id.resume_button)
        resume.performClick()
        assertFalse(resume.isEnabled)
        DropOffDash.await({ ViewModelProvider(limit).get(LimitPauseViewModel::class.java).resumeCompletedEvents.value }, "the refused resume")
        assertTrue(resume.isEnabled)
    }

    /**
     * The seed dasher 1004's dash (its order dropped off) running for two more hours and paused
     * after declines, as the app then reads it; the pause-after-declines experiment is on.
     */
    private fun pausedDash(remainingSeconds: Int): JsonObject {
        server.store().put("experiments", JsonParser.parseString(
            """{"id": "android_dx_pause_shift_after_declines_v3", "analytics_key": "pause_after_declines_on", "value": "treatment"}""").asJsonObject)
        Experiments().getExperimentSingle("android_dx_pause_shift_after_declines_v3").blockingGet()
        server.store().find(DashRoutes.DELIVERIES, "d-701").addProperty("actual_delivery_time", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
        val dash = server.store().find(DashRoutes.DASHES, "9701")
        dash.remove("check_out_time")
        dash.addProperty("scheduled_end_time", Instant.now().truncatedTo(ChronoUnit.SECONDS).plusSeconds(7200).toString())
        dash.addProperty("allowed_ma_seconds", 300)
        dash.addProperty("remaining_ma_seconds", remainingSeconds)
        val interval = JsonObject()
        interval.addProperty("reason", "multiple_consecutive_declines_by_dasher")
        interval.addProperty("start_time", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
        dash.add("current_manual_assign_interval", interval)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DashService::class.java), null)
        DasherSession.signIn(server, "1004")
        val dashManager = DoorDashApp.getInstance().appComponent.dashManager
        dashManager.refreshShiftsOnline()
        DropOffDash.await({ runCatching { dashManager.requireCurrentDash().blockingGet().customerNote }.getOrNull() }, "the paused dash")
        return dash
    }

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
}
