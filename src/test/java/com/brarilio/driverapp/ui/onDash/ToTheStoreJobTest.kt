/*
 * Runs the going-to-store and at-store screens under Robolectric against a local server that is
 * started once for the class. Each test seeds or reshapes orders in the server's store, then opens
 * a screen: either the going-to-store fragment in a bare activity, or the on-dash activity that
 * shows the batched pickup. It taps that screen's views and waits for the screen, the started
 * intents or the server's records to reach the expected state. pickUp drives one order's pickup
 * screen through the optional parking stall and the items check, and it returns once the server
 * records the pickup. All tests share the server and its records, so changes one test makes stay
 * for the next; the @After method undoes one of them.
 */
package com.brarilio.driverapp.ui.onDash

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.RestaurantDash
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.common.WordDrawable
import com.brarilio.driverapp.ui.onDash.common.HourlyPayInformationFragment
import com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffFragment
import com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreFragment
import com.brarilio.driverapp.ui.onDash.pickup.ItemListActivity
import com.brarilio.driverapp.ui.onDash.pickup.batchedPickup.BatchedPickupFragment
import com.brarilio.driverapp.ui.onDash.pickup.batchedPickup.BatchedPickupViewModel
import com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsFragment
import com.brarilio.driverapp.ui.onDash.pickupv2.atStore
import com.google.gson.JsonParser
import localserver.DashRoutes
import localserver.LocalServer
import org.junit.After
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
import org.robolectric.shadows.ShadowSettings

