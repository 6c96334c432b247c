package com.brarilio.driverapp.ui.onDash.droppingoff

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import localserver.LocalServer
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
import org.robolectric.shadows.ShadowDialog

/**
 * The drop-off state from the program's start: on the seed's dash with orders picked up and the
 * dasher at the customer, the on-dash host shows the dropping-off screen of the current delivery,
 * and its action starts completing the drop-off (the next drop-off screen opens over it); the
 * address view's directions hand the way to the customer to the map app the dasher chose.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class DroppingOffJobTest {

    @Test
    fun `at the customer the host shows the drop-off screen and its action starts the drop-off`() {
        DropOffDash.onDash(server)
        val host = Robolectric.buildActivity(
            OnADashActivity::class.java, OnADashActivity.createIntent(RuntimeEnvironment.getApplication(), "DroppingOffJobTest")
        ).setup().get()
        val screen = DropOffDash.await({ host.supportFragmentManager.findFragmentById(R.id.fragment) as? DroppingOffFragment }, "the drop-off screen")!!

        val action = DropOffDash.await({
            listOf(R.id.complete_delivery_steps_button, R.id.complete_delivery_button)
                .mapNotNull { screen.view?.findViewById<View>(it) }.firstOrNull { it.visibility == View.VISIBLE }
        }, "the drop-off action")!!
        action.performClick()
        val next = DropOffDash.await({ screen.childFragmentManager.fragments.firstOrNull { it.javaClass.name.contains(".droppingoff.") } }, "the next drop-off screen")!!
        assertTrue(next.isAdded)
    }

    @Test
    fun `with Waze chosen the address view's directions open Waze at the customer`() {
        // The seed's deliveries carry no drop-off times, so the current one is whichever came first unless chosen.
        val taskManager = DropOffDash.onDash(server)
        DropOffDash.await({ taskManager.getDeliveryOnce("d-601").blockingGet().isSuccess.takeIf { it } }, "the delivery")
        taskManager.setCurrentTask("d-6012")
        DoorDashApp.getInstance().appComponent.getMapProviderController().setMapProvider(DoorDashApp.NavigationApp.MP_WAZE, "settings", true)
        val host = Robolectric.buildActivity(
            OnADashActivity::class.java, OnADashActivity.createIntent(RuntimeEnvironment.getApplication(), "DroppingOffJobTest")
        ).setup().get()
        DropOffDash.await({ host.supportFragmentManager.findFragmentById(R.id.fragment) as? DroppingOffFragment }, "the drop-off screen")!!
            .requireView().findViewById<View>(R.id.directions_button).performClick()
        // The floating widget is offered first; declining it goes on to the map app.
        DropOffDash.await({ ShadowDialog.getLatestDialog() as? AlertDialog }, "the widget offer")!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val maps = DropOffDash.await({ shadowOf(host).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }, "the map app")!!
        assertEquals("https://www.waze.com/ul?q=12%20Elm%20Street%2C%20Springfield", maps.dataString)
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
