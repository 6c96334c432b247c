/*
 * Runs one Robolectric test that drives the on-dash host from RestaurantDash.onDash along the way
 * to the store. It moves the device fix with DeviceLocation.fix and slides the confirm seek bar,
 * then checks both the dialogs and the server's stored delivery. Outside the geofence the test
 * gets a refusal dialog and a help dialog, and submitting the help dialog writes a support
 * request. Inside the geofence the arrival is recorded and PickupItemsFragment follows. Every wait
 * polls through DropOffDash.await, and the local server is started once for the class in the
 * companion object.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant

import android.graphics.Color
import android.view.View
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.RestaurantDash
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.delivery.DeviceLocation
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsFragment
import localserver.DashRoutes
import localserver.LocalServer
import localserver.SelfHelpRoutes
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

/**
 * Drive to store from the program's start (RestaurantDash): the seed dasher 1004 on dash 9701 with
 * the order d-701 accepted and not yet picked up; the on-dash screen shows the way to the store, and sliding to
 * confirm arrival is refused outside the store's geofence (the dasher can ask support for help) and
 * confirms the arrival inside it, and the pickup follows with the store's instructions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class GoingToRestaurantJobTest {

    @Test
    fun `on the way to the store the arrival is confirmed only inside the store's geofence`() {
        val app = RuntimeEnvironment.getApplication()
        RestaurantDash.onDash(server)

        val host = Robolectric.buildActivity(OnADashActivity::class.java, OnADashActivity.createIntent(app, "test")).setup().get()
        val screen = DropOffDash.await({
            // The fragment is searched among all of the host's fragments, and the wait lasts until
            // its store name is filled in, which shows the order's store data has been bound.
            host.supportFragmentManager.fragments.filterIsInstance<GoingToRestaurantFragment>().firstOrNull()?.view
                ?.takeIf { it.findViewById<TextView>(R.id.name).text.isNotEmpty() }
        }, "the way to the store")!!
        assertEquals("Green Bowl", screen.findViewById<TextView>(R.id.name).text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.instructions_text).text.contains("side door"))

        // the directions button shows its word, dark on its grey
        val directions = screen.findViewById<View>(R.id.navigation_button).findViewById<TextView>(R.id.action_text)
        // A positive height shows the label has been laid out; a colour other than white keeps the
        // word readable on the grey button.
        assertTrue(directions.height > 0 && directions.currentTextColor != Color.WHITE)
        // This is the server's live record, read again after each slide.
        val delivery = server.store().find(DashRoutes.DELIVERIES, "d-701")
        val tracker = DoorDashApp.getInstance().appComponent.getLocationTracker()
        val seekBar = screen.findViewById<SeekBar>(R.id.seek_bar)
        // The helper calls the listener's stop-tracking callback before setting the progress. It
        // then sets 10 before 100, because setting a SeekBar to the value it already has fires no
        // change callback; without the step, a second slide from 100 would do nothing.
        fun slide() {
            shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
            seekBar.progress = 10
            seekBar.progress = 100
        }
        // This fix lies outside the store's geofence.
        DeviceLocation.fix(tracker, 37.7793, -122.4193)
        slide()
        val refused = DropOffDash.await({ (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }, "the geofence warning")!!
        assertEquals(app.getString(R.string.go_to_restaurant_arrival_at_store_fail_title),
            refused.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The refused slide must not record the arrival on the server.
        assertFalse(delivery.has("dasher_confirmed_at_store_time"))

        // Need help: a reason is asked; "something else" needs a note, a GPS fault goes to support as it is.
        refused.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The identity check skips the refusal dialog, which can still be the latest one while the
        // help dialog opens.
        val help = DropOffDash.await({ (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== refused && it.isShowing } }, "the help dialog")!!
        val submit = help.getButton(AlertDialog.BUTTON_POSITIVE)
        // Submit stays disabled until a reason is chosen.
        assertFalse(submit.isEnabled)
        help.findViewById<RadioButton>(R.id.radio_button_other)!!.performClick()
        submit.performClick()
        // The "other" reason without a note is not sent, so the help dialog stays open.
        assertTrue(help.isShowing)
        help.findViewById<RadioButton>(R.id.radio_button_gps_inaccurate)!!.performClick()
        submit.performClick()
        // The wait ends at the first row in the support requests table, so the table is expected
        // to hold only this request.
        val supportRequest = DropOffDash.await({ server.store().table(SelfHelpRoutes.SUPPORT_REQUESTS).values.firstOrNull() }, "the support request")!!
        assertEquals("d-701", supportRequest["delivery"].asString)
        assertEquals("unable_mark_picked_up", supportRequest["event_category"].asString)
        assertEquals("gps_inaccurate", supportRequest["dasher_reasons"].asString)
        // A successful submission closes the help dialog.
        assertFalse(help.isShowing)

        // This fix lies inside the geofence, so the same slide now confirms the arrival.
        DeviceLocation.fix(tracker, 37.7902, -122.4007)
        slide()
        DropOffDash.await({ delivery["dasher_confirmed_at_store_time"] }, "the arrival at the store")
        val pickup = DropOffDash.await({ host.supportFragmentManager.findFragmentById(R.id.fragment) as? PickupItemsFragment }, "the pickup")!!
        // The pickup shows the store's instructions, as the server gives them for the order at the store.
        val instructions = DropOffDash.await({ pickup.view?.findViewById<RecyclerView>(R.id.instructions_list)?.takeIf { it.isShown && it.adapter?.itemCount == 1 } }, "the store's instructions")!!
        // Robolectric does not lay the list out on its own; measuring with 0 (an unspecified size)
        // and laying it out creates the row that getChildAt(0) reads.
        instructions.measure(0, 0)
        instructions.layout(0, 0, 1080, 1000)
        // The collapsed second line of the one instruction row carries the store's full text.
        assertEquals("Orders wait on the shelf by the side door.", instructions.getChildAt(0).findViewById<TextView>(R.id.instructions_line_2_collapsed).text.toString())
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