/**
 * On the way to the store (RestaurantDash: order d-701 to Green Bowl) the directions hand the route
 * to the map app the dasher chose, the dash's hourly pay explains itself and the store is called
 * through a masked number; at the store (atStore) the orders of one store are picked up together.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class ToTheStoreJobTest {

    @Test
    fun `with Waze chosen the directions open Waze at the store`() {
        RestaurantDash.onDash(server)
        // Sets the chosen map app before the screen opens; the directions tap below is expected to
        // follow that choice.
        DoorDashApp.getInstance().appComponent.getMapProviderController().setMapProvider(DoorDashApp.NavigationApp.MP_WAZE, "settings", true)
        // Reports the overlay permission as granted to the code under test.
        ShadowSettings.setCanDrawOverlays(true)
        val screen = openScreen()

        screen.requireView().findViewById<View>(R.id.directions_button).performClick()
        // Takes the next activity the screen's host was asked to start; the probe stays null until
        // the directions tap has started one.
        val maps = DropOffDash.await({ shadowOf(screen.requireActivity()).nextStartedActivity }, "the map app")!!
        assertEquals(Intent.ACTION_VIEW, maps.action)
        // The map link carries the store's printed address as the q parameter, percent-encoded
        // (spaces as %20, the comma as %2C). It is the same text openScreen waits to see on the
        // screen.
        assertEquals("https://www.waze.com/ul?q=480%20Market%20Street%2C%20Springfield", maps.dataString)
    }

    @Test
    fun `the hourly pay of the dash explains itself when tapped`() {
        // Gives d-701 a quoted hourly pay before the dash is set up; a unit_amount of 2450 with
        // two decimal places is the 24.50 the display string shows. The addition stays on d-701 in
        // the shared server for any test that runs after this one.
        server.store().find(DashRoutes.DELIVERIES, "d-701").add("dasher_pay_details", JsonParser.parseString("""{"actual_pay": 0,
            "quoted_pay_per_active_hour": {"unit_amount": 2450, "currency": "USD", "decimal_places": 2, "display_string": "$24.50"}}"""))
        RestaurantDash.onDash(server)
        val screen = openScreen()

        // The takeIf keeps the probe null while the widget is hidden, so the widget is only tapped
        // once it is shown.
        val widget = DropOffDash.await({ screen.requireView().findViewById<View>(R.id.hourly_pay_widget).takeIf { it.visibility == View.VISIBLE } }, "the hourly pay")!!
        widget.performClick()
        // The sheet is looked up by its tag among the screen's child fragments; each safe call
        // keeps the probe null until the dialog and its message view exist.
        val message = DropOffDash.await({
            (screen.childFragmentManager.findFragmentByTag("HourlyPayInformationFragment") as? HourlyPayInformationFragment)
                ?.dialog?.findViewById<TextView>(R.id.prism_sheet_message)?.text?.toString()
        }, "the hourly pay information")
        // The expected message is the fixed explanation string, not a text built from the pay
        // figures.
        assertEquals(screen.getString(R.string.earnings_current_dash_total_per_hour_info), message)
    }

    @Test
    fun `on the way the dasher calls the store through its masked number`() {
        RestaurantDash.onDash(server)
        // Registers an activity that answers ACTION_DIAL with a tel: scheme and the default
        // category. This lets the call intent resolve under Robolectric's package manager, which
        // lists no dialer of its own.
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.DialActivity")
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.addActivityIfNotPresent(dialer)
        packages.addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        val screen = openScreen()

        screen.requireView().findViewById<View>(R.id.mx_contact_view).findViewById<View>(R.id.call_button).performClick()
        // Drains the started activities in order, since the generated sequence ends at the first
        // null, and keeps the first dial intent, skipping any other activity the tap started.
        val call = DropOffDash.await({ generateSequence { shadowOf(screen.requireActivity()).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL } }, "the dialer")!!
        assertEquals("tel:+15555550191", call.dataString)
    }

    @Test
    fun `two orders of one store are listed together and each opens its own pickup`() {
        // Store fields shared by both orders. They carry the same store id, and the parking prompt
        // is shown with no stall entered yet, which the first pickup fills in.
        val store = """"dasher_confirmed_time": "2026-12-14T19:10:30Z", "store": {"id": "s-77", "name": "Taco Stand"}, "pickup_address": {"address": {"id": "a-77", "printable_address": "5 Pier Road", "lat": 37.79, "lng": -122.40},
            "dasher_parking_details": {"show_prompt": true, "prompt_input_text": ""}},
            "dynamic_pickup_time": "2026-12-14T19:30:00Z", "dynamic_delivery_time": "2026-12-14T20:00:00Z""""
        // The second call is given the task manager the first call returned, so both orders are
        // set up on it.
        val taskManager = atStore(server, "d-731", store)
        atStore(server, "d-732", store, taskManager)

        val host = Robolectric.buildActivity(
            OnADashActivity::class.java, OnADashActivity.createIntent(RuntimeEnvironment.getApplication(), "ToTheStoreJobTest")
        ).setup().get()
        // The probe stays null until the batch list has one child row per order.
        val list = DropOffDash.await({
            (host.supportFragmentManager.findFragmentById(R.id.fragment) as? BatchedPickupFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerview)
                ?.takeIf { it.childCount == 2 }
        }, "the batch")!!
        // The first row is taken to show the first delivery of the view model's list; the check on
        // the pickup's argument below confirms that the row order and the list order match.
        val first = ViewModelProvider(host).get(BatchedPickupViewModel::class.java).getDeliveries().value!![0].id
        list.getChildAt(0).findViewById<View>(R.id.pickup_button).performClick()

        val pickup = DropOffDash.await({ host.supportFragmentManager.findFragmentById(R.id.fragment) as? PickupItemsFragment }, "the order's pickup")!!
        assertEquals(first, pickup.requireArguments().getString(PickupItemsFragment.DELIVERY_ID_PARAM))

        // Picked up after the parking stall (asked once for the store) and the items check, the first order leaves the dasher at the batch, whose other
        // order is picked up next; the picked-up one shows its items; with both, the drop-off follows.
        pickUp(pickup, stall = "B12")
        // The batch shows the list it had until its reload marks the first order picked up (its check).
        val batch = DropOffDash.await({ (host.supportFragmentManager.findFragmentById(R.id.fragment) as? BatchedPickupFragment)
            ?.view?.findViewById<RecyclerView>(R.id.recyclerview)?.takeIf { it.childCount == 2 && it.getChildAt(0).findViewById<View>(R.id.check_image).visibility == View.VISIBLE } }, "the batch again")!!
        // single throws unless exactly one listed delivery differs from the first.
        val second = ViewModelProvider(host).get(BatchedPickupViewModel::class.java).getDeliveries().value!!.single { it.id != first }.id
        // The first row now holds the picked-up order, and tapping it starts the item list
        // activity instead of a pickup screen.
        batch.getChildAt(0).findViewById<View>(R.id.pickup_button).performClick()
        assertEquals(ItemListActivity::class.java.name, DropOffDash.await({ shadowOf(host).nextStartedActivity }, "the item list")!!.component!!.className)
        batch.getChildAt(1).findViewById<View>(R.id.pickup_button).performClick()
        // The pickup after a pickup goes back by a button that shows its word.
        DropOffDash.await({ (host.findViewById<Toolbar>(R.id.toolbar).navigationIcon as? WordDrawable)?.text?.takeIf { it == "Back" } }, "the back button's word")
        // The probe only accepts the pickup screen whose argument is the second order, so an
        // earlier pickup screen still in place is not picked up again.
        pickUp(DropOffDash.await({ (host.supportFragmentManager.findFragmentById(R.id.fragment) as? PickupItemsFragment)
            ?.takeIf { it.requireArguments().getString(PickupItemsFragment.DELIVERY_ID_PARAM) == second } }, "the second pickup")!!)
        // With both orders picked up, the host moves on to the drop-off screen.
        DropOffDash.await({ host.supportFragmentManager.findFragmentById(R.id.fragment) as? DroppingOffFragment }, "the drop-off")
    }

    /** Picks the order up on its pickup screen: the parking stall if given, the pickup button, then the items check. */
    private fun pickUp(pickup: PickupItemsFragment, stall: String? = null) {
        // The !! fails the test if the screen was opened without a delivery id argument.
        val id = pickup.requireArguments().getString(PickupItemsFragment.DELIVERY_ID_PARAM)!!
        // Waits until the screen has loaded its order, which shows as a non-empty customer name.
        DropOffDash.await({ pickup.view?.findViewById<TextView>(R.id.customer_name)?.text?.takeIf { it.isNotEmpty() } }, "the order")
        if (stall != null) {
            // The parking row's button opens the handoff dialog; the stall is typed into it and
            // submitted.
            pickup.requireView().findViewById<View>(R.id.parking_stall_view).findViewById<View>(R.id.instructions_action_button).performClick()
            val parking = DropOffDash.await({ pickup.childFragmentManager.findFragmentByTag("HandoffDialogFragment")?.view }, "the parking dialog")!!
            parking.findViewById<EditText>(R.id.handoff_input).setText(stall)
            parking.findViewById<View>(R.id.handoff_submit_button).performClick()
            // Waits until the server's record holds the submitted stall under pickup_address,
            // dasher_parking_details, prompt_input_text.
            DropOffDash.await({ server.store().find(DashRoutes.DELIVERIES, id).getAsJsonObject("pickup_address")
                .getAsJsonObject("dasher_parking_details")["prompt_input_text"]?.asString?.takeIf { it == stall } }, "the parking stall")
            // The server holds the stall before the app has its answer: the button acts once the screen, reloaded after the dialog, shows the stall.
            DropOffDash.await({ pickup.view?.findViewById<TextView>(R.id.parking_stall_number)?.text?.takeIf { it.toString() == stall } }, "the stall on the screen")
        }
        // The pickup button leads to the items check, which is found by its tag among the screen's
        // child fragments.
        pickup.requireView().findViewById<View>(R.id.action_button).performClick()
        DropOffDash.await({ pickup.childFragmentManager.findFragmentByTag("PickupMAndIFragment")?.view }, "the items check")!!
            .findViewById<View>(R.id.m_and_i_confirm_button).performClick()
        // The pickup counts as done only once the server's record has an actual_pickup_time for
        // the order.
        DropOffDash.await({ server.store().find(DashRoutes.DELIVERIES, id)["actual_pickup_time"] }, "the pickup of $id")
    }

    @Test
    fun `in a batch the order already picked up opens its item list`() {
        val store = """"dasher_confirmed_time": "2026-12-14T19:10:30Z", "store": {"id": "s-78", "name": "Pho Place"}, "pickup_address": {"address": {"printable_address": "9 Pier Road", "lat": 37.79, "lng": -122.40}}"""
        val taskManager = atStore(server, "d-741", store)
        // The second order is already picked up and carries one item, so its row should open the
        // item list rather than a pickup screen.
        atStore(server, "d-742", """$store, "actual_pickup_time": "2026-12-14T19:25:00Z", "items": [{"name": "Spring rolls", "quantity": 1}]""", taskManager)
        taskManager.setCurrentTask("d-7411")

        val host = Robolectric.buildActivity(
            OnADashActivity::class.java, OnADashActivity.createIntent(RuntimeEnvironment.getApplication(), "ToTheStoreJobTest")
        ).setup().get()
        val list = DropOffDash.await({
            (host.supportFragmentManager.findFragmentById(R.id.fragment) as? BatchedPickupFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerview)
                ?.takeIf { it.childCount == 2 }
        }, "the batch")!!
        // Finds the picked-up order's position in the view model's list and taps the row at that
        // index, taking the rows to follow the list order.
        val pickedUp = ViewModelProvider(host).get(BatchedPickupViewModel::class.java).getDeliveries().value!!.indexOfFirst { it.id == "d-742" }
        list.getChildAt(pickedUp).findViewById<View>(R.id.pickup_button).performClick()

        // Builds the item list from the intent the tap asked the host to start.
        val items = Robolectric.buildActivity(ItemListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val rows = items.findViewById<RecyclerView>(R.id.recycler_view)
        DropOffDash.await({ rows.adapter?.takeIf { it.itemCount == 2 } }, "the order's items")
        // measure(0, 0) passes an unspecified spec of size 0, and layout gives a 1080 by 2400
        // frame. Without this layout the list creates no child rows, childCount stays 0 and the
        // search below finds nothing.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 2400)
        // Searches the text of every TextView under every row, as collected by texts, for the
        // item's name.
        assertTrue((0 until rows.childCount).any { row -> texts(rows.getChildAt(row)).any { it.contains("Spring rolls") } })
        server.store().find(DashRoutes.DELIVERIES, "d-741").addProperty("actual_delivery_time", "2026-12-14T19:30:00Z")
    }

    /** atStore marks the dash's picked-up orders dropped off, the seed's d-602 too, which the next test's dash waits for. */
    @After
    fun keepTheSeedOrderOnTheDash() {
        server.store().find(DashRoutes.DELIVERIES, "d-602").remove("actual_delivery_time")
    }

    /**
     * Collects the text of every TextView in a view tree, depth first. EditText and Button are
     * TextViews too, so their text is included; a tree with no TextView gives an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The going-to-store screen of d-701, once it shows the store's address (the layout's placeholder text shows until then). */
    private fun openScreen(): GoingToStoreFragment {
        // A bare host activity, so only the going-to-store fragment is on screen.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = GoingToStoreFragment.newInstance("d-701")
        // commitNow adds the fragment synchronously, so its view exists before the wait begins.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The probe stays null while the address line shows any other text, such as the layout's
        // placeholder.
        StartTest.await({ screen.view?.takeIf { it.findViewById<TextView>(R.id.address_line_2).text.toString() == "480 Market Street, Springfield" } }, "the store")
        return screen
    }

    companion object {
        /**
         * One server for the whole class, set up with pointAppHere; every test reads and writes
         * its records.
         */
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
