/*
 * Runs BarcodeScanner against the local DashServer. The packages of delivery d-501 come from the
 * server, and computeState turns them into a scanning state. getScanResult classifies a barcode
 * against that state, and addOrUpdateItem returns a new state after each change.
 * submitBarcodeItems then posts the final list, which the server keeps in its packages table. Each
 * step takes the previous state, and the test reassigns the returned one.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.driverapp.api.DeliveryApiService
import com.brarilio.driverapp.core.models.domain.BarcodeItem.ScanStatus
import com.brarilio.driverapp.core.models.domain.BarcodeItemsState.ScanningState
import com.brarilio.driverapp.delivery2.BarcodeRepository
import com.brarilio.driverapp.delivery2.DashServer
import localserver.ShopDeliverRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.StartTest
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner

/** The packages of a delivery scanned at pickup: each scan's result, the list's state, and the summary sent back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTest.Device::class, shadows = [StartTest.PlayServices::class, StartTest.AdvertisingId::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.ads.identifier"])
class BarcodeScannerTest {
    /**
     * Each test instance gets its own server, and stop() after each test shuts it down.
     */
    private val dash = DashServer()

    @After
    fun stop() = dash.server.stop()

    @Test
    fun `scans move the packages from not started to finished and the server keeps the summary`() {
        val scanner = BarcodeScanner(BarcodeRepository(DeliveryApiService(dash.retrofit, dash.results),
            DoorDashApp.getInstance().appComponent.dasherExperimentHelper))
        // The server's list for d-501 holds PKG-1 and PKG-2, both unscanned, which is why the
        // state starts as NOT_STARTED.
        var state = scanner.computeState(scanner.fetchDeliveryItems("d-501").blockingGet().value!!.barcodeItems)
        assertEquals(ScanningState.NOT_STARTED, state.scanningState)
        assertEquals(BarcodeScanner.ScanResult.SUCCESS, scanner.getScanResult("PKG-1", state))
        // PKG-9 is not in the delivery's list, so it counts as an overage instead of a success.
        assertEquals(BarcodeScanner.ScanResult.OVERAGE, scanner.getScanResult("PKG-9", state))

        // One item scanned while another is still open gives STARTED_SCANNING, and scanning the
        // same barcode again is then reported as DUPLICATE.
        state = scanner.addOrUpdateItem(state.barcodeItems[0].copy(scanStatus = ScanStatus.SCANNED), state)
        assertEquals(ScanningState.STARTED_SCANNING, state.scanningState)
        assertEquals(BarcodeScanner.ScanResult.DUPLICATE, scanner.getScanResult("PKG-1", state))
        // an unknown package joins the list only as an overage
        state = scanner.addOrUpdateItem(state.barcodeItems[0].copy(barcode = "PKG-9", scanStatus = ScanStatus.OVERAGE), state)
        state = scanner.addOrUpdateItem(state.barcodeItems[1].copy(scanStatus = ScanStatus.MISSING), state)
        // Every entry now has a final status (scanned, overage, missing), which yields
        // FINISHED_SCANNING.
        assertEquals(ScanningState.FINISHED_SCANNING, state.scanningState)

        val sent = scanner.submitBarcodeItems("d-501", state.barcodeItems).blockingGet().value!!
        assertEquals(listOf("PKG-1", "PKG-2", "PKG-9"), sent.map { it.barcode })
        val kept = dash.server.store().find(ShopDeliverRoutes.PACKAGES, "d-501").getAsJsonArray("items")
        // The server stores each status in lowercase under scan_status, in the same order as the
        // list that was sent.
        assertEquals(listOf("scanned", "missing", "overage"), kept.map { it.asJsonObject["scan_status"].asString })
    }
}
