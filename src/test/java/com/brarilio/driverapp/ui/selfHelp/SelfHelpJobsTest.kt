package com.brarilio.driverapp.ui.selfHelp

import android.content.Intent
import android.view.View
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.onDash.DashState
import localserver.DashRoutes
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The self-help screen the drop-off screens open (SelfHelpActivity with the dash state): at the
 * customer it offers the drop-off options for the current delivery, and "customer not reachable"
 * reports the customer to the local server and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class SelfHelpJobsTest {

    @Test
    fun `at the customer self-help reports a customer who cannot be reached`() {
        DropOffDash.onDash(server)
        val intent = Intent(RuntimeEnvironment.getApplication(), SelfHelpActivity::class.java)
            .putExtra("EXTRA_DASH_STATE", DashState.DASH_STATE_DROPPING_OFF_AT_CUSTOMER)
        val activity = Robolectric.buildActivity(SelfHelpActivity::class.java, intent).setup().get()
        val hub = DropOffDash.await({ activity.supportFragmentManager.findFragmentById(R.id.fragment) as? SectionSelfHelpFragment }, "the hub")!!
        val notReachable = DropOffDash.await({
            hub.view?.findViewById<View>(R.id.customer_not_reachable)?.takeIf { it.visibility == View.VISIBLE && it.hasOnClickListeners() }
        }, "the drop-off options")!!
        val view = hub.requireView()
        assertTrue(view.findViewById<View>(R.id.self_help_container_dropoff).isActivated)
        assertFalse(view.findViewById<View>(R.id.self_help_container_waiting).isActivated)

        notReachable.performClick()
        DropOffDash.await({ activity.isFinishing.takeIf { it } }, "the report")
        assertTrue(server.store().table(DashRoutes.DELIVERIES).values.any { it.has("customer_unavailable_escalated_at") })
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
