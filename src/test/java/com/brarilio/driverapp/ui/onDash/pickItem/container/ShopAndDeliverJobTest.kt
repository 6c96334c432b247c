package com.brarilio.driverapp.ui.onDash.pickItem.container

import android.view.View
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.ui.onDash.pickupv2.atStore
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Shop and deliver from the program's start: the dasher (1002) on the seed's dash, at the store of
 * the shop order d-601 (oat milk, sourdough bread); the on-dash host shows the pick-item screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class ShopAndDeliverJobTest {

    @Test
    fun `the dasher at the store of a shop order sees the instructions, then the item list`() {
        atStore(server, "d-601", """"dasher_confirmed_time": "2026-12-14T19:10:30Z", "is_shop_and_deliver": true""")
        val dash = Robolectric.buildActivity(OnADashActivity::class.java,
            OnADashActivity.createIntent(RuntimeEnvironment.getApplication(), "test")).setup().get()
        val container = DropOffDash.await({
            dash.supportFragmentManager.findFragmentByTag(PickItemContainerFragment::class.java.simpleName) as? PickItemContainerFragment
        }, "the pick-item screens")!!
        DropOffDash.await({ container.view?.findViewById<View>(R.id.startShoppingButton) }, "the instructions")!!.performClick()
        DropOffDash.await({ container.childFragmentManager.findFragmentByTag("PickItemListFragment")?.view }, "the item list")
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            StartTest.startServer()
            server = StartTest.server()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = StartTest.stopServer()
    }
}
