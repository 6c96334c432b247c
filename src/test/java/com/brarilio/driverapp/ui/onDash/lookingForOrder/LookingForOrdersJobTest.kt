package com.brarilio.driverapp.ui.onDash.lookingForOrder

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.onDash.DashState
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.ui.onDash.queue.ShadowQueueJobTest
import com.brarilio.driverapp.ui.selfHelp.NotGettingDeliveriesDialog
import com.brarilio.driverapp.ui.selfHelp.SelfHelpActivity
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
import org.robolectric.annotation.GraphicsMode

/**
 * From the program's start: the dasher signs in and is on a dash with no order; the on-dash screen
 * looks for orders and lists the hot spots of the dash's starting point with the minutes to their
 * refresh, its banner shows the dasher's active challenge there, and a hot spot's route button hands
 * its place to the navigation app. Self-help's "not getting deliveries" refreshes the dash and points
 * the dasher to the hot spots.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class LookingForOrdersJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    @Test
    fun theHotSpotsOfTheDashStartingPointAreListedAndRouted() {
        val dash = ShadowQueueJobTest.startDash()
        // A delivery of this dash dropped off earlier: the header shows what the dash has earned.
        StartTest.server().store().put("deliveries", com.google.gson.JsonObject().apply {
            addProperty("dasher", "1001"); addProperty("shift_id", dash)
            addProperty("actual_delivery_time", "2026-01-01T17:30:00Z"); addProperty("dasher_offered_pay", 650)
        })
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(OnADashActivity::class.java, OnADashActivity.createIntent(app, "test")).setup().get()
        val list = StartTest.await({
            screen.findViewById<RecyclerView>(R.id.hotspot_recycler_view)?.takeIf { it.adapter?.itemCount == 2 }
        }, "the hot spots")!!
        // The cards scroll sideways, one in view: each is bound as the list binds it.
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val cards = (0 until 2).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { holder -> adapter.bindViewHolder(holder, it) }.itemView }
        assertEquals(listOf("Market Street", "Union Square"), cards.map { it.findViewById<TextView>(R.id.title).text.toString() })
        // The server asks again in ten minutes: the count starts below that.
        assertEquals(screen.getString(R.string.hotspot_refresh_time, 9L), screen.findViewById<TextView>(R.id.refresh_time_info).text.toString())
        // The banner shows the dasher's active challenge at the starting point once fetched, not its completed one.
        StartTest.await({ screen.findViewById<TextView>(R.id.challenge_title).text.takeIf { it.toString() == "Complete 20 deliveries" } }, "the active challenge")
        assertEquals("12 of 20", screen.findViewById<TextView>(R.id.deliveries_completed_text).text.toString())
        StartTest.await({ screen.findViewById<TextView>(R.id.hotspot_earnings_text).text.takeIf { it.toString() == "$6.50" } }, "the dash's earnings")

        // the list shows its first card
        assertTrue(list.getChildAt(0).height > 0)
        cards[0].findViewById<android.view.View>(R.id.navigation_button).performClick()
        val route = StartTest.await({ shadowOf(screen).nextStartedActivity }, "the route")
        assertTrue(route.dataString!!.contains("37.789,-122.401"))

        // a scroll that settles while the list shows no card selects nothing and does not crash
        list.layoutManager!!.removeAllViews()
        val scrollState = RecyclerView::class.java.getDeclaredMethod("setScrollState", Int::class.java).apply { isAccessible = true }
        scrollState(list, RecyclerView.SCROLL_STATE_DRAGGING)
        scrollState(list, RecyclerView.SCROLL_STATE_IDLE)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the dialog's words are measured
    fun notGettingDeliveriesRefreshesTheDashAndPointsToTheHotSpots() {
        ShadowQueueJobTest.startDash()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, SelfHelpActivity::class.java).putExtra("EXTRA_DASH_STATE", DashState.DASH_STATE_LOOKING_FOR_DELIVERIES)
        val help = Robolectric.buildActivity(SelfHelpActivity::class.java, intent).setup().get()
        StartTest.await({ help.findViewById<View>(R.id.not_getting_deliveries)?.takeIf { it.hasOnClickListeners() } }, "the waiting options")!!
            .performClick()
        // the dasher's location, orders and state are refreshed; with no order the dasher is sent to the hot spots
        assertEquals(app.getString(R.string.self_help_not_getting_deliveries_go_to_hotspots), StartTest.await({
            (help.supportFragmentManager.findFragmentByTag("NotGettingDeliveriesDialog") as? NotGettingDeliveriesDialog)
                ?.view?.findViewById<TextView>(R.id.description)?.text?.toString()?.takeIf { it.isNotEmpty() }
        }, "the check's result"))
        val button = help.supportFragmentManager.findFragmentByTag("NotGettingDeliveriesDialog")!!.requireView().findViewById<TextView>(R.id.continue_button)
        StartTest.await({ button.takeIf { !it.isLayoutRequested && it.lineCount == 1 } }, "the button's word laid out on the dialog's width")
    }
}
