package com.brarilio.driverapp.ui.onDash.postDash

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.experiment.Experiments
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.services.dash.DashService
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivity
import com.brarilio.driverapp.ui.deliveryissues.DeliveryIssuesActivity
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.ui.onDash.timeline.TimelineActivity
import com.brarilio.driverapp.util.isSupplyCrisisShift
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import localserver.DashRoutes
import localserver.LocalServer
import localserver.PauseRoutes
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Ending a dash from the dash options (the timeline's end dash, confirmed in the end-dash dialog)
 * checks the dash out on the server and opens the dash summary with the server's pay, deliveries
 * and dash time: the seed dasher 1004 on dash 9701, whose order d-701 is dropped off. The post-dash
 * experiment picks the summary screen (on: V3, off: V2). Ending it from the "Resume dash" of the home's dashboard, or
 * of the drawer's, opens that one summary alone; a second dash, started with dash now after, is the one it ends next.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class DashSummaryJobTest {

    @Test
    fun `ending the dash from the dash options shows the dash's pay, deliveries and time from the server`() {
        val summary = Robolectric.buildActivity(DashSummaryActivityV3::class.java, endDash("treatment", DashSummaryActivityV3::class.java)).setup().get()
        val total = DropOffDash.await({ summary.findViewById<TextView>(R.id.total_dash_price).takeIf { it.text.startsWith("\$") } }, "the dash's total")!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the total counts up over 400 ms
        assertEquals("\$8.25", total.text.toString())
        assertEquals(summary.resources.getQuantityString(R.plurals.dash_summary_delivery_count_cap, 1, 1),
            summary.findViewById<TextView>(R.id.completed_total_deliveries_information).text.toString())
        assertTrue(summary.findViewById<TextView>(R.id.completed_dash_time_and_duration).text.endsWith(" 2 hr 15 min"))
        // d-701 was dropped off long past its quoted time: done opens the delivery issues
        summary.findViewById<View>(R.id.done_button).performClick()
        assertEquals(DeliveryIssuesActivity::class.java.name, DropOffDash.await({ shadowOf(summary).nextStartedActivity }, "the delivery issues")!!.component!!.className)
    }

    @Test
    fun `with the post-dash experiment off, ending the dash opens the plain summary with the server's pay, deliveries and time`() {
        val summary = Robolectric.buildActivity(DashSummaryActivityV2::class.java, endDash("control", DashSummaryActivityV2::class.java)).setup().get()
        val total = DropOffDash.await({ summary.findViewById<TextView>(R.id.total_dash_price).takeIf { it.text.isNotEmpty() } }, "the dash's total")!!
        assertEquals("\$8.25", total.text.toString())
        assertEquals(summary.resources.getQuantityString(R.plurals.dash_summary_delivery_count_cap, 1, 1),
            summary.findViewById<TextView>(R.id.completed_total_deliveries_information).text.toString())
        assertTrue(summary.findViewById<TextView>(R.id.completed_dash_time_and_duration).text.endsWith(" 2.0 hr")) // whole hours of 2 h 15 min
    }

    @Test
    fun `a dash over on the dash screen opens the plain summary while the post-dash experiment is off`() {
        onDash("control", endsAt = Instant.now().minusSeconds(60))
        val host = Robolectric.buildActivity(OnADashActivity::class.java, OnADashActivity.createIntent(RuntimeEnvironment.getApplication(), "DashSummaryJobTest")).setup().get()
        val summary = DropOffDash.await({ shadowOf(host).nextStartedActivity }, "the dash summary")!!
        assertEquals(DashSummaryActivityV2::class.java.name, summary.component!!.className)
    }

    @Test
    fun `ending the dash from the home's resume card in the end-dash dialog opens the one summary the experiment picks`() {
        endDashFromHome("treatment", dialog = true, DashSummaryActivityV3::class.java)
    }

    @Test
    fun `ending the dash from the home's resume card without the dialog opens the one summary the experiment picks`() {
        endDashFromHome("control", dialog = false, DashSummaryActivityV2::class.java)
    }

    @Test
    fun `ending the dash from the drawer's dashboard in the end-dash dialog opens the one summary the experiment picks`() {
        endDashFromHome("control", dialog = true, DashSummaryActivityV2::class.java, drawer = true)
    }

    @Test
    fun `ending the dash from the drawer's dashboard without the dialog opens the one summary and leaves no spinner`() {
        endDashFromHome("treatment", dialog = false, DashSummaryActivityV3::class.java, drawer = true)
    }

    @Test
    fun `a failed checkout from the drawer's dashboard shows the server's error and leaves no spinner`() {
        endDashFromHome("treatment", dialog = false, null, drawer = true)
    }

    @Test
    fun `a second dash started after the first one ended is the one the home ends`() {
        endDashFromHome("control", dialog = false, DashSummaryActivityV2::class.java)
        DasherSession.reportLocation(37.78, -122.41)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get()
        DropOffDash.await({ home.findViewById<View>(R.id.dash_now_button)?.takeIf { it.isShown } }, "dash now")!!.performClick()
        val dashNow = Robolectric.buildActivity(DashNowActivity::class.java, DropOffDash.await({ shadowOf(home).nextStartedActivity }, "the dash-now screen")).setup().get()
        DropOffDash.await({ dashNow.findViewById<RecyclerView>(R.id.timeslots_container)?.layoutManager?.findViewByPosition(0) }, "the end times")!!.performClick()
        dashNow.findViewById<View>(R.id.start_dash_button).performClick()
        val second = DropOffDash.await({ server.store().table(DashRoutes.DASHES).values.firstOrNull { it.get("dasher").asString == "1004" && it.get("id").asString != "9701" && it.has("check_in_time") } }, "the second dash")!!
        controller.pause().stop().destroy()
        endDashFromHome("control", dialog = true, DashSummaryActivityV2::class.java, dash = second)
        assertTrue(second.has("check_out_time"))
    }

    /**
     * Ends [dash] (9701 unless given), paused for a supply crisis, from the "Resume dash" of the home's dashboard or, with [drawer], of the
     * one the drawer opens after another page: Downtown, busy in the seed, asks in the end-dash [dialog]; not busy and
     * without peak pay it does not. One [summary] starts, and the home once at most; without a [summary] the server
     * refuses the checkout (d-701 not dropped off) and its error shows. No dialog stays (spinner or error alert); the server's data as it was.
     */
    private fun endDashFromHome(experiment: String, dialog: Boolean, summary: Class<*>?, drawer: Boolean = false, dash: JsonObject = onDash(experiment)) {
        if (summary == null) server.store().find(DashRoutes.DELIVERIES, "d-701").remove("actual_delivery_time")
        dash.add("current_manual_assign_interval", JsonParser.parseString("""{"reason": "supply_crisis"}"""))
        // The home shows the app's stored dash first: the app has the pause before the home opens.
        val dashManager = DoorDashApp.getInstance().appComponent.dashManager
        dashManager.refreshShiftsOnline()
        DropOffDash.await({ runCatching { dashManager.requireCurrentDash().blockingGet() }.getOrNull()
            ?.takeIf { it.id == dash.get("id").asString && isSupplyCrisisShift(it) } }, "the paused dash")
        val busyness = server.store().find(DashRoutes.STARTING_POINTS, "21").getAsJsonArray("vehicle_dash_status").map { it.asJsonObject }
        val peakPay = if (dialog) null else server.store().remove(PauseRoutes.PAY_CAMPAIGNS, "61")
        if (!dialog) busyness.forEach { it.addProperty("busyness_status", "not_busy") }
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val home = controller.get()
            if (drawer) listOf(R.id.nav_settings, R.id.nav_dashboard).forEach {
                home.onNavigationItemSelected(home.findViewById<NavigationView>(R.id.nav_view).menu.findItem(it))
                shadowOf(Looper.getMainLooper()).idle()
            }
            val resume = DropOffDash.await({ home.findViewById<View>(R.id.resume_button).takeIf { it.isShown } }, "resume dash")!!
            shadowOf(home).clearNextStartedActivities() // the dash screen, which the home opens on start while a dash is on
            resume.performClick()
            if (dialog) DropOffDash.await({
                home.supportFragmentManager.fragments.firstNotNullOfOrNull { (it.childFragmentManager.findFragmentByTag("EndDashConfirmationDialog") as? DialogFragment)?.dialog }
                    ?.findViewById<TextView>(R.id.primary_action_button)?.takeIf { it.text == home.getString(R.string.button_end_dash) }
            }, "the end-dash dialog")!!.performClick()
            val started = mutableListOf<String>()
            if (summary == null) DropOffDash.await({ ShadowToast.showedToast("Deliveries on this dash are not done.").takeIf { it } }, "the server's error")
            else DropOffDash.await({ started.addAll(generateSequence { shadowOf(home).nextStartedActivity }.map { it.component!!.className }); started.firstOrNull { it.contains("DashSummary") } }, "the summary")
            shadowOf(Looper.getMainLooper()).idle()
            started.addAll(generateSequence { shadowOf(home).nextStartedActivity }.map { it.component!!.className })
            assertEquals(listOfNotNull(summary?.name), started.filter { it.contains("DashSummary") })
            assertTrue(started.toString(), started.count { it == MainActivity::class.java.name } <= 1)
            assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
            controller.pause().stop().destroy() // the home closed: a later one alone opens the next summary
        } finally {
            dash.remove("current_manual_assign_interval")
            busyness.forEach { it.addProperty("busyness_status", "busy") }
            peakPay?.let { server.store().put(PauseRoutes.PAY_CAMPAIGNS, it) }
        }
    }

    /** Ends dash 9701 (checked in 2 h 15 min ago) with the post-dash experiment set to [experiment]; the intent of the summary [screen] started. */
    private fun endDash(experiment: String, screen: Class<*>): Intent {
        val dash = onDash(experiment)

        val timeline = Robolectric.buildActivity(TimelineActivity::class.java).setup().get()
        val list = timeline.findViewById<RecyclerView>(R.id.timeline_container)
        DropOffDash.await({
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2400)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(timeline.getString(R.string.button_end_dash)) }
        }, "the end dash option")!!.performClick()
        val confirm = DropOffDash.await({
            val dialog = timeline.supportFragmentManager.fragments.firstNotNullOfOrNull {
                it.childFragmentManager.findFragmentByTag("EndDashConfirmationDialog") as? DialogFragment }?.dialog
            dialog?.findViewById<TextView>(R.id.primary_action_button)?.takeIf { it.visibility == View.VISIBLE && it.text == timeline.getString(R.string.button_end_dash) }
        }, "the end-dash confirmation")!!
        // The body names the dash's starting point; the cancel button's text has no placeholder left.
        assertTrue(confirm.rootView.findViewById<TextView>(R.id.dialog_primary_text).text.contains("Downtown"))
        assertFalse(confirm.rootView.findViewById<TextView>(R.id.secondary_action_button).text.contains("%"))
        confirm.performClick()

        val started = mutableListOf<String>()
        val summaryIntent = DropOffDash.await({
            generateSequence { shadowOf(timeline).nextStartedActivity }.onEach { started.add(it.component!!.className) }.firstOrNull { it.component?.className == screen.name }
        }, "the dash summary")!!
        // The summary and the home each start once.
        shadowOf(Looper.getMainLooper()).idle()
        started.addAll(generateSequence { shadowOf(timeline).nextStartedActivity }.map { it.component!!.className })
        assertEquals(listOf(MainActivity::class.java.name, screen.name), started.sorted())
        assertTrue(dash.has("check_out_time"))
        return summaryIntent
    }

    /**
     * Signs in the seed dasher 1004 on dash 9701 (checked in 2 h 15 min ago, its order d-701
     * dropped off for $8.25, ending at [endsAt] if given) with the post-dash experiment set to
     * [experiment]; the server's dash, once the app has it.
     */
    private fun onDash(experiment: String, endsAt: Instant? = null): JsonObject {
        val store = server.store()
        store.put("experiments", JsonParser.parseString(
            """{"id": "android_dx_post_dash_experience_v1", "analytics_key": "post_dash_on", "value": "$experiment"}""").asJsonObject)
        Experiments().getExperimentSingle("android_dx_post_dash_experience_v1").blockingGet()
        val dash = store.find(DashRoutes.DASHES, "9701")
        dash.remove("check_out_time")
        dash.addProperty("check_in_time", Instant.now().truncatedTo(ChronoUnit.SECONDS).minus(135, ChronoUnit.MINUTES).toString())
        endsAt?.let { dash.addProperty("scheduled_end_time", it.truncatedTo(ChronoUnit.SECONDS).toString()) }
        store.find(DashRoutes.DELIVERIES, "d-701").apply {
            addProperty("actual_delivery_time", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
            addProperty("dasher_offered_pay", 825)
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DashService::class.java), null)
        DasherSession.signIn(server, "1004")
        val dashManager = DoorDashApp.getInstance().appComponent.dashManager
        dashManager.refreshShiftsOnline()
        DropOffDash.await({ runCatching { dashManager.requireCurrentDash().blockingGet().id }.getOrNull() }, "the dash")
        return dash
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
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
