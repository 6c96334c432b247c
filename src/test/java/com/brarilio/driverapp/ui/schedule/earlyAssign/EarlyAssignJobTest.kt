/*
 * Walks the early-assign flow from the home screen against a local server started once for the
 * class. claimTheOpenOrder activates dasher 1001 for Drive orders, opens the open orders from the
 * schedule tab and claims d-801 from its detail. One test checks the claim on the server; the
 * other claims and then gives the order back from the booked dash. Both claim the same order in
 * the shared store, so they run in name order, the unassign test first.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.schedule.EditDashActivity
import com.brarilio.driverapp.ui.schedule.ScheduleAdapter
import com.brarilio.driverapp.ui.schedule.ScheduleFragment
import com.brarilio.driverapp.ui.schedule.ScheduleJobsTest
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.EarlyAssignOrderDetailActivity
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.ClaimedDeliveryDialog
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.DeliveryViewHolder
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList.EarlyAssignOrdersActivity
import com.brarilio.driverapp.ui.schedule.earlyAssign.unassign.UnassignDialog
import localserver.AccountRoutes
import localserver.DashRoutes
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Early assign from the program's start: a dasher activated for Drive orders opens the open orders
 * from the schedule tab and claims one (the server books a dash over it); from the booked dash, a claimed
 * order is given back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class, ScheduleJobsTest.WeekdayPatterns::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
/**
 * NAME_ASCENDING puts aClaimedOrder… before aDriveOrder…, so the claim test finds d-801 without a
 * dasher again.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class EarlyAssignJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    private fun <T : Any> await(probe: () -> T?, what: String): T = StartTest.await({ probe() }, what)!!

    /**
     * Lays the list out on a 1080 by 4000 pixel box so its rows are attached. It returns the first
     * row whose view holder matches, or null so await tries again.
     */
    private fun RecyclerView.row(match: (RecyclerView.ViewHolder) -> Boolean): View? {
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }.firstOrNull { match(getChildViewHolder(it)) }
    }

    /** Opens the open orders from the schedule tab and claims d-801; gives the claimed dialog over its detail. */
    private fun claimTheOpenOrder(): ClaimedDeliveryDialog {
        val store = StartTest.server().store()
        // Set on the stored dasher before sign-in, so the app sees the activation when the home
        // screen loads.
        store.find(AccountRoutes.DASHERS, "1001").addProperty("is_activated_for_drive_orders", true)
        val home = Robolectric.buildActivity(MainActivity::class.java, StartTest.signInToHome(null)).setup().get()
        home.selectNavigationItem(R.id.nav_schedule)
        val schedule = await({ home.supportFragmentManager.findFragmentById(R.id.fragment) as? ScheduleFragment }, "the schedule tab")
        val list = schedule.requireView().findViewById<RecyclerView>(R.id.time_slot_recycler)
        // The footer row of the schedule list opens the open Drive orders.
        await({ list.row { it is ScheduleAdapter.FooterViewHolder } }, "the open Drive orders").performClick()

        // Robolectric does not launch started activities, so each next screen is built from the
        // intent the previous one started.
        val orders = Robolectric.buildActivity(EarlyAssignOrdersActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val orderList = orders.findViewById<RecyclerView>(R.id.scheduled_delivery_recycler)
        await({ orderList.row { it is DeliveryViewHolder } }, "the order d-801").performClick()
        // The detail was started for a result, so its intent comes from
        // nextStartedActivityForResult.
        val detail = Robolectric.buildActivity(EarlyAssignOrderDetailActivity::class.java,
            shadowOf(orders).nextStartedActivityForResult.intent).setup().get()
        val claim = detail.findViewById<View>(R.id.preassign_button)
        // Claims only after the pay is shown, so the order has loaded.
        await({ detail.findViewById<android.widget.TextView>(R.id.preassign_total_bottom).text.takeIf { it.isNotEmpty() } }, "the order's pay")
        claim.performClick()
        return await({ detail.supportFragmentManager.findFragmentByTag("ClaimedDeliveryDialog") as? ClaimedDeliveryDialog }, "the claimed dialog")
    }

    @Test
    fun aDriveOrderIsClaimedFromTheSchedule() {
        val store = StartTest.server().store()
        val claimed = claimTheOpenOrder()
        val detail = claimed.requireActivity()
        // Waits until the dialog's text is filled, then checks that it names the delivery
        // deadline.
        val words = await({ claimed.view?.findViewById<TextView>(R.id.order_confirmation_description)?.text?.takeIf { it.isNotEmpty() } }, "the claimed order's times")
        assertTrue(words.contains("Deliver it by "))
        val delivery = store.find(DashRoutes.DELIVERIES, "d-801")
        assertEquals("1001", delivery.get("dasher").asString)
        // The server books a dash over the claimed order; its start is read through the delivery's
        // shift_id.
        assertEquals("2030-01-02T17:30:00Z", store.find(DashRoutes.DASHES, delivery.get("shift_id").asString).get("scheduled_start_time").asString)
        // Dismissing the dialog finishes the detail with RESULT_OK.
        claimed.dismiss()
        await({ if (detail.isFinishing) true else null }, "the claim done")
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }

    /** Runs first (the class's methods run by name): it gives the order back for the claim test. */
    @Test
    fun aClaimedOrderIsUnassignedFromItsDash() {
        // delivery is the store's own record, read again after the unassign to see the dasher
        // removed.
        val delivery = StartTest.server().store().find(DashRoutes.DELIVERIES, "d-801")
        val claimed = claimTheOpenOrder().requireActivity()
        // Opens the edit screen of the dash the claim booked, found by the delivery's shift_id.
        val dash = Robolectric.buildActivity(EditDashActivity::class.java, EditDashActivity.createIntent(claimed, delivery.get("shift_id").asString)).setup().get()
        val deliveries = dash.findViewById<RecyclerView>(R.id.scheduled_delivery_recycler)
        await({ deliveries.row { it is DeliveryViewHolder } }, "the dash's order").performClick()
        val detail = Robolectric.buildActivity(EarlyAssignOrderDetailActivity::class.java, shadowOf(dash).nextStartedActivity).setup().get()
        // From a booked dash, the detail's button reads as the delete string, so it unassigns
        // rather than claims.
        await({ detail.findViewById<TextView>(R.id.preassign_text_bottom).text.takeIf { it.toString() == detail.getString(R.string.preassign_button_delete) } }, "the unassign button")
        detail.findViewById<View>(R.id.preassign_button).performClick()
        // The unassign dialog lives in the child fragment manager of the fragment in
        // R.id.fragment.
        val dialogs = detail.supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager
        val unassign = await({ dialogs.findFragmentByTag("UnassignDialog") as? UnassignDialog }, "the unassign dialog")
        // A filled title shows the projected rate has loaded before the unassign is confirmed.
        await({ unassign.view?.findViewById<TextView>(R.id.title)?.text?.takeIf { it.isNotEmpty() } }, "the projected rate")
        unassign.requireView().findViewById<View>(R.id.unassign_button).performClick()
        await({ if (detail.isFinishing) true else null }, "the unassign done")
        // An unassigned order ends the detail with RESULT_CANCELED, and the server's record loses
        // its dasher.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).resultCode)
        assertFalse(delivery.has("dasher"))
    }
}
