/*
 * Drives each drop-off task's screen under Robolectric against a local server that is started once
 * for the class. Tasks shows a delivery's drop-off tasks in a bare host, taps them and catches the
 * activity start for the screen under test. The test builds that activity from the caught intent,
 * works its views and waits on the server's record; finish then hands the screen's result back to
 * the host and waits for the tasks to be done. shown finds the resumed fragment of a type at any
 * depth, pickDate fills a date field through its picker, and takePhoto plays the camera app's
 * part.
 */
package com.brarilio.driverapp.ui.onDash.dropOff

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupActivity
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIDActivity
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdFailFragment
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIdIntroFragment
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.EnterIdDetailsFragment
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.ScanIdFragment
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.IdVerifiedDialog
import com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureConfirmationFragment
import com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureFlowActivity
import com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdActivity
import com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdFragment
import com.brarilio.driverapp.ui.onDash.droppingoff.tasks.DropOffTasksFragment
import com.brarilio.android.experiment.Experiments
import com.google.gson.JsonParser
import localserver.DashRoutes
import localserver.LocalServer
import java.io.File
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The screens the drop-off tasks open (DropOffTasksFragment on the seed's dash, DropOffDash): each
 * task's tap starts its screen, the screen does its job against the local server, and its result
 * completes the task (the ID check, the vendor's ID photo, the signature, the catering setup).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class DropOffTaskScreensJobTest {

    @Test
    fun `the ID check goes from the intro through the scanner to the entered ID, refuses under age and drops the order off`() {
        // d-603 is expected to show one task row.
        val tasks = Tasks("d-603", 1)
        val start = tasks.tap(CheckIDActivity::class.java)
        val check = Robolectric.buildActivity(CheckIDActivity::class.java, start).setup().get()

        shown<CheckIdIntroFragment>(check).requireView().findViewById<View>(R.id.scan_id_button).performClick()
        shown<ScanIdFragment>(check).requireView().findViewById<View>(R.id.enter_details_manually_button).performClick()
        val details = shown<EnterIdDetailsFragment>(check)
        val submit = details.requireView().findViewById<View>(R.id.submit_button)
        assertFalse(submit.isEnabled) // nothing entered yet
        // Each date field opens a date picker; the date set there fills the field.
        pickDate(check, details.requireView().findViewById(R.id.check_id_exp), 2031, 5, 30)
        // DatePickerDialog months are zero-based, so 2 is the third month. This birth year is
        // refused as under age, so the fail sheet appears, and its secondary button leaves the
        // form open for another try.
        pickDate(check, details.requireView().findViewById(R.id.id_birth_date), 2010, 2, 14)
        submit.performClick()
        shown<CheckIdFailFragment>(check).dialog!!.findViewById<View>(R.id.secondary_action_button).performClick()

        // An earlier birth year passes the age check; the confirmation then closes the check with
        // RESULT_OK.
        pickDate(check, details.requireView().findViewById(R.id.id_birth_date), 1990, 2, 14)
        submit.performClick()
        shown<IdVerifiedDialog>(check).requireView().findViewById<View>(R.id.idVerifiedCompleteDeliveryButton).performClick()
        DropOffDash.await({ check.isFinishing.takeIf { it } }, "the check to close")
        assertEquals(Activity.RESULT_OK, shadowOf(check).resultCode)
        // The drop-off is complete once the server's record has an actual_delivery_time for d-603.
        DropOffDash.await({ server.store().find(DashRoutes.DELIVERIES, "d-603")["actual_delivery_time"] }, "the drop-off")
    }

    @Test
    fun `back on the ID check closes it`() {
        DropOffDash.onDash(server)
        // Opened directly from createIntent, without going through the tasks.
        val check = Robolectric.buildActivity(CheckIDActivity::class.java,
            CheckIDActivity.createIntent(RuntimeEnvironment.getApplication(), "d-603", false)).setup().get()
        check.onBackPressed()
        assertTrue(check.isFinishing)
    }

    @Test
    fun `the customer signs in the signature flow and the phone is handed back`() {
        val tasks = Tasks("d-604", 2)
        val start = tasks.tap(SignatureFlowActivity::class.java)
        val flow = Robolectric.buildActivity(SignatureFlowActivity::class.java, start).setup().get()

        flow.findViewById<View>(R.id.btn_next).performClick()
        val signature = shown<SignatureConfirmationFragment>(flow)
        signature.requireView().findViewById<EditText>(R.id.recipient_name_edit_text).setText("Casey Park")
        // Calls the drawing callback directly instead of drawing strokes.
        signature.onFinishDrawing()
        signature.requireView().findViewById<View>(R.id.received_order_button).performClick()
        // Back on the hand-out screen, now handing the phone back to the dasher.
        DropOffDash.await({ flow.findViewById<android.widget.TextView>(R.id.tv_title)?.text?.toString()
            ?.takeIf { it == flow.getString(R.string.dropoff_signature_thank_you) } }, "the hand-back")
        flow.findViewById<View>(R.id.btn_next).performClick()
        assertTrue(flow.isFinishing)
        // The entered recipient name must reach the first receipt stored on d-604.
        assertEquals("Casey Park", server.store().find(DashRoutes.DELIVERIES, "d-604").getAsJsonArray("receipts")[0].asJsonObject["recipient_name"].asString)
        tasks.finish(start, flow)
    }

    @Test
    fun `the catering setup photo is taken, uploaded and completes the task`() {
        // Grants the camera permission so the screen can start the capture without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val tasks = Tasks("d-606", 1)
        val start = tasks.tap(CateringSetupActivity::class.java)
        val setup = Robolectric.buildActivity(CateringSetupActivity::class.java, start).setup().get()

        DropOffDash.await({ setup.findViewById<View>(R.id.take_photo_button) }, "the setup intro")!!.performClick()
        takePhoto(setup)
        // The photo step: the guideline photo folds out under its header, the photo is sent.
        val header = DropOffDash.await({ setup.findViewById<View>(R.id.breakdown_arrow) }, "the photo step")!!
        val guideline = setup.findViewById<View>(R.id.guideline_photo_view)
        // The guideline photo starts hidden and must show after its header row is tapped.
        assertEquals(View.GONE, guideline.visibility)
        setup.findViewById<View>(R.id.guideline_photo_layout).performClick()
        DropOffDash.await({ true.takeIf { guideline.visibility == View.VISIBLE } }, "the guideline photo")
        val submit = setup.findViewById<View>(R.id.submit_photo_button)
        DropOffDash.await({ submit.takeIf { it.isEnabled } }, "the processed photo")!!.performClick()

        DropOffDash.await({ setup.isFinishing.takeIf { it } }, "the setup to close")
        // The first catering verification's photo URL must point under /uploads/, which shows the
        // photo went through the upload.
        assertTrue(server.store().find(DashRoutes.DELIVERIES, "d-606").getAsJsonArray("catering_verifications")[0]
            .asJsonObject["setup_photo_url"].asString.contains("/uploads/"))
        tasks.finish(start, setup)
    }

    @Test
    fun `with the vendor's ID check on, the customer's ID photo is shown and its confirmation drops the order off`() {
        // Stores the experiment with the treatment value; blockingGet then waits for the
        // experiment single to complete.
        server.store().put("experiments", JsonParser.parseString(
            """{"id": "android_dx_cx_id_verification", "analytics_key": "cx_id_verification_on", "value": "treatment"}""").asJsonObject)
        Experiments().getExperimentSingle("android_dx_cx_id_verification").blockingGet()
        // d-608 is a deep copy of d-603 under a new id and uuid, set to vendor age verification
        // with a stored image path, so this test does not depend on d-603's current state.
        server.store().put(DashRoutes.DELIVERIES, server.store().find(DashRoutes.DELIVERIES, "d-603").deepCopy().apply {
            addProperty("id", "d-608")
            addProperty("delivery_uuid", "d-608")
            remove("actual_delivery_time") // d-603 may be dropped off already by the ID check test
            addProperty("cx_age_verification", "VENDOR_PERSONA")
            addProperty("cx_age_verification_image_url", "persona/d-608/front.png")
        })
        val taskManager = DropOffDash.onDash(server)
        // The probe returns the cached order once it is present. While the order is absent, the
        // probe refreshes the task manager's cache and gives null, so each pass asks again.
        DropOffDash.await({ taskManager.getDeliveryOnce("d-608").blockingGet().value.also { if (it == null) taskManager.refreshCache() } }, "the order")
        val tasks = Tasks("d-608", 1)
        val start = tasks.tap(VerifyIdActivity::class.java)
        val verify = Robolectric.buildActivity(VerifyIdActivity::class.java, start).setup().get()

        // The tag is in the layout from the start; it says the ID is verified once the photo has loaded.
        val tag = shown<VerifyIdFragment>(verify).requireView().findViewById<android.widget.TextView>(R.id.tag_view)
        DropOffDash.await({ tag.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }, "the ID photo")
        verify.findViewById<View>(R.id.primary_button).performClick()
        DropOffDash.await({ verify.isFinishing.takeIf { it } }, "the verification to close")
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
        DropOffDash.await({ server.store().find(DashRoutes.DELIVERIES, "d-608")["actual_delivery_time"] }, "the drop-off")
    }

    /** The drop-off tasks of a delivery, shown in a plain host over the dash. */
    private inner class Tasks(deliveryId: String, private val rows: Int) {
        private val controller: ActivityController<AppCompatActivity>
        private val host: AppCompatActivity
        private val fragment: DropOffTasksFragment

        /**
         * The dash is set on the server before the host and the task fragment are made.
         */
        init {
            DropOffDash.onDash(server)
            controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
            host = controller.get()
            fragment = DropOffTasksFragment.newInstance(deliveryId, host.supportFragmentManager)
        }

        /**
         * The probe stays null until the list holds at least as many child rows as the delivery is
         * expected to have.
         */
        private fun list() = DropOffDash.await({
            fragment.view?.findViewById<RecyclerView>(R.id.drop_off_tasks_recycler_view)?.takeIf { it.childCount >= rows }
        }, "the tasks")!!

        /** Taps each task and answers the start of the screen of the given class. */
        fun tap(screen: Class<out Activity>): Intent {
            // Taps the action of every visible row, then takes started-for-result intents one by
            // one until one names the requested screen. Each probe pass removes the intent it
            // reads, so starts for other screens are dropped, and an intent with no component
            // fails on the !!.
            val list = list()
            (0 until list.childCount).forEach { list.getChildAt(it).findViewById<View>(R.id.step_action).performClick() }
            return DropOffDash.await({ shadowOf(host).nextStartedActivityForResult?.intent?.takeIf { it.component!!.className == screen.name } },
                screen.simpleName)!!
        }

        /** The screen closes with its result: back on the tasks, they are all done. */
        fun finish(start: Intent, screen: Activity) {
            // The host is paused while the result is given and resumed afterwards, following the
            // platform order in which a result is delivered before the activity resumes.
            controller.pause()
            shadowOf(host).receiveResult(start, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            controller.resume()
            // The tasks count as done once the complete-delivery button is enabled.
            DropOffDash.await({ fragment.view?.findViewById<View>(R.id.complete_delivery)?.takeIf { it.isEnabled } }, "the tasks done")
        }
    }

    /**
     * Walks the fragment tree breadth first: each level holds the child fragments of every
     * fragment on the level before, and the sequence stops at the first empty level. The first
     * resumed fragment of type T is returned, so an instance that is added but not resumed is
     * passed over.
     */
    private inline fun <reified T : androidx.fragment.app.Fragment> shown(activity: FragmentActivity): T = DropOffDash.await({
        generateSequence(activity.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().filterIsInstance<T>().firstOrNull { it.isResumed }
    }, T::class.java.simpleName)!!

    /** Taps a date field of the ID form and sets the date in the picker it opens. */
    private fun pickDate(check: FragmentActivity, field: View, year: Int, month: Int, day: Int) {
        field.performClick()
        // The picker is looked up by its tag on the activity's own fragment manager, so it must be
        // shown there and not in a child manager.
        val picker = DropOffDash.await({
            (check.supportFragmentManager.findFragmentByTag("DatePickerDialogFragment") as? DialogFragment)?.dialog as? DatePickerDialog
        }, "the date picker")!!
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for the picker's fragment to be removed, so the next field is tapped with no
        // dialog left open.
        DropOffDash.await({ if (check.supportFragmentManager.findFragmentByTag("DatePickerDialogFragment") == null) true else null }, "the picker to close")
    }

    /** The camera app the screen opened writes its photo where the screen asked and returns. */
    private fun takePhoto(activity: Activity) {
        // The next activity the screen started for a result must be the image capture.
        val capture = DropOffDash.await({ shadowOf(activity).nextStartedActivityForResult }, "the camera")
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val uri = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The photo file goes in the app's external Pictures folder, named by the output URI's
        // last path segment, which assumes the screen's URI names a file there. A 64 by 48 PNG is
        // written; PNG compression ignores the quality value of 90.
        val photo = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!)
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 90, it) }
        // The result is RESULT_OK with no data, since the photo is at the output location rather
        // than in the result.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
    }

    companion object {
        /**
         * One server for all tests of the class; Tasks and the tests read and change its records.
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
