/*
 * Runs self-help screens against one local server started for the class. Each test first puts the
 * app on a drop-off or restaurant dash and builds SelfHelpActivity with a dash state. The hub
 * fragment in R.id.fragment offers that state's options, and each flow advances by clicks, waiting
 * through DropOffDash.await until a probe returns non-null. The tests then check the server's
 * store: a reported customer, an unassigned order, nothing sent when a reason is taken back, a
 * converted tablet order, and Back retracing the store-closed steps. The store is shared, so the
 * tablet and store-closed tests remove the records they add.
 */
package com.brarilio.driverapp.ui.selfHelp

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.experiment.Experiments
import com.brarilio.android.experiment.isEnabled
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.RestaurantDash
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.common.WordDrawable
import com.brarilio.driverapp.ui.onDash.DashState
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.ui.selfHelp.storeclosed.StoreClosedUploadFragment
import com.brarilio.driverapp.ui.selfHelp.storeclosed.VerifyStoreClosedFragment
import com.brarilio.driverapp.ui.selfHelp.unassign.SelfHelpFragment
import com.brarilio.driverapp.ui.selfHelp.unassign.UnassignFragment2
import com.google.gson.JsonParser
import java.io.File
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/**
 * The self-help screen the drop-off screens and the toolbar's Help open (SelfHelpActivity with the dash
 * state): at the customer it offers the drop-off options for the current delivery, and "customer not reachable"
 * reports the customer to the local server and closes the screen. On the way to the store, unassign
 * asks first, then takes a reason and a confirmation, and the server takes the order off the dasher. An order
 * the store takes by tablet and did not get becomes the dasher's to place, on the server too. The store-closed
 * steps (photo, then upload) go back one step at a time to the hub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class SelfHelpJobsTest {

    @Test
    fun `at the customer self-help reports a customer who cannot be reached`() {
        // The seed's deliveries carry no drop-off times, so the current one is whichever came first unless chosen.
        val taskManager = DropOffDash.onDash(server)
        // Waits until d-601 loads, then makes task d-6012 current, so the report is made for
        // d-601, the record checked at the end.
        DropOffDash.await({ taskManager.getDeliveryOnce("d-601").blockingGet().isSuccess.takeIf { it } }, "the delivery")
        taskManager.setCurrentTask("d-6012")
        val intent = Intent(RuntimeEnvironment.getApplication(), SelfHelpActivity::class.java)
            .putExtra("EXTRA_DASH_STATE", DashState.DASH_STATE_DROPPING_OFF_AT_CUSTOMER)
        // The dash state extra picks the hub's options; at the customer it shows the drop-off
        // ones.
        val activity = Robolectric.buildActivity(SelfHelpActivity::class.java, intent).setup().get()
        val hub = DropOffDash.await({ activity.supportFragmentManager.findFragmentById(R.id.fragment) as? SectionSelfHelpFragment }, "the hub")!!
        val notReachable = DropOffDash.await({
            // Being visible and having a click listener means the drop-off options are ready to
            // take a tap.
            hub.view?.findViewById<View>(R.id.customer_not_reachable)?.takeIf { it.visibility == View.VISIBLE && it.hasOnClickListeners() }
        }, "the drop-off options")!!
        assertEquals("Close", (activity.findViewById<Toolbar>(R.id.toolbar).navigationIcon as? WordDrawable)?.text) // the close button's word
        val view = hub.requireView()
        // The drop-off section is marked active and the waiting one is not, matching the state
        // passed in.
        assertTrue(view.findViewById<View>(R.id.self_help_container_dropoff).isActivated)
        assertFalse(view.findViewById<View>(R.id.self_help_container_waiting).isActivated)

        notReachable.performClick()
        DropOffDash.await({ activity.isFinishing.takeIf { it } }, "the report")
        // The report shows on the server as a customer_unavailable_escalated_at stamp on d-601,
        // after the screen closes.
        assertTrue(server.store().find(DashRoutes.DELIVERIES, "d-601").has("customer_unavailable_escalated_at"))
    }

    @Test
    fun `on the way to the store self-help unassigns the order`() {
        // Puts the app on a restaurant dash, on the way to the store.
        val taskManager = RestaurantDash.onDash(server)
        // Help in the on-dash screen's toolbar opens self-help on the dash's state.
        val onDash = Robolectric.buildActivity(OnADashActivity::class.java, OnADashActivity.createIntent(RuntimeEnvironment.getApplication(), "test")).setup().get()
        shadowOf(onDash).clickMenuItem(R.id.action_self_help)
        // Drains the started intents until self-help's appears. generateSequence stops at the
        // first null, so if self-help is not yet started the probe returns null and await retries.
        val intent = DropOffDash.await({ generateSequence { shadowOf(onDash).nextStartedActivity }.firstOrNull { it.component?.className == SelfHelpActivity::class.java.name } }, "self-help")!!
        // The on-dash screen passes its state, picking up, as the extra.
        assertEquals(DashState.DASH_STATE_PICKING_UP, intent.getSerializableExtra("EXTRA_DASH_STATE"))
        val activity = Robolectric.buildActivity(SelfHelpActivity::class.java, intent).setup().get()
        val hub = DropOffDash.await({ activity.supportFragmentManager.findFragmentById(R.id.fragment) as? SectionSelfHelpFragment }, "the hub")!!
        DropOffDash.await({ hub.view?.findViewById<View>(R.id.unassign_delivery)?.takeIf { it.hasOnClickListeners() } }, "the pickup options")!!
            .performClick()
        // The question asked first is a SelfHelpFragment added under the UnassignDialog tag.
        val ask = DropOffDash.await({ activity.supportFragmentManager.findFragmentByTag("UnassignDialog") as? SelfHelpFragment }, "the unassign dialog")!!
        // Waits for the order's description so that Continue acts on a loaded order.
        DropOffDash.await({ ask.view?.findViewById<TextView>(R.id.description)?.text?.takeIf { it.isNotEmpty() } }, "the order")
        ask.requireView().findViewById<View>(R.id.continue_button).performClick()

        val reasons = DropOffDash.await({ activity.supportFragmentManager.findFragmentById(R.id.fragment) as? UnassignFragment2 }, "the reasons")!!
        // More than one child means the reason rows are bound, not only the first.
        val list = DropOffDash.await({ reasons.view?.findViewById<RecyclerView>(R.id.fragment_container)?.takeIf { it.childCount > 1 } }, "the reason rows")!!
        // Chooses the reason at adapter position 1.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.reasonContainer).performClick()
        val last = list.adapter!!.itemCount - 1
        // Submit is the list's last row; scrolling there gets it bound so its holder can be found.
        list.scrollToPosition(last)
        DropOffDash.await({ list.findViewHolderForAdapterPosition(last) }, "the submit button")!!.itemView.findViewById<View>(R.id.submitButton).performClick()
        // Submit opens a confirmation dialog; its positive button sends the unassign.
        val confirm = DropOffDash.await({ ShadowDialog.getLatestDialog() as? AlertDialog }, "the confirmation")!!
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        DropOffDash.await({ activity.isFinishing.takeIf { it } }, "the unassign")
        val order = server.store().find(DashRoutes.DELIVERIES, "d-701")
        // The server's record has no dasher once the screen has finished.
        assertFalse(order.has("dasher"))
        // The app's task list must also come to hold no task with store id d-701.
        DropOffDash.await({ taskManager.getTasks().blockingGet().value?.takeIf { tasks -> tasks.none { it.store?.id == "d-701" } } }, "the order off the tasks")
    }

    @Test
    fun `on the way to the store a reason taken back before the confirmation sends nothing`() {
        // Takes the same path as the unassign test up to the confirmation, opened here directly on
        // the picking-up state.
        RestaurantDash.onDash(server)
        val intent = Intent(RuntimeEnvironment.getApplication(), SelfHelpActivity::class.java)
            .putExtra("EXTRA_DASH_STATE", DashState.DASH_STATE_PICKING_UP)
        val activity = Robolectric.buildActivity(SelfHelpActivity::class.java, intent).setup().get()
        val hub = DropOffDash.await({ activity.supportFragmentManager.findFragmentById(R.id.fragment) as? SectionSelfHelpFragment }, "the hub")!!
        DropOffDash.await({ hub.view?.findViewById<View>(R.id.unassign_delivery)?.takeIf { it.hasOnClickListeners() } }, "the pickup options")!!
            .performClick()
        val ask = DropOffDash.await({ activity.supportFragmentManager.findFragmentByTag("UnassignDialog") as? SelfHelpFragment }, "the unassign dialog")!!
        DropOffDash.await({ ask.view?.findViewById<TextView>(R.id.description)?.text?.takeIf { it.isNotEmpty() } }, "the order")
        ask.requireView().findViewById<View>(R.id.continue_button).performClick()

        val reasons = DropOffDash.await({ activity.supportFragmentManager.findFragmentById(R.id.fragment) as? UnassignFragment2 }, "the reasons")!!
        val list = DropOffDash.await({ reasons.view?.findViewById<RecyclerView>(R.id.fragment_container)?.takeIf { it.childCount > 1 } }, "the reason rows")!!
        val last = list.adapter!!.itemCount - 1
        // The reason row is kept so the same row can be tapped a second time to take it back.
        val reason = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.reasonContainer)
        reason.performClick()
        DropOffDash.await({ list.findViewHolderForAdapterPosition(last) }, "the submit button")!!.itemView.findViewById<View>(R.id.submitButton).performClick()
        reason.performClick() // taken back before the confirmation opens
        val confirm = DropOffDash.await({ ShadowDialog.getLatestDialog() as? AlertDialog }, "the confirmation")!!
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the dialog hands the click on through the main looper

        // Nothing was sent: the screen stays open and d-701 keeps its dasher.
        assertFalse(activity.isFinishing)
        assertTrue(server.store().find(DashRoutes.DELIVERIES, "d-701").has("dasher"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the dialog's words are measured
    fun `on the way to the store a tablet order the store did not get becomes the dasher's to place`() {
        // A second order on the restaurant dash, taken by the store's tablet as the seed's d-502 is.
        server.store().put(DashRoutes.DELIVERIES, server.store().find(DashRoutes.DELIVERIES, "d-701").deepCopy().apply {
            addProperty("id", "d-704")
            addProperty("delivery_uuid", "d-704")
            add("order_protocol", server.store().find(DashRoutes.DELIVERIES, "d-502")["order_protocol"])
        })
        val taskManager = RestaurantDash.onDash(server)
        // Waits until the dash's task manager has d-704, then makes task d-7041 current for the
        // pickup options.
        DropOffDash.await({ taskManager.getDeliveryOnce("d-704").blockingGet().isSuccess.takeIf { it } }, "the tablet order")
        taskManager.setCurrentTask("d-7041")
        val intent = Intent(RuntimeEnvironment.getApplication(), SelfHelpActivity::class.java)
            .putExtra("EXTRA_DASH_STATE", DashState.DASH_STATE_PICKING_UP)
        val activity = Robolectric.buildActivity(SelfHelpActivity::class.java, intent).setup().get()
        val hub = DropOffDash.await({ activity.supportFragmentManager.findFragmentById(R.id.fragment) as? SectionSelfHelpFragment }, "the hub")!!
        DropOffDash.await({ hub.view?.findViewById<View>(R.id.order_not_placed)?.takeIf { it.hasOnClickListeners() } }, "the pickup options")!!
            .performClick()
        // The dialog is a fragment tagged QuestionsAboutOrderDialog; the test works on its view.
        val dialog = DropOffDash.await({ activity.supportFragmentManager.findFragmentByTag("QuestionsAboutOrderDialog")?.view }, "the dialog")!!
        val title = dialog.findViewById<TextView>(R.id.order_protocol_title)
        // The expected title is the claimable-protocol string filled with the tablet's word.
        val byTablet = activity.getString(R.string.order_not_placed_claimable_protocol_title, activity.getString(R.string.order_not_placed_protocol_tablet))
        DropOffDash.await({ title.text.toString().takeIf { it == byTablet } }, "the tablet's question")
        // Answers that the store did not receive the order, which asks the server to convert it.
        dialog.findViewById<View>(R.id.not_received_button).performClick()

        // The claim succeeded: the dialog's notice shows instead of the order's line.
        DropOffDash.await({ dialog.findViewById<View>(R.id.no_payment_icon).takeIf { it.visibility == View.VISIBLE } }, "the claim")
        // After the claim, the title changes to the dasher-place one and the order's line is
        // hidden.
        assertEquals(activity.getString(R.string.order_not_placed_converted_to_dasher_place_title), title.text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.order_info).visibility)
        // Once layout settles, the title must fit on one line at the dialog's width.
        DropOffDash.await({ title.takeIf { !it.isLayoutRequested && it.lineCount == 1 } }, "the title laid out on the dialog's width")
        val order = server.store().remove(DashRoutes.DELIVERIES, "d-704") // the next test's dash holds d-701 alone
        // The server switched the order to DASHER_PLACE and stamped the claim time.
        assertEquals("DASHER_PLACE", order["order_protocol"].asString)
        assertTrue(order.has("order_placer_claimed_time"))
    }

    @Test
    fun `the store-closed steps' Back returns one step each`() {
        RestaurantDash.onDash(server)
        // Adds the experiment record to the server store before Experiments fetches, so the
        // store-closed option appears.
        server.store().put("experiments", JsonParser.parseString( // the store-closed check is on
            """{"id": "android_dx_cant_find_store", "analytics_key": "cant_find_store_on", "value": true}""").asJsonObject)
        // Starts a fetch of experiments, then waits until the app reports the store-closed one as
        // enabled.
        Experiments().start().subscribe()
        DropOffDash.await({ Experiments().getExperiment("android_dx_cant_find_store").value?.takeIf { it.isEnabled() } }, "the experiment")
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // where the photo goes
        // The photo step needs camera and storage permissions granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers a camera activity that answers ACTION_IMAGE_CAPTURE so the take-photo intent
        // resolves.
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val activity = Robolectric.buildActivity(SelfHelpActivity::class.java, Intent(app, SelfHelpActivity::class.java)
            .putExtra("EXTRA_DASH_STATE", DashState.DASH_STATE_PICKING_UP)).setup().get()
        // Waits until R.id.fragment holds an instance of the step class and returns its view; the
        // class's simple name labels the wait.
        fun shown(step: Class<*>) = DropOffDash.await({ activity.supportFragmentManager.findFragmentById(R.id.fragment)?.takeIf { step.isInstance(it) }?.view }, step.simpleName)!!
        DropOffDash.await({ shown(SectionSelfHelpFragment::class.java).findViewById<View>(R.id.merchant_closed).takeIf { it.hasOnClickListeners() } }, "the pickup options")!!
            .performClick()
        val photoStep = shown(VerifyStoreClosedFragment::class.java)
        assertEquals(3, listOf(R.id.imageView_example_1, R.id.imageView_example_2, R.id.imageView_example_3)
            .map { (photoStep.findViewById<ImageView>(it).drawable as ColorDrawable).color }.toSet().size) // three examples told apart
        photoStep.findViewById<View>(R.id.btn_takePhoto).performClick()
        val capture = DropOffDash.await({ shadowOf(activity).nextStartedActivityForResult }, "the camera")!!
        // Writes a 64 by 48 JPEG into the app's external Pictures directory, under the last path
        // segment of the capture intent's EXTRA_OUTPUT uri. This gives a photo file to find when
        // the result arrives.
        File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!).outputStream()
            .use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Delivers the camera's OK result, which moves the flow on to the upload step.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        shown(StoreClosedUploadFragment::class.java)

        shadowOf(activity).clickMenuItem(android.R.id.home) // the toolbar's Back
        // From upload, one Back shows the photo step, whose navigation icon reads Back.
        shown(VerifyStoreClosedFragment::class.java)
        assertEquals("Back", (activity.findViewById<Toolbar>(R.id.toolbar).navigationIcon as? WordDrawable)?.text)
        shadowOf(activity).clickMenuItem(android.R.id.home)
        // A second Back reaches the hub: the icon reads Close, the title is the screen's own, and
        // the screen stays open.
        shown(SectionSelfHelpFragment::class.java)
        assertEquals("Close", (activity.findViewById<Toolbar>(R.id.toolbar).navigationIcon as? WordDrawable)?.text)
        assertEquals(activity.getString(R.string.title_activity_self_help), activity.title.toString())
        assertFalse(activity.isFinishing)
        // the system Back, too, returns one step and keeps the screen
        DropOffDash.await({ shown(SectionSelfHelpFragment::class.java).findViewById<View>(R.id.merchant_closed).takeIf { it.hasOnClickListeners() } }, "the pickup options again")!!
            .performClick()
        shown(VerifyStoreClosedFragment::class.java)
        // The system Back from the photo step also returns to the hub only.
        activity.onBackPressed()
        shown(SectionSelfHelpFragment::class.java)
        assertFalse(activity.isFinishing)
        // Removes the experiment record so later tests sharing the store do not find it.
        server.store().remove("experiments", "android_dx_cant_find_store")
    }

    companion object {
        /**
         * Set by startServer before any test and shared by all of them; pointAppHere directs the
         * app to this server.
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
