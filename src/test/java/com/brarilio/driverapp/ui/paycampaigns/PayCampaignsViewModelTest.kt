/*
 * Checks the view model behind the pay campaigns list without a screen. Dasher 1001 is signed in
 * against the local server, and an unattached fragment is injected only to get the view model
 * factory. The test then calls onResume and polls the LiveData until a list arrives. After any
 * leading items, the list must start with the Downtown header, followed by its peak pay shifts in
 * order.
 */
package com.brarilio.driverapp.ui.paycampaigns

import android.os.Looper
import com.brarilio.driverapp.DasherSession
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignListItem.PeakPayShiftItem
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignListItem.StartingPointHeaderItem
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The pay campaigns list against the local server: a starting point's section lists its peak pay
 * shifts with their pay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class,
    shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class PayCampaignsViewModelTest {

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer.start().pointAppHere()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    @Test
    fun campaignsAreListedByStartingPoint() {
        DasherSession.signIn(server, "1001")
        // The fragment is never attached. Injection only fills its viewModelFactory, which creates
        // the view model directly, outside any ViewModelStore.
        val fragment = PayCampaignDetailsFragment()
        DasherSession.app.appComponent.injectPayCampaignDetailsFragment(fragment)
        val viewModel = fragment.viewModelFactory.create(PayCampaignsViewModel::class.java)

        // onResume starts the load that eventually posts campaignListLiveData.
        viewModel.onResume()
        val end = System.currentTimeMillis() + StartTest.WAIT_MS
        var items: List<PayCampaignListItem>? = null
        // Each pass runs the main looper's queued work so posted values land, then sleeps 50 ms.
        // It stops once a value appears or StartTest.WAIT_MS runs out, in which case items stays
        // null and the !! below fails the test.
        while (items == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            items = viewModel.campaignListLiveData.value
            Thread.sleep(50)
        }
        // Skips items before the first header. For example, [X, Header(Downtown), Shift 501, Shift
        // 502, Header(Y)] starts at Header(Downtown).
        val sections = items!!.dropWhile { it !is StartingPointHeaderItem }
        assertEquals(StartingPointHeaderItem("Downtown"), sections[0])
        // takeWhile stops at the next non-shift item, so only the first section's shifts are
        // compared.
        val shifts = sections.drop(1).takeWhile { it is PeakPayShiftItem }.map { it as PeakPayShiftItem }
        assertEquals(listOf(501, 502), shifts.map { it.payCampaignId })
        // Only the substring 3.00 is checked, so the currency formatting around it is not pinned.
        assertTrue(shifts[0].peakPay!!.contains("3.00"))
    }
}
