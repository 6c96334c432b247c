/*
 * Runs a check-in end to end on StartTest's shared server. A dash for dasher 1001 that starts in
 * five minutes is put in the store, and a push of type preassign_checkin naming that dash is
 * handed to the messaging service. The home activity must then start the check-in screen, which is
 * built from that same intent. Its rows are laid out by hand and each one is tapped before confirm
 * is pressed. The test ends once the on-dash screen is started and the dash has a check-in time.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn

import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.services.FCMMessagingService
import com.brarilio.driverapp.services.dash.DashService
import com.google.firebase.messaging.RemoteMessage
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.google.gson.JsonObject
import localserver.DashRoutes
import org.joda.time.DateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Checking in to a booked dash from the program's start: the check-in push for the dash that starts
 * in a few minutes opens the check-in screen over home, its list must be ticked before the dash can
 * start, and starting it checks the dash in on the server and opens the on-dash screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class CheckInJobTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StartTest.startServer()
        @AfterClass @JvmStatic fun stopServer() = StartTest.stopServer()
    }

    /**
     * Hands polling to StartTest.await and asserts its result non-null with !!.
     */
    private fun <T> await(what: String, probe: () -> T?): T = StartTest.await({ probe() }, what)!!

    @Test
    fun aBookedDashIsCheckedInFromItsPush() {
        // The intent this returns is the one the home activity is built with below.
        val start = StartTest.signInToHome(null)
        DasherSession.reportLocation(37.78, -122.41)
        // Starting the dash binds DashService, and Robolectric has no component to hand back for
        // that bind unless it is set here.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(RuntimeEnvironment.getApplication(), DashService::class.java), null)
        // The store gives the dash the id that the push carries below; the last await reads
        // check_in_time from this same object.
        val dash = JsonObject().apply {
            addProperty("dasher", "1001")
            // The start is only minutes away so the dash is ready for a check-in, and the end is
            // two hours on so the dash stays open through the test.
            addProperty("scheduled_start_time", DateTime.now().plusMinutes(5).toString())
            addProperty("scheduled_end_time", DateTime.now().plusHours(2).toString())
            add("starting_point", StartTest.server().store().find(DashRoutes.STARTING_POINTS, "21"))
            add("vehicle", StartTest.server().store().find(DashRoutes.VEHICLES, "7"))
        }.also { StartTest.server().store().put(DashRoutes.DASHES, it) }

        val home = Robolectric.buildActivity(MainActivity::class.java, start).setup().get()
        // The push goes straight to the service's onMessageReceived, and content_id names the
        // stored dash so the check-in is for this dash.
        Robolectric.setupService(FCMMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("1234@fcm.googleapis.com")
            .setData(mapOf("type" to "preassign_checkin", "content_id" to dash.get("id").asString)).build())
        // The check-in screen is started by the home activity, so it is read from home's started
        // intents.
        val checkIn = await("the check-in screen") { shadowOf(home).nextStartedActivity }
        assertEquals(CheckInActivity::class.java.name, checkIn.component!!.className)

        val screen = Robolectric.buildActivity(CheckInActivity::class.java, checkIn).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_content)
        val confirm = screen.findViewById<View>(R.id.btn_confirm)
        // Rows exist only after layout, so the list is measured and laid out on each poll until at
        // least one row holds a check box.
        val boxes = await("the check-in list") {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<CheckBox>(R.id.btn_check_box) }.takeIf { it.isNotEmpty() }
        }
        // No row is ticked yet, so confirm must still be off.
        assertFalse(confirm.isEnabled)
        // a dasher taps each row (the box itself takes no tap)
        boxes.forEach { (it.parent as View).performClick() }
        // Idling lets each row's tap update the confirm button before the button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        confirm.performClick()
        // nextStartedActivity takes each intent off the queue, so intents for other screens are
        // dropped until the on-dash one comes.
        val onDash = await("the on-dash screen") { shadowOf(screen).nextStartedActivity?.takeIf { it.component?.className == OnADashActivity::class.java.name } }
        assertEquals(OnADashActivity::class.java.name, onDash.component!!.className)
        // The check-in is done only when the dash carries check_in_time.
        await("the dash checked in") { dash.takeIf { it.has("check_in_time") } }
    }
}
