package com.brarilio.driverapp.ui.onDash.droppingoff

import android.view.View
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The drop-off state from the program's start: on the seed's dash with orders picked up and the
 * dasher at the customer, the on-dash host shows the dropping-off screen of the current delivery,
 * and its action starts completing the drop-off (the next drop-off screen opens over it).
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
