/*
 * Drives the whole on-dash activity under Robolectric against a local server to test three
 * at-store flows: confirming items and picking up, showing the order to the store, and the wait
 * survey. Each test first seeds its order with atStore, then builds OnADashActivity. It then polls
 * with DropOffDash.await until the expected views, fragments or server fields appear, since
 * loading and server calls finish asynchronously. One server is started for the class and shared
 * by the tests.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeSummaryActivity
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffFragment
import com.google.gson.JsonParser
import localserver.DashRoutes
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The pickup at the store from the program's start: the dasher (1002) on the seed's dash, its
 * drop-offs done, has accepted another order (d-701) and arrived at its store; the on-dash host shows the
 * unified pickup screen, which takes the parking stall and the packages' scan, places the order the dasher places,
 * confirms the items and picks the order up against the local server (the drop-off follows), and shows the order's items to the store (back returns
 * to the pickup).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class PickupAtStoreJobTest {

    @Test
    fun `the dasher at the store confirms the items and picks the order up`() {
        // The order is one the dasher places, needs a barcode scan and prompts for a parking stall
        // with an empty entry, so the screen must pass through each of these steps before the
        // pickup is offered.
        atStore(server, "d-701", """"dasher_confirmed_time": "2026-12-14T19:10:30Z", "order_protocol": "DASHER_PLACE", "items": [{"name": "Burrito", "quantity": 2}, {"name": "Salsa", "quantity": 1}], "item_count": 3,
            "barcode_scanning_required": true, "pickup_address": {"address": {"id": "a-71", "printable_address": "5 Main St", "lat": 37.79, "lng": -122.40},
            "dasher_parking_details": {"show_prompt": true, "prompt_input_text": ""}}""")
        // setup() takes the activity through creation to resume, so the host can pick the screen
        // the seeded state calls for.
        val dash = Robolectric.buildActivity(OnADashActivity::class.java,
            OnADashActivity.createIntent(RuntimeEnvironment.getApplication(), "test")).setup().get()
        // The fragment is looked up by its class's simple name as tag; await keeps polling until
        // the safe cast yields a non-null screen.
        val screen = DropOffDash.await({
            dash.supportFragmentManager.findFragmentByTag(PickupItemsFragment::class.java.simpleName) as? PickupItemsFragment
        }, "the pickup screen")!!
        // Found once and reused below: the same button's title moves from placing the order to
        // picking it up.
        val action = DropOffDash.await({ screen.view?.findViewById<Button>(R.id.action_button) }, "the pickup button")!!
        DropOffDash.await({ screen.view?.findViewById<TextView>(R.id.customer_name)?.text?.takeIf { it.isNotEmpty() } }, "the customer")
        // The items row counts the order's items, and More lists them.
        val items = screen.requireView().findViewById<View>(R.id.order_items_view)
        // Polled because the title is filled only once the delivery is bound to the view.
        DropOffDash.await({ items.findViewById<TextView>(R.id.items_title).text.takeIf { it.toString() == "3 items" } }, "the items count")
        items.findViewById<View>(R.id.expand_button).performClick()
        // The list gets an explicit measure and a 1080 by 4000 layout so the RecyclerView creates
        // child views; position 1 is Salsa, the second seeded item.
        val list = items.findViewById<RecyclerView>(R.id.item_list_expanded).apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        assertEquals("Salsa", list.getChildAt(1)?.findViewById<TextView>(R.id.order_item_name)?.text)
        // The store's contact row names the store.
        DropOffDash.await({ screen.view?.findViewById<View>(R.id.mx_contact_view)?.findViewById<TextView>(R.id.instructions_title)?.text?.takeIf { it.toString() == "Taco Stand" } }, "the store's contact row")

        // The parking stall is kept on the store's address; the packages are scanned (the summary sends them).
        screen.requireView().findViewById<View>(R.id.parking_stall_view).findViewById<View>(R.id.instructions_action_button).performClick()
        val parking = DropOffDash.await({ screen.childFragmentManager.findFragmentByTag("HandoffDialogFragment")?.view }, "the parking dialog")!!
        parking.findViewById<EditText>(R.id.handoff_input).setText("Stall 4")
        parking.findViewById<View>(R.id.handoff_submit_button).performClick()
        // The stall is read back from the server's copy of d-701, so the check proves the submit
        // reached pickup_address's parking details.
        DropOffDash.await({ server.store().find(DashRoutes.DELIVERIES, "d-701").getAsJsonObject("pickup_address")
            .getAsJsonObject("dasher_parking_details")["prompt_input_text"]?.asString?.takeIf { it == "Stall 4" } }, "the parking stall")
        screen.requireView().findViewById<View>(R.id.barcode_scan_view).findViewById<View>(R.id.instructions_action_button).performClick()
        // Robolectric records the activity started for a result instead of launching it, so the
        // test takes its intent from the shadow.
        val summary = DropOffDash.await({ shadowOf(dash).nextStartedActivityForResult }, "the barcode summary")!!.intent
        assertEquals(BarcodeSummaryActivity::class.java.name, summary.component!!.className)
        // Feeding RESULT_OK back through the shadow hands the host the summary's result; the edit
        // button then showing marks the scan step as done.
        shadowOf(dash).receiveResult(summary, Activity.RESULT_OK, Intent().putExtra("enable_commando", false))
        DropOffDash.await({ screen.view?.findViewById<View>(R.id.barcode_scan_edit_button)?.takeIf { it.isShown } }, "the scan done")

        // The dasher places the order: the server keeps the time, and the pickup is offered.
        DropOffDash.await({ action.titleText?.takeIf { it.toString() == screen.getString(R.string.pickup_confirm_order_placed) } }, "the order to place")
        // The first click places the order; only after the server records actual_order_place_time
        // does the button switch to the pickup text.
        action.performClick()
        DropOffDash.await({ server.store().find(DashRoutes.DELIVERIES, "d-701")["actual_order_place_time"] }, "the order placed")
        DropOffDash.await({ action.titleText?.takeIf { it.toString() == screen.getString(R.string.pickup_confirm_pick_up) } }, "the pickup offered")

        // The pickup asks first to check the items ordered more than once.
        action.performClick()
        // The check sheet is a child fragment; the test expects Burrito, ordered twice, named on
        // it.
        val sheet = DropOffDash.await({ screen.childFragmentManager.findFragmentByTag("PickupMAndIFragment")?.view }, "the items check")!!
        assertTrue(sheet.findViewById<TextView>(R.id.m_and_i_items_text).text.contains("Burrito"))
        sheet.findViewById<View>(R.id.m_and_i_confirm_button).performClick()
        // Confirming sends the pickup: the server gains actual_pickup_time, and then the host's
        // main container holds the drop-off screen.
        DropOffDash.await({ server.store().find(DashRoutes.DELIVERIES, "d-701")["actual_pickup_time"] }, "the pickup")
        DropOffDash.await({ dash.supportFragmentManager.findFragmentById(R.id.fragment) as? DroppingOffFragment }, "the drop-off")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the instructions' words are measured: More shows when they are cut
    fun `the dasher at the store shows the order's items to the store`() {
        // The show-order experiment is put in the server's store before atStore starts the dash,
        // so the app can read the flag with its other experiments.
        server.store().put("experiments", JsonParser.parseString(
            """{"id": "android_dx_unified_pickup_show_order_to_mx", "analytics_key": "show_order_on", "value": true}""").asJsonObject)
        // The long additional instructions are there to overflow the instructions row; the native
        // graphics mode above measures the text so More can appear.
        atStore(server, "d-701", """"dasher_confirmed_time": "2026-12-14T19:10:30Z", "items": [{"name": "Burrito", "quantity": 2}], "pickup_address": {"address":
            {"printable_address": "5 Main St", "lat": 37.79, "lng": -122.40}, "arrived_additional_instructions": "Ask at the counter. Orders wait on the shelf by the side door."}""")
        val dash = Robolectric.buildActivity(OnADashActivity::class.java,
            OnADashActivity.createIntent(RuntimeEnvironment.getApplication(), "test")).setup().get()
        DropOffDash.await({ dash.findViewById<View>(R.id.show_order_to_merchant_button)?.takeIf { it.isShown } }, "the show-order button")!!.performClick()
        // Polled until the adapter holds exactly the one seeded item.
        val list = DropOffDash.await({ dash.findViewById<RecyclerView>(R.id.item_list_view)?.takeIf { it.adapter?.itemCount == 1 } }, "the order's items")!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // single fails unless exactly one laid-out child shows the name Burrito.
        val burrito = (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.order_item_name)?.text == "Burrito" }
        // The quantity of 2 is shown on the count button as 2x.
        assertEquals("2x", burrito.findViewById<Button>(R.id.order_item_count).titleText.toString())

        // Back leaves the show-order view; the pickup screen is then found in the main container
        // and must show its action button again.
        dash.onBackPressedDispatcher.onBackPressed()
        DropOffDash.await({ (dash.supportFragmentManager.findFragmentById(R.id.fragment) as? PickupItemsFragment)?.view?.findViewById<View>(R.id.action_button)?.takeIf { it.isShown } }, "the pickup again")
        // The store's instructions row opens with More and closes with Less.
        val expand = DropOffDash.await({ dash.findViewById<View>(R.id.instructions_view)?.findViewById<TextView>(R.id.expand_icon)?.takeIf { it.isShown } }, "the instructions' More")!!
        assertEquals("More", expand.text.toString())
        expand.performClick()
        DropOffDash.await({ expand.text.takeIf { it.toString() == "Less" } }, "the instructions' Less")
    }

    @Test
    fun `the dasher waiting at the store answers the wait survey`() {
        // Only a confirmed time is added to the order; the test expects the survey banner to
        // appear for it.
        atStore(server, "d-702", """"dasher_confirmed_time": "2026-12-14T19:10:30Z"""")
        val dash = Robolectric.buildActivity(OnADashActivity::class.java,
            OnADashActivity.createIntent(RuntimeEnvironment.getApplication(), "test")).setup().get()
        val screen = DropOffDash.await({
            dash.supportFragmentManager.findFragmentByTag(PickupItemsFragment::class.java.simpleName) as? PickupItemsFragment
        }, "the pickup screen")!!
        DropOffDash.await({ screen.view?.findViewById<TextView>(R.id.pickup_survey_message)?.takeIf { it.text.isNotEmpty() } }, "the survey banner")!!.performClick()
        val survey = DropOffDash.await({ screen.childFragmentManager.findFragmentByTag("DxWaitSurveyV2Fragment")?.view }, "the survey")!!
        // Polled until the survey's adapter offers exactly two choices.
        val list = DropOffDash.await({ survey.findViewById<RecyclerView>(R.id.survey_list).takeIf { it.adapter?.itemCount == 2 } }, "the survey's choices")!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // The view holder exists only after the manual measure and layout; position 0 is expected
        // to be the not-ready choice.
        val choice = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("The order was not ready", choice.findViewById<TextView>(R.id.description).text.toString())
        choice.findViewById<View>(R.id.checkbox_row).performClick()
        survey.findViewById<View>(R.id.btn_submit_survey).performClick()
        // After submitting, the survey section is expected to be hidden.
        DropOffDash.await({ screen.view?.findViewById<View>(R.id.pickup_survey_view)?.takeIf { !it.isVisible } }, "the survey done")
    }

    /**
     * One local server serves every test in the class: started before the first and stopped after
     * the last.
     */
    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            StartTest.startServer()
            server = StartTest.server()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartTest.stopServer()
    }
}
