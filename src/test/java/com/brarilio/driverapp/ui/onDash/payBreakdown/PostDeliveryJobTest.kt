/*
 * Runs a drop-off against a local server. It puts the seed dasher on a dash, stamps delivery d-601
 * as dropped off, and opens its post-delivery sheet in a bare host activity. It then polls until
 * the sheet's status and pay list show what the server returns. The server starts once for the
 * class, and the app points to it before any test runs.
 */
package com.brarilio.driverapp.ui.onDash.payBreakdown

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import com.brarilio.driverapp.DropOffDash
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import java.time.Instant
import java.time.temporal.ChronoUnit
import localserver.DashRoutes
import localserver.LocalServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * After a drop-off the summary sheet shows the delivery's status and pay from the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"]
)
class PostDeliveryJobTest {

    @Test
    fun `the post-delivery sheet shows the delivery's status and pay from the server`() {
        DropOffDash.onDash(server)
        // Setting a drop-off time on the stored delivery is what the completed status below waits
        // for.
        server.store().find(DashRoutes.DELIVERIES, "d-601").addProperty("actual_delivery_time", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // No show call follows: the sheet's view only appears through newInstance, given the
        // host's fragment manager.
        val sheet = PostDeliverySummaryFragment.newInstance("d-601", host.supportFragmentManager)
        // Data arrives asynchronously, so await retries until the view exists and its text
        // matches.
        DropOffDash.await({ sheet.view?.findViewById<TextView>(R.id.status_title)?.takeIf { it.text.toString() == "Delivery complete" } }, "the status")
        assertTrue(sheet.requireView().findViewById<TextView>(R.id.status_description).text.contains("Noodle House"))

        val pay = DropOffDash.await({ sheet.view?.findViewById<RecyclerView>(R.id.pay_breakdown_recycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }, "the pay")!!
        // Nothing lays this list out in a test, so it is measured and laid out by hand. The 1080
        // by 4000 box is tall enough for every row to become a child, so getChildAt follows
        // adapter order.
        pay.measure(0, 0)
        pay.layout(0, 0, 1080, 4000)
        // Each row shows its own item's texts only: the pay's header, its base pay with the amount, the divider none.
        assertEquals(listOf(1, 2, 0), (0 until pay.childCount).map { row -> (pay.getChildAt(row) as ViewGroup).children.count { it is TextView } })
        // The dollar sign is escaped so Kotlin does not read it as a string template.
        assertEquals("\$6.50", pay.getChildAt(1).findViewById<TextView>(R.id.breakdown_amount).text.toString())
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The started server is kept so each test can read and edit its store.
            server = LocalServer.start().pointAppHere()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
