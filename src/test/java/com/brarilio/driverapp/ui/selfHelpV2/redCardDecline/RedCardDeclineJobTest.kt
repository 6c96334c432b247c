package com.brarilio.driverapp.ui.selfHelpV2.redCardDecline

import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.RestaurantDash
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.onDash.DashState
import com.brarilio.driverapp.ui.selfHelp.SectionSelfHelpFragment
import com.brarilio.driverapp.ui.selfHelp.SelfHelpActivity
import localserver.DashRoutes
import localserver.LocalServer
import org.junit.AfterClass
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
 * The payment card declined at the store, from the dash: self-help at the pickup opens the
 * troubleshooting; at the store with the right card, the order's amount is put onto the card and the
 * dasher tries the card again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class RedCardDeclineJobTest {

    private fun <T : Any> await(what: String, probe: () -> T?): T = DropOffDash.await({ probe() }, what)!!

    private inline fun <reified T : Fragment> step(host: RedCardDeclineActivity): View =
        await(T::class.java.simpleName) { host.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isResumed }?.view }

    @Test
    fun `a card declined at the store is funded for the order and tried again`() {
        val order = server.store().find(DashRoutes.DELIVERIES, "d-701")
        order.addProperty("requires_payment_card", true)
        RestaurantDash.onDash(server)
        DasherSession.reportLocation(37.7901, -122.4005)
        val intent = Intent(RuntimeEnvironment.getApplication(), SelfHelpActivity::class.java)
            .putExtra("EXTRA_DASH_STATE", DashState.DASH_STATE_PICKING_UP)
        val help = Robolectric.buildActivity(SelfHelpActivity::class.java, intent).setup().get()
        val hub = await("the hub") { help.supportFragmentManager.findFragmentById(R.id.fragment) as? SectionSelfHelpFragment }
        await("the pickup options") { hub.view?.findViewById<View>(R.id.red_card_declined)?.takeIf { it.hasOnClickListeners() } }.performClick()
        val declined = Robolectric.buildActivity(RedCardDeclineActivity::class.java,
            await("the card troubleshooting") { shadowOf(help).nextStartedActivity }).setup().get()

        val confirm = step<ConfirmCardDetailsFragment>(declined)
        confirm.findViewById<RadioGroup>(R.id.radio_group).check(R.id.correct_card)
        confirm.findViewById<View>(R.id.btn_done).performClick()
        step<SwipeAsCreditCardFragment>(declined).findViewById<View>(R.id.live_fullscreen_button).performClick()
        step<RedCardFilledFragment>(declined).findViewById<View>(R.id.positive_button).performClick()
        await("the screen closed") { declined.isFinishing.takeIf { it } }
        assertTrue(order.get("card_funded").asBoolean)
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
