package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.brarilio.driverapp.DoorDashAppImpl
import com.brarilio.driverapp.R
import com.brarilio.driverapp.StartTest
import com.brarilio.driverapp.auth.TokenAuthenticator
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
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit

/**
 * From the program's start (the application on a device, signed in): the packages of a delivery are
 * listed, the scanner takes their codes, and the summary is sent to the server before the screen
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
        // The button is enabled before the packages load: the scanner opens once they are listed.
        await { button.isEnabled && summary.barcodeItemsRecyclerView.adapter!!.itemCount > 0 }
        button.performClick()
        val scan = shadowOf(summary).nextStartedActivityForResult
        assertEquals(BarcodeScanActivity::class.java.name, scan.intent.component!!.className)

        // The scanner takes the packages' codes as typed in; the last one ends the scan. Codes not in
        // the order that the dasher scans again ("Retry") are not sent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(BarcodeScanActivity::class.java, scan.intent).setup().get()
        await { scanner.findViewById<Button>(R.id.barcode_text_submit) != null }
        for (stray in listOf("STRAY-8", "STRAY-9")) {
            scanner.findViewById<EditText>(R.id.barcode_text_input).setText(stray)
            scanner.findViewById<Button>(R.id.barcode_text_submit).performClick()
            await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            await { !ShadowDialog.getLatestDialog().isShowing }
        }
        for (code in listOf("PKG-1", "PKG-2")) {
            scanner.findViewById<EditText>(R.id.barcode_text_input).setText(code)
            scanner.findViewById<Button>(R.id.barcode_text_submit).performClick()
        }
        await { scanner.isFinishing }
        shadowOf(summary).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        await { button.isEnabled }
        button.performClick()
        await { summary.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(summary).resultCode)
        val kept = server.store().find(ShopDeliverRoutes.PACKAGES, "d-501").getAsJsonArray("items")
        assertEquals(listOf("scanned", "scanned"), kept.map { it.asJsonObject["scan_status"].asString })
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
            val end = System.currentTimeMillis() + StartTest.WAIT_MS
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(50)
            }
        }
    }
}
