/*
 * Tracks which barcodes of a delivery have been scanned, as immutable BarcodeItemsState snapshots,
 * and passes fetch and submit calls through to BarcodeRepository. A scan is first classified with
 * getScanResult, and the next state is built with addOrUpdateItem, which recomputes the scanning
 * state through computeState. The two error builders flag ERROR and either keep or drop the
 * current items. submitBarcodeItems maps repository success and errors to Outcome values, so
 * subscribers get a failed Outcome rather than an error signal.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.domain.BarcodeItem
import com.brarilio.driverapp.core.models.domain.BarcodeItemsState
import com.brarilio.driverapp.core.models.domain.datamodel.BarcodeItems
import com.brarilio.driverapp.delivery2.BarcodeRepository
import io.reactivex.Single
import io.reactivex.functions.Function

class BarcodeScanner(
    private val deliveryBarcodeItemsRepository: BarcodeRepository
) {

    /**
     * Wraps the list returned by the repository in a success Outcome.
     */
    private object BarcodeItemsSuccessMapper : Function<List<BarcodeItem>, Outcome<List<BarcodeItem>>> {
        override fun apply(it: List<BarcodeItem>): Outcome<List<BarcodeItem>> = Outcome.success(it)
    }

    /**
     * Used with onErrorReturn, so a submission error is logged and then emitted as a failed
     * Outcome.
     */
    private object BarcodeItemsErrorMapper : Function<Throwable, Outcome<List<BarcodeItem>>> {
        override fun apply(error: Throwable): Outcome<List<BarcodeItem>> {
            Logger.logError(error, "Error submitting barcode items: ${error.message}")
            return Outcome.failure(error)
        }
    }

    /**
     * Keeps the current items unchanged and only switches the scanning state to ERROR.
     */
    fun withErrorState(currState: BarcodeItemsState) = BarcodeItemsState(
        barcodeItems = currState.barcodeItems,
        scanningState = BarcodeItemsState.ScanningState.ERROR
    )

    /**
     * For when there is no current state to keep, so the item list starts empty.
     */
    fun errorState() = BarcodeItemsState(
        barcodeItems = ArrayList<BarcodeItem>(0),
        scanningState = BarcodeItemsState.ScanningState.ERROR
    )

    /**
     * Uses the first item with an equal barcode. An OVERAGE item gives OVERAGE, any status other
     * than SCANNED (for example UNSCANNED) gives SUCCESS, and an item already SCANNED gives
     * DUPLICATE.
     */
    fun getScanResult(barcode: String, currState: BarcodeItemsState): ScanResult =
        currState.barcodeItems.firstOrNull { it.barcode == barcode }
            ?.let { item ->
                when {
                    // Must come before the next test: an OVERAGE item is also not SCANNED and
                    // would otherwise be reported as SUCCESS.
                    item.scanStatus == BarcodeItem.ScanStatus.OVERAGE -> ScanResult.OVERAGE
                    item.scanStatus != BarcodeItem.ScanStatus.SCANNED -> ScanResult.SUCCESS
                    else -> ScanResult.DUPLICATE
                }
            } ?: ScanResult.OVERAGE // Barcodes not in the list count as overage

    /**
     * Every item whose barcode equals the new one is replaced. The new item is appended only when
     * nothing matched and it is OVERAGE, so an unmatched item with any other status is dropped.
     */
    fun addOrUpdateItem(barcodeItem: BarcodeItem, currState: BarcodeItemsState): BarcodeItemsState {
        var isExsisted = false
        val newItems = currState.barcodeItems.map { item ->
            if (barcodeItem.barcode == item.barcode) {
                // Set from inside the map lambda so the append check below knows whether any
                // replacement happened.
                isExsisted = true
                barcodeItem
            } else {
                item
            }
        }.toMutableList()
        if (!isExsisted && barcodeItem.scanStatus == BarcodeItem.ScanStatus.OVERAGE) {
            newItems.add(barcodeItem)
        }
        return computeState(newItems)
    }

    fun fetchDeliveryItems(deliveryId: String): Single<Outcome<BarcodeItems>> =
        deliveryBarcodeItemsRepository.getDeliveryItems(deliveryId = deliveryId)

    /**
     * Example: [UNSCANNED, UNKNOWN] gives NOT_STARTED, [UNSCANNED, SCANNED] gives
     * STARTED_SCANNING, and [SCANNED, OVERAGE] gives FINISHED_SCANNING.
     */
    fun computeState(items: List<BarcodeItem>): BarcodeItemsState {
        val scanningState = when {
            // Checked first because both all() tests below return true on an empty list.
            items.isEmpty() -> BarcodeItemsState.ScanningState.FINISHED_SCANNING
            items.all { it.scanStatus == BarcodeItem.ScanStatus.UNKNOWN || it.scanStatus == BarcodeItem.ScanStatus.UNSCANNED } -> BarcodeItemsState.ScanningState.NOT_STARTED
            items.all { it.scanStatus != BarcodeItem.ScanStatus.UNKNOWN && it.scanStatus != BarcodeItem.ScanStatus.UNSCANNED } -> BarcodeItemsState.ScanningState.FINISHED_SCANNING
            else -> BarcodeItemsState.ScanningState.STARTED_SCANNING
        }

        return BarcodeItemsState(
            barcodeItems = items,
            scanningState = scanningState
        )
    }

    /**
     * Returns a Single of Outcome, with errors already turned into failures by the two mappers.
     */
    fun submitBarcodeItems(deliveryId: String, items: List<BarcodeItem>) =
        deliveryBarcodeItemsRepository
            .submitBarcodes(deliveryId = deliveryId, items = items)
            .map(BarcodeItemsSuccessMapper)
            .onErrorReturn(BarcodeItemsErrorMapper)

    /**
     * value holds the lowercase text form of each result.
     */
    enum class ScanResult(
        val value: String
    ) {
        SUCCESS("success"),
        DUPLICATE("duplicate"),
        OVERAGE("overage")
    }
}
