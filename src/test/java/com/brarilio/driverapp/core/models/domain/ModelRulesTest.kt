/*
 * Checks computed rules on domain models. These are payout dates and payout types, barcode scan
 * counts, flags derived from package, address and store-closure data, the pickup button labels for
 * given status codes, and Gson mapping of snake_case JSON into these models.
 */
package com.brarilio.driverapp.core.models.domain

import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.network.response.PackageDetailsResponse
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.google.gson.Gson
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelRulesTest {

    /**
     * Dates are built at noon. Because Date equality compares whole timestamps, the expected
     * results show that the calculator keeps the input's time of day.
     */
    private fun day(year: Int, month: Int, dayOfMonth: Int) = DateTime(year, month, dayOfMonth, 12, 0).toDate()

    @Test
    fun payoutDatesAndTypes() {
        // 2021-03-05 is a Friday
        assertEquals(day(2021, 3, 8), PayoutDateCalculator.nextMonday(day(2021, 3, 5)))
        // From a Monday, nextMonday moves a full week ahead instead of returning the same day.
        assertEquals(day(2021, 3, 15), PayoutDateCalculator.nextMonday(day(2021, 3, 8)))
        // Friday 5 March goes to Monday 8 March, skipping the weekend. Monday 8 March goes to
        // Tuesday 9 March.
        assertEquals(day(2021, 3, 8), PayoutDateCalculator.nextBusinessDay(day(2021, 3, 5)))
        assertEquals(day(2021, 3, 9), PayoutDateCalculator.nextBusinessDay(day(2021, 3, 8)))
        assertTrue(PayoutDateCalculator.isDirectOrFastPay("FAST_PAY"))
        // A type the code does not recognise counts as regular or unknown.
        assertTrue(PayoutDateCalculator.isRegularOrUnknown("something new"))
        assertFalse(PayoutDateCalculator.isDasherDirect("regular"))
    }

    @Test
    fun barcodeCountsLeaveOverageOutAndTreatUnknownAsUnscanned() {
        val items = listOf(BarcodeItem.ScanStatus.SCANNED, BarcodeItem.ScanStatus.MANUALLY_SCANNED, BarcodeItem.ScanStatus.UNKNOWN,
            BarcodeItem.ScanStatus.UNSCANNED, BarcodeItem.ScanStatus.OVERAGE).mapIndexed { i, status -> BarcodeItem("b$i", false, status) }
        val state = BarcodeItemsState(items, BarcodeItemsState.ScanningState.STARTED_SCANNING)
        // Of the five statuses, four are not OVERAGE. UNKNOWN and UNSCANNED make 2 unscanned, and
        // SCANNED and MANUALLY_SCANNED make 2 scanned.
        assertEquals(listOf(4, 2, 2), listOf(state.nonOverageCount, state.unscannedCount, state.scannedCount))
        assertEquals(BarcodeItem.ScanStatus.MANUALLY_SCANNED, Gson().fromJson("""{"scan_status":"manually_scanned"}""", BarcodeItem::class.java).scanStatus)
    }

    @Test
    fun computedFlagsOfPackagesAddressesStoreClosuresAndPickupButtons() {
        val zero = MonetaryFields(0, "USD", "", 2, null)
        val pkg = PackageDetails("p", 1, 1, 1, 0, zero, 0, zero)
        assertEquals(listOf(true, true, false), listOf(pkg.hasMultipleDeliveries, pkg.hasRemainingDeliveries, pkg.hasMultiplePackageDeliveries))
        assertTrue(DeliveryAddress(dasherInstructions = "Ring twice").requiresReview)
        assertFalse(DeliveryAddress().requiresReview)
        assertTrue(StoreClosedPay("show_pay_to_dasher", 0, 0, null, null).isShowPayToDasher)
        assertFalse(StoreClosedPay("show_chat_with_support", 0, 0, null, null).isShowPayToDasher)
        // Status codes 3, 2, 5 and 0 map in that order to the place-order, not-ready, being-placed
        // and pick-up labels.
        assertEquals(listOf(R.string.pickup_button_place_order, R.string.pickup_button_not_ready, R.string.pickup_button_being_placed, R.string.pickup_button_pick_up),
            listOf(3, 2, 5, 0).map { DeliveryLabels.getPickupButtonText(it) })
        val wrapped = Gson().fromJson("""{"package_details":{"package_id":"p1","delivery_count":3}}""", PackageDetailsResponse::class.java)
        assertEquals(listOf("p1", 3), listOf(wrapped.packageDetails!!.packageId, wrapped.packageDetails!!.deliveryCount))
    }
}
