/*
 * Runs drop-off screens end to end under Robolectric against a local server started once for the
 * class. Each test first calls DropOffDash.onDash to put the dasher on a dash with deliveries at
 * the customer. It then opens one screen the way the drop-off flow would, either as a fragment on
 * a plain host activity or as an activity built from its intent. The test drives the screen's
 * views and checks what the server's store kept. The suppliers given to DropOffDash.await return
 * null until the awaited thing is ready, which is why conditions are written as takeIf values.
 * takePhoto plays the camera app by writing a JPEG to the file the screen named.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.api.DeliveryApiService
import com.brarilio.driverapp.api.adapter.ApiResultMapper
import com.brarilio.driverapp.core.telemetry.ServiceHealthTelemetry
import com.brarilio.driverapp.ui.onDash.dropOff.notes.DeliveryNotesActivity
import com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureConfirmationFragment
import com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureConfirmationViewModel
import com.brarilio.driverapp.ui.onDash.droppingoff.confirmation.DropoffConfirmationFragment
import com.brarilio.driverapp.ui.onDash.droppingoff.contactless.ContactlessDropOffFragment
import com.brarilio.driverapp.ui.onDash.droppingoff.cxunavailable.CxUnavailableFragment
import com.brarilio.driverapp.ui.onDash.inTransit.returnToStore.ReturnToStoreInfoActivity
import localserver.DashRoutes
import localserver.DropOffRoutes
import localserver.LocalServer
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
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
 * The drop-off jobs from the program's start: the dasher on a dash with deliveries at the customer
 * (DropOffDash), then each screen the way the drop-off screens open it, against the local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class DropOffJobsTest {

    @Test
    fun `a contactless drop-off with a photo of the order completes the delivery`() {
        DropOffDash.onDash(server)
        // The camera permission is granted before the screen opens, since its photo step starts a
        // camera capture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // newInstance is given the host's fragment manager and no transaction follows, so the call
        // itself puts the fragment on screen; its view is then awaited.
        val screen = ContactlessDropOffFragment.newInstance("d-601", host.supportFragmentManager)
        val view = DropOffDash.await({ screen.view }, "the contactless screen")!!

        // The camera app's photo is taken and shown.
        view.findViewById<View>(R.id.cl_drop_off_photo_container).performClick()
        // takePhoto picks up the capture intent the click started and answers it.
        takePhoto(host)
        DropOffDash.await({ view.findViewById<View>(R.id.cl_drop_off_image_preview).takeIf { it.visibility == View.VISIBLE } }, "the photo")

        view.findViewById<EditText>(R.id.cl_drop_off_description).setText("By the blue door")
        view.findViewById<View>(R.id.complete_delivery).performClick()
        // The confirmation is a child fragment of the screen, found by type once its view exists.
        val confirmation = DropOffDash.await({ screen.childFragmentManager.fragments.firstOrNull { it is DropoffConfirmationFragment }?.view }, "the confirmation")!!
        // The same stored object is read again below, so the later wait sees the field the server
        // writes when the drop-off completes.
        val delivery = server.store().find(DashRoutes.DELIVERIES, "d-601")
        // The photo's upload URL was asked for this delivery.
        assertTrue(server.store().table(DropOffRoutes.UPLOADS).values.any { it["delivery"].asString == "d-601" })

        // Confirming completes the drop-off, after which actual_delivery_time appears on the
        // delivery.
        confirmation.findViewById<View>(R.id.confirm_button).performClick()
        DropOffDash.await({ delivery["actual_delivery_time"] }, "the drop-off")
    }

    @Test
    fun `the delivery notes are saved and handed back`() {
        DropOffDash.onDash(server)
        val notes = Robolectric.buildActivity(
            DeliveryNotesActivity::class.java,
            DeliveryNotesActivity.createIntent(RuntimeEnvironment.getApplication(), "d-604", "Ring twice")
        ).setup().get()
        // The note passed in the intent prefills the edit field.
        assertEquals("Ring twice", notes.findViewById<EditText>(R.id.et_edit_delivery_note).text.toString())
        notes.findViewById<EditText>(R.id.et_edit_delivery_note).setText("Gate code 1234")
        notes.findViewById<View>(R.id.btn_save).performClick()

        // isFinishing.takeIf { it } stays null until the activity finishes.
        DropOffDash.await({ notes.isFinishing.takeIf { it } }, "the saved note")
        assertEquals(Activity.RESULT_OK, shadowOf(notes).resultCode)
        // The edited note comes back under ARG_UPDATED_NOTE and is also stored on d-604 by the
        // server.
        assertEquals("Gate code 1234", shadowOf(notes).resultIntent.getStringExtra("ARG_UPDATED_NOTE"))
        assertEquals("Gate code 1234", server.store().find(DashRoutes.DELIVERIES, "d-604")["delivery_notes"].asString)
    }

    @Test
    fun `a return delivery explains the return to the store once`() {
        // onDash returns the task manager that is used below to read the delivery back.
        val taskManager = DropOffDash.onDash(server)
        val info = Robolectric.buildActivity(
            ReturnToStoreInfoActivity::class.java,
            ReturnToStoreInfoActivity.newIntent(RuntimeEnvironment.getApplication(), "d-602")
        ).setup().get()
        // An empty title means the delivery has not loaded yet, so ifEmpty turns it into null to
        // keep waiting.
        val title = DropOffDash.await({ info.findViewById<TextView>(R.id.return_title).text.toString().ifEmpty { null } }, "the return info")
        assertEquals("Return the order to the store", title)
        assertEquals("\$3.00", info.findViewById<TextView>(R.id.return_pay_display).text.toString())

        info.findViewById<View>(R.id.got_it_button).performClick()
        DropOffDash.await({ info.isFinishing.takeIf { it } }, "the screen to close")
        // After Got it the delivery's isReturnInfoShown flag is set, which is what lets the
        // explanation appear only once.
        assertTrue(taskManager.getDeliveryOnce("d-602").blockingGet().value!!.isReturnInfoShown)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photos' pixels are decoded
    fun `with the customer unavailable the order is left with a photo and a note`() {
        DropOffDash.onDash(server)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = CxUnavailableFragment.newInstance("d-605", host.supportFragmentManager)
        // The steps are ready once the photo step's action is enabled.
        val view = DropOffDash.await({ screen.view?.takeIf { it.findViewById<View>(R.id.take_photo_step_action).isEnabled } }, "the steps")!!

        view.findViewById<View>(R.id.take_photo_step_action).performClick()
        // The first photo is red, and the preview's centre pixel must have a red channel above 200
        // of 255.
        takePhoto(host, Color.RED)
        val preview = view.findViewById<ImageView>(R.id.leave_order_image_preview)
        DropOffDash.await({ true.takeIf { preview.visibility == View.VISIBLE && Color.red(shown(preview)) > 200 } }, "the photo")
        // A retaken photo, written to the same file, is shown as taken.
        view.findViewById<View>(R.id.retake_action).performClick()
        // The retake writes blue to the same file, so a preview that kept the red image would fail
        // the blue check.
        takePhoto(host, Color.BLUE)
        DropOffDash.await({ true.takeIf { Color.blue(shown(preview)) > 200 } }, "the retaken photo")
        view.findViewById<EditText>(R.id.add_description_input_text).setText("Left with the doorman")
        view.findViewById<View>(R.id.complete_delivery).performClick()

        val confirmation = DropOffDash.await({ screen.childFragmentManager.fragments.firstOrNull { it is DropoffConfirmationFragment }?.view }, "the confirmation")!!
        val delivery = server.store().find(DashRoutes.DELIVERIES, "d-605")
        // The typed description reaches the server as the first delivery verification's
        // input_description.
        val verification = DropOffDash.await({ delivery.getAsJsonArray("delivery_verifications")?.firstOrNull() }, "the note")!!
        assertEquals("Left with the doorman", verification.asJsonObject["input_description"].asString)
        confirmation.findViewById<View>(R.id.confirm_button).performClick()
        DropOffDash.await({ delivery["actual_delivery_time"] }, "the drop-off")

        // Another customer reported unavailable 4 minutes ago and reported again: the wait left counts from the first report.
        val reported = Instant.now().truncatedTo(ChronoUnit.SECONDS).minusSeconds(240).toString()
        server.store().find(DashRoutes.DELIVERIES, "d-606").addProperty("customer_unavailable_escalated_at", reported)
        // The escalation is called directly through the API service on the session's Retrofit
        // instance, with no screen involved.
        val escalation = DeliveryApiService(DasherSession.retrofit, ApiResultMapper(ServiceHealthTelemetry())).escalateCustomerUnavailable("d-606").blockingGet()
        // The remaining wait must fall between 350 and 360 seconds, and the assertion message
        // shows the actual value when it does not.
        assertTrue(escalation.customerUnavailableWaitTimeSeconds.toString(), escalation.customerUnavailableWaitTimeSeconds!! in 350.0..360.0)
    }

    @Test
    fun `the customer's signature is captured and sent with the receipt`() {
        DropOffDash.onDash(server)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = SignatureConfirmationFragment.newInstance("d-604")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val view = screen.requireView()
        val received = view.findViewById<View>(R.id.received_order_button)

        view.findViewById<EditText>(R.id.recipient_name_edit_text).setText("Casey Park")
        // With a name typed but no signature, the receive button stays disabled.
        DropOffDash.await({ true.takeIf { !received.isEnabled } }, "submit held back without a signature")
        // onFinishDrawing is called directly to report a finished signature.
        screen.onFinishDrawing()
        DropOffDash.await({ true.takeIf { received.isEnabled } }, "submit allowed")
        received.performClick()

        // Fetched from the host activity's ViewModel store, and signaturePathLV is awaited until
        // it holds a value after the submit.
        val signature = ViewModelProvider(host)[SignatureConfirmationViewModel::class.java]
        DropOffDash.await({ signature.signaturePathLV.value }, "the signature sent")
        // The first receipt on d-604 carries the typed recipient name.
        val receipt = server.store().find(DashRoutes.DELIVERIES, "d-604").getAsJsonArray("receipts")[0].asJsonObject
        assertEquals("Casey Park", receipt["recipient_name"].asString)
    }

    /** The colour in the middle of the image the view shows (black while it shows none). */
    private fun shown(image: ImageView): Int = (image.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } ?: Color.BLACK

    /** The camera app the screen opened writes its photo (of one [color]) where the screen asked and returns. */
    private fun takePhoto(host: AppCompatActivity, color: Int = Color.TRANSPARENT) {
        // The capture is the next activity the host started for result.
        val capture = DropOffDash.await({ shadowOf(host).nextStartedActivityForResult }, "the camera")
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The file is rebuilt from the last path segment of EXTRA_OUTPUT inside the app's external
        // Pictures directory, so this only reaches the screen's file when the URI names a file
        // there.
        val photo = File(host.getExternalFilesDir(Environment.DIRECTORY_PICTURES), capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
        photo.outputStream().use {
            // A 64 by 48 bitmap of one colour is compressed to JPEG at quality 90; the transparent
            // default serves tests that never check pixels.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // No data intent is returned, so the screen has to read the photo from the file it named.
        shadowOf(host).receiveResult(capture.intent, Activity.RESULT_OK, null)
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // pointAppHere directs the app's calls to this server, and every test in the class
            // shares its store.
            server = LocalServer.start().pointAppHere()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
