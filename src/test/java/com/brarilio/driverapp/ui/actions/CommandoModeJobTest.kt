/*
 * Runs a commando-mode outage through a catering setup photo. A commando-mode record is seeded on
 * the local server before sign-in, the dasher is put on a dash, and the setup screen for d-606
 * opens with the camera permission granted. A fake camera result writes a small PNG where the
 * capture intent points. Removing the delivery from the store then makes the submit fail, which
 * must open the commando-mode sheet; its support button dials support and finishes the screen with
 * an enable_commando result.
 */
package com.brarilio.driverapp.ui.actions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupActivity
import com.google.gson.JsonObject
import localserver.DashRoutes
import localserver.DashboardRoutes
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
import java.io.File

/**
 * In an outage the server puts the app in commando mode, which the start picks up and the toolbar tells
 * of. A step that then fails on the dash (the catering setup photo of d-606) explains the mode; the dasher calls support
 * and the step is passed on as done in commando mode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class CommandoModeJobTest {

    @Test
    fun `in an outage the toolbar tells of it, a failed catering photo explains commando mode and the dasher calls support`() {
        val server = StartTest.server()
        // The record goes into the store before signInToHome, so it is already there when the
        // start reads the server.
        server.store().put(DashboardRoutes.COMMANDO_MODE, JsonObject().apply {
            addProperty("id", "outage")
            addProperty("should_bypass", true)
        })
        StartTest.signInToHome(null)
        DropOffDash.onDash(server)
        // Granted before the setup screen is built, since its take-photo step leads to the camera
        // activity awaited below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val setup = Robolectric.buildActivity(CateringSetupActivity::class.java,
            CateringSetupActivity.createIntent(RuntimeEnvironment.getApplication(), "d-606")).setup().get()
        // The toolbar tells of the outage.
        val notice = ArrayList<View>()
        // findViewsWithText appends to the list it is given, so the list is cleared on each poll;
        // only a visible match ends the wait.
        DropOffDash.await({
            notice.apply { clear(); setup.window.decorView.findViewsWithText(this, setup.getString(R.string.outage_start_message), View.FIND_VIEWS_WITH_TEXT) }
                .firstOrNull { it.isShown }
        }, "the outage notice")

        DropOffDash.await({ setup.findViewById<View>(R.id.take_photo_button) }, "the setup intro")!!.performClick()
        // The photo button starts the capture for a result; its intent carries the output URI
        // under which the picture is expected.
        val capture = DropOffDash.await({ shadowOf(setup).nextStartedActivityForResult }, "the camera")!!.intent
        // The file path is rebuilt from the output URI's last segment inside the external pictures
        // directory, so the test writes where the capture was asked to.
        val photo = File(setup.getExternalFilesDir(Environment.DIRECTORY_PICTURES), capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
        // A 64 by 48 bitmap saved as PNG gives the returned capture a real image file.
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 90, it) }
        shadowOf(setup).receiveResult(capture, Activity.RESULT_OK, null)
        // Submit is awaited until it is enabled, which it is only once the returned photo has been
        // taken in.
        val submit = DropOffDash.await({ setup.findViewById<View>(R.id.submit_photo_button)?.takeIf { it.isEnabled } }, "the photo")!!
        server.store().remove(DashRoutes.DELIVERIES, "d-606") // the outage: the photo can't be sent
        submit.performClick()

        // The sheet is a child fragment of one of the activity's fragments, so every child manager
        // is searched; a non-empty title shows its view has been bound.
        val sheet = DropOffDash.await({
            setup.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<CommandoModeInfoDialog>().firstOrNull()?.view?.takeIf { it.findViewById<TextView>(R.id.dialog_title).text.isNotEmpty() }
        }, "the commando mode sheet")!!
        assertEquals(setup.getString(R.string.commando_mode_feature_unavailable_text), sheet.findViewById<TextView>(R.id.dialog_title).text.toString())
        // The message is the catering call-support text, not the default the view model uses for a
        // null message, so the failing step passed its own message.
        assertEquals(setup.getString(R.string.commando_mode_call_support_catering), sheet.findViewById<TextView>(R.id.dialog_message).text.toString())
        sheet.findViewById<View>(R.id.dx_call_support).performClick()

        val call = DropOffDash.await({ shadowOf(setup).nextStartedActivity }, "the dialer")!!
        assertEquals(Intent.ACTION_DIAL, call.action)
        // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed during
        // the test.
        assertEquals("tel:15555550102", call.dataString)
        assertTrue(setup.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(setup).resultCode)
        // Finishing with RESULT_OK and enable_commando true hands the step back to its caller as
        // done in commando mode.
        assertTrue(shadowOf(setup).resultIntent.getBooleanExtra("enable_commando", false))
    }

    /**
     * One local server serves the class: it is started once before the tests and stopped after all
     * of them.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StartTest.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = StartTest.stopServer()
    }
}
