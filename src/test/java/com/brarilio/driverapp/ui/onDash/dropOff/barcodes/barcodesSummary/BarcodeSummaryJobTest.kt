package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import com.brarilio.driverapp.DoorDashAppImpl
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.auth.TokenAuthenticator
import com.brarilio.driverapp.core.models.domain.BarcodeItem
import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan.BarcodeScanActivity
import com.google.gson.JsonObject
import localserver.IdentityRoutes
import localserver.LocalServer
import localserver.ShopDeliverRoutes
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * From the program's start (the application on a device, signed in): the packages of a delivery are
 * listed, the scanner reports them scanned, and the summary is sent to the server before the screen
 * hands RESULT_OK back to the pickup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"])
class BarcodeSummaryJobTest {

    @Test
    fun `the scanned packages are summarised and sent`() {
        signIn()
        val intent = BarcodeSummaryActivity.createIntent(RuntimeEnvironment.getApplication(), "d-501", BarcodeScannerLaunchSource.DX_AT_MX)
        val summary = Robolectric.buildActivity(BarcodeSummaryActivity::class.java, intent).setup().get()
        val button = summary.findViewById<Button>(R.id.btn_start_scanning)
        await { button.isEnabled }
        button.performClick()
        val scan = shadowOf(summary).nextStartedActivityForResult
        assertEquals(BarcodeScanActivity::class.java.name, scan.intent.component!!.className)

        val scanned = arrayListOf(BarcodeItem("PKG-1", false, BarcodeItem.ScanStatus.SCANNED),
            BarcodeItem("PKG-2", true, BarcodeItem.ScanStatus.MANUALLY_SCANNED))
        shadowOf(summary).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("barcode_items", scanned))
        await { button.isEnabled }
        button.performClick()
        await { summary.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(summary).resultCode)
        val kept = server.store().find(ShopDeliverRoutes.PACKAGES, "d-501").getAsJsonArray("items")
        assertEquals(listOf("scanned", "manually_scanned"), kept.map { it.asJsonObject["scan_status"].asString })
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = LocalServer.start().pointAppHere()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()

        /** The dasher of the seed is signed in: the app carries a token the server issued to them. */
        fun signIn() {
            server.store().put(IdentityRoutes.TOKENS, JsonObject().apply {
                addProperty("id", "pickup-token")
                addProperty("user_id", "1001")
                addProperty("expires_at", Long.MAX_VALUE)
            })
            val retrofit = DoorDashAppImpl::class.java.getDeclaredField("retrofit").apply { isAccessible = true }
                .get(RuntimeEnvironment.getApplication()) as Retrofit
            ((retrofit.callFactory() as OkHttpClient).authenticator() as TokenAuthenticator).setAuthToken("JWT pickup-token")
        }

        /** Runs the main looper until the condition holds; the screens load on background threads. */
        fun await(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(50)
            }
        }
    }
}
