/*
 * Drives on-dash screens against a LocalServer started once for the class, with the seed dasher
 * put on dash 9601 by DropOffDash.onDash. Each test edits the dash or delivery record in the
 * server's store. Where the dash itself changed, it refreshes the app's dash manager and waits for
 * the app to see the change. It then drives a screen and polls the store or the views until the
 * expected result shows up. The store's JsonObject records are the shared state: the screens
 * change them through the server, and the tests read the same objects back to confirm.
 */
package com.brarilio.driverapp.ui.onDash

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.onDash.pauseLimit.LimitPauseFragment
import com.brarilio.driverapp.ui.onDash.payBreakdown.PostDeliverySummaryFragment
import com.brarilio.driverapp.util.DateUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The on-dash tools from the program's start, on the seed dasher's dash (DropOffDash): extending
 * the dash from the host's menu, the pause sheet and the pay breakdown after a drop-off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class OnDashToolsJobTest {

    @Test
    fun `the menu's extend dash moves the dash's end to the half hour picked`() {
        DropOffDash.onDash(server)
        // The end is two whole hours ahead and the dash may extend one hour past it; the test then
        // expects two end-time rows, the first at end plus 30 minutes.
        val end = Instant.now().truncatedTo(ChronoUnit.HOURS).plus(2, ChronoUnit.HOURS)
        val dash = server.store().find(DashRoutes.DASHES, "9601")
        dash.addProperty("scheduled_end_time", end.toString())
        dash.addProperty("can_extend_until", end.plus(1, ChronoUnit.HOURS).toString())
        val dashManager = DoorDashApp.getInstance().appComponent.dashManager
        // Refreshing makes the dash manager fetch the edited dash before the menu is opened.
        dashManager.refreshShiftsOnline()
        // runCatching turns a failed requireCurrentDash into null, so the poll retries instead of
        // throwing.
        DropOffDash.await({ runCatching { dashManager.requireCurrentDash().blockingGet().completedTime }.getOrNull() }, "the extendable dash")

        val host = onADash()
        shadowOf(host).clickMenuItem(R.id.action_extend_dash)
        val dialog = DropOffDash.await({ (host.supportFragmentManager.findFragmentByTag("ExtendDashDialog") as? DialogFragment)?.dialog }, "the extend dialog")!!
        // The time rows appear after the dialog does, so the poll waits for at least one child.
        val times = DropOffDash.await({ dialog.findViewById<LinearLayout>(R.id.time_picker).takeIf { it.childCount > 0 } }, "the end times")!!
        assertEquals(2, times.childCount)
        // A row shows its end time only.
        assertEquals(listOf(DateUtils.formatTime12(Date.from(end.plus(30, ChronoUnit.MINUTES)))),
            (times.getChildAt(0) as ViewGroup).children.filterIsInstance<TextView>().map { it.text.toString() }.toList())

        // Clicking the first row picks end plus 30 minutes; the dash record is then polled until
        // the server has written that time.
        times.getChildAt(0).performClick()
        DropOffDash.await({ dash["scheduled_end_time"].asString.takeIf { it == end.plus(30, ChronoUnit.MINUTES).toString() } }, "the extension")
        DropOffDash.await({ if (host.supportFragmentManager.findFragmentByTag("ExtendDashDialog") == null) true else null }, "the dialog to close")
    }

    @Test
    fun `a dash paused for a lost location asks for the location settings and resumes on the server`() {
        DropOffDash.onDash(server)
        val dash = server.store().find(DashRoutes.DASHES, "9601")
        // An open manual assign interval with the lost_dasher_location reason gives the dash its
        // lost-location pause.
        dash.add("current_manual_assign_interval", JsonObject().apply {
            addProperty("reason", "lost_dasher_location")
            addProperty("start_time", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
        })
        val dashManager = DoorDashApp.getInstance().appComponent.dashManager
        dashManager.refreshShiftsOnline()
        DropOffDash.await({ runCatching { dashManager.requireCurrentDash().blockingGet().customerNote }.getOrNull() }, "the paused dash")

        // A bare AppCompatActivity hosts the sheet, so the fragment runs outside the on-dash
        // screen.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = LimitPauseFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitNow()
        // ifEmpty turns blank text into null, so the poll waits until the message is filled in.
        val text = DropOffDash.await({ sheet.view?.findViewById<TextView>(R.id.primary_text)?.text?.toString()?.ifEmpty { null } }, "the pause message")
        assertEquals(host.getString(R.string.dash_pause_lost_location), text)

        sheet.requireView().findViewById<View>(R.id.action_button).performClick()
        // Robolectric records the started intent instead of opening the settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(host).nextStartedActivity.action)
        sheet.requireView().findViewById<View>(R.id.resume_button).performClick()
        // The resume counts as done once the server has removed the interval from the dash record.
        DropOffDash.await({ if (dash.has("current_manual_assign_interval")) null else true }, "the resume")
    }

    @Test
    @Config(qualifiers = "w411dp-h1500dp") // a screen tall enough for every line of the sheet
    fun `after the drop-off the pay breakdown lists the base pay and the total`() {
        DropOffDash.onDash(server)
        val delivery = server.store().find(DashRoutes.DELIVERIES, "d-601")
        delivery.addProperty("actual_delivery_time", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
        // Amounts are in cents, 950 total and 650 base, with the display strings the sheet is
        // expected to show.
        delivery.add("dasher_pay_details", JsonParser.parseString("""{"actual_pay": 950, "base_pay": 650,
            "actual_pay_monetary_fields": {"unit_amount": 950, "currency": "USD", "decimal_places": 2, "display_string": "$9.50"},
            "base_pay_monetary_fields": {"unit_amount": 650, "currency": "USD", "decimal_places": 2, "display_string": "$6.50"}}"""))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = PostDeliverySummaryFragment.newInstance("d-601", host.supportFragmentManager)

        // Waits for a total that starts with a dollar sign, so any text shown before the pay loads
        // does not match.
        val total = DropOffDash.await({ sheet.view?.findViewById<TextView>(R.id.total_pay_amount)?.text?.toString()?.takeIf { it.startsWith("\$") } }, "the total")
        assertEquals("\$9.50", total)
        val lines = sheet.requireView().findViewById<RecyclerView>(R.id.pay_breakdown_recycler)
        // Collects the text of every row, nested views included, and waits until at least one text
        // is found.
        val texts = DropOffDash.await({ (0 until lines.childCount).flatMap { texts(lines.getChildAt(it)) }.takeIf { it.isNotEmpty() } }, "the pay lines")!!
        assertTrue(texts.toString(), texts.contains(host.getString(R.string.delivery_pay_breakdown_base_pay_v1)) && texts.contains("\$6.50"))
    }

    /**
     * Depth-first walk; views that are neither text nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Launches the on-dash host with the intent built by createIntent for this test.
     */
    private fun onADash(): OnADashActivity = Robolectric.buildActivity(
        OnADashActivity::class.java, OnADashActivity.createIntent(RuntimeEnvironment.getApplication(), "OnDashToolsJobTest")
    ).setup().get()

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The started server is kept for every test and for stopServer; pointAppHere is
            // chained on it before it is stored.
            server = LocalServer.start().pointAppHere()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
