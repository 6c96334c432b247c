/*
 * Seeds the local server before sign-in, then drives the real home activity to the card screen. An
 * experiment row turns the virtual card on, and dasher 1001 gets the virtual-card flag and a
 * stored purchase card. Each screen state is awaited through the local await helper. The device
 * has no wallet set up, so the card shows as not yet added.
 */
package com.brarilio.driverapp.ui.redCard

import android.view.View
import android.widget.TextView
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.MainActivity
import com.google.gson.JsonObject
import localserver.AccountRoutes
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The red card from the drawer on a device with no wallet set up (the tap-and-pay stand-in): with
 * the virtual card on, my card opens the card screen, which shows the dasher's card as not yet
 * added to the wallet and offers adding it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class RedCardJobsTest {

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

    /**
     * Wraps StartTest.await and forces its result with !!. Callers get a non-null T, and a timeout
     * fails the test.
     */
    private fun <T : Any> await(what: String, probe: () -> T?): T = StartTest.await({ probe() }, what)!!

    @Test
    fun myCardShowsTheCardNotYetInTheWallet() {
        // Seeding comes before signIn, so the values are on the server when the session loads
        // them.
        server.store().put("experiments", JsonObject().apply {
            addProperty("id", "android_virtual_red_card")
            addProperty("analytics_key", "virtual_red_card_on")
            addProperty("value", true)
        })
        server.store().find(AccountRoutes.DASHERS, "1001").apply {
            addProperty("is_virtual_purchase_card_enabled", true)
            // The card's last4 is the value the screen is expected to show; the other fields are
            // stored as given.
            add("purchase_card", JsonObject().apply {
                addProperty("last4", "4321")
                addProperty("delight_number", "5551234")
                addProperty("token", "card-token-1001")
                addProperty("is_virtual", true)
            })
        }
        DasherSession.signIn(server, "1001")

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.selectNavigationItem(R.id.nav_my_card)
        // singleOrNull yields null when there is no RedCardFragment or more than one, so await
        // keeps polling until exactly one is present.
        val card = await("the card screen") {
            home.supportFragmentManager.fragments.filterIsInstance<RedCardFragment>().singleOrNull()?.view
        }
        // The add button is awaited until it is visible. Only then are the other views read, so
        // they are checked in the same settled state.
        val addToWallet = await("the card not added") {
            card.findViewById<View>(R.id.save_to_google_pay_button).takeIf { it.visibility == View.VISIBLE }
        }
        assertEquals("4321", card.findViewById<TextView>(R.id.edit_last_four).text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.add_to_google_pay_description_text).visibility)
        // The open button stays hidden because the card is not in the wallet on this device.
        assertEquals(View.GONE, card.findViewById<View>(R.id.open_in_google_pay_button).visibility)
        // Checks that the button is wired to a click handler without invoking it.
        assertEquals(true, addToWallet.hasOnClickListeners())
    }
}
