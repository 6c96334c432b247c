package com.brarilio.driverapp.ui.onDash.pauseLimit

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit
import localserver.DashRoutes
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Pausing a dash: the pause screen of a dash paused after declines counts down the minutes left;
 * resuming there resumes the dash on the server and goes back to the dash.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class PauseJobTest {

    @Test
    fun `a dash paused after declines counts down, resumes on the server and goes back to the dash`() {
        DropOffDash.onDash(server)
        val dash = pausedDash(remainingSeconds = 150)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pause = UpcomingDashState.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, pause).commitNow()

        val title = pause.requireView().findViewById<TextView>(R.id.title)
        DropOffDash.await({ title.text.toString().takeIf { it.contains("3") } }, "the minutes left")

        pause.requireView().findViewById<View>(R.id.button_resume_dash).performClick()
        DropOffDash.await({ if (dash.has("current_manual_assign_interval")) null else true }, "the resume")
        val opened = DropOffDash.await({ shadowOf(host).nextStartedActivity }, "the dash screen")
        assertEquals(OnADashActivity::class.java.name, opened.component!!.className)
    }

    /** The seed dash running for two more hours and paused after declines, as the app then reads it. */
    private fun pausedDash(remainingSeconds: Int): JsonObject {
        val dash = server.store().find(DashRoutes.DASHES, "9601")
        dash.addProperty("scheduled_end_time", Instant.now().truncatedTo(ChronoUnit.SECONDS).plusSeconds(7200).toString())
        dash.addProperty("allowed_ma_seconds", 300)
        dash.addProperty("remaining_ma_seconds", remainingSeconds)
        val interval = JsonObject()
        interval.addProperty("reason", "multiple_consecutive_declines_by_dasher")
        interval.addProperty("start_time", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
        dash.add("current_manual_assign_interval", interval)
        val dashManager = DoorDashApp.getInstance().appComponent.dispatcherModule
        dashManager.refreshShiftsOnline()
        DropOffDash.await({ dashManager.requireCurrentDash().map { true }.onErrorReturnItem(false).blockingGet().takeIf { it } }, "the paused dash")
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
