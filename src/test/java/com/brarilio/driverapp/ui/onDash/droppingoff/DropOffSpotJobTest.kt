/*
 * Runs two drop-off spot flows under Robolectric against a local server shared by the class. The
 * first test seeds d-605 with two reference photos, one instruction and an experiment entry. It
 * then makes d-6052 the current task, opens the on-a-dash screen and follows a tapped thumbnail
 * into the photo pager. The second test opens the customer-unavailable screen for d-607. It
 * advances the main looper's clock through the wait timer until the photo step is enabled.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.ui.onDash.droppingoff.activities.dropoffimages.view.DropoffImagesActivity
import com.brarilio.driverapp.ui.onDash.droppingoff.cxunavailable.CxUnavailableFragment
import localserver.LocalServer
import java.time.Duration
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

/**
 * At the customer's door (DropOffDash): the instructions and reference photos of the drop-off spot
 * that the drop-off screen offers, and the wait the dasher keeps once the customer was reported unavailable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class DropOffSpotJobTest {

    @Test
    fun `the drop-off screen shows the spot's instructions, and a photo of the spot opens from it, paged from the tapped one`() {
        // The device installs the image loader's provider (Robolectric leaves manifest providers out).
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // The dasher picks the drop-off of d-605, whose spot has two reference photos.
        server.store().find(localserver.DashRoutes.DELIVERIES, "d-605").add("dropoff_address_images", com.google.gson.JsonParser.parseString(
            """[{"id": "img-1", "thumbnail_image_url": "http://localhost/d-605/door.jpg", "caption": "The blue door"},
                {"id": "img-2", "thumbnail_image_url": "http://localhost/d-605/gate.jpg", "caption": "The side gate"}]"""))
        // and one instruction for the spot (the instructions are on for the dasher)
        server.store().find(localserver.DashRoutes.DELIVERIES, "d-605").add("dropoff_additional_instructions", com.google.gson.JsonParser.parseString(
            """[{"id": "i-1", "icon": "building", "text": "Use the side gate"}]"""))
        // The experiment is stored by its id, and its value is the treatment arm whose instruction
        // list the test waits for.
        server.store().put("experiments", com.google.gson.JsonParser.parseString(
            """{"id": "android_dx_dropoff_address_instructions", "analytics_key": "dropoff_instructions_treatment", "value": "treatment"}""").asJsonObject)
        // onDash returns the task manager, on which d-6052 is made the current task before the
        // dash screen opens.
        DropOffDash.onDash(server).setCurrentTask("d-6052")
        val host = Robolectric.buildActivity(
            OnADashActivity::class.java, OnADashActivity.createIntent(RuntimeEnvironment.getApplication(), "DropOffSpotJobTest")
        ).setup().get()
        // childCount counts the drawn rows, so 1 means the single seeded instruction is shown.
        DropOffDash.await({ host.findViewById<RecyclerView>(R.id.instructions_list_collapsed)?.takeIf { it.childCount == 1 } }, "the spot's instruction")
        // Two children match the two seeded photos, and the second one is tapped.
        val thumbnails = DropOffDash.await({ host.findViewById<RecyclerView>(R.id.thumbnail_images_list)?.takeIf { it.childCount == 2 } }, "the thumbnails")!!
        thumbnails.getChildAt(1).performClick()

        // The photos screen is built from the intent the tap started.
        val photos = Robolectric.buildActivity(DropoffImagesActivity::class.java,
            DropOffDash.await({ shadowOf(host).nextStartedActivity }, "the photos screen")).setup().get()
        val label = photos.findViewById<TextView>(R.id.page_label)
        DropOffDash.await({ label.text.toString().ifEmpty { null } }, "the photos")
        // Tapping the second thumbnail opens the pager on it, which reads "2 of 2" with that
        // photo's caption.
        assertEquals("2 of 2", label.text.toString())
        assertEquals("The side gate", photos.findViewById<TextView>(R.id.image_caption).text.toString())
        photos.findViewById<View>(R.id.close_button).performClick()
        // Idling runs the work the close click posted before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(photos.isFinishing)
    }

    @Test
    fun `with the customer unavailable the dasher waits out the timer before leaving the order`() {
        DropOffDash.onDash(server)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = CxUnavailableFragment.newInstance("d-607", host.supportFragmentManager)
        // The timer is ready once it is visible and has text in minutes:seconds form.
        val timer = DropOffDash.await({ screen.view?.findViewById<TextView>(R.id.cx_wait_timer_text)?.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }, "the wait")!!
        val takePhoto = screen.requireView().findViewById<View>(R.id.take_photo_step_action)
        // The wait counts from the server's arrival time, so the seconds already spent are gone from it.
        val secondsLeft = { timer.text.toString().split(":").let { (minutes, seconds) -> minutes.toInt() * 60 + seconds.toInt() } }
        val first = secondsLeft()
        assertTrue(timer.text.toString(), first <= 300)
        assertFalse(takePhoto.isEnabled)

        // idleFor advances the looper clock by 120 seconds and runs the timer's ticks, so the
        // count must drop by exactly that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        assertEquals(first - 120, secondsLeft())
        assertFalse(takePhoto.isEnabled)
        // Another 181 seconds brings the total to 301, past the at most 300 seconds there were, so
        // the wait is over and the photo step can enable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181))
        DropOffDash.await({ takePhoto.takeIf { it.isEnabled } }, "the photo step after the wait")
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
