/*
 * Runs the drop-off barcode summary screen: it loads a delivery's expected barcode items, merges
 * them with what the scanner reports, and turns the resulting BarcodeItemsState into a
 * BarcodeSummaryViewState posted through LiveData. initFromIntent must run first, because it sets
 * the launch source and delivery id that later methods read. After scanning has started, a back
 * press submits the current items zipped with a bypass status check. On success the state is
 * recomputed and a scanner launch is signalled; on failure the state becomes an error and either a
 * bypass message or a no-launch signal is posted. Rx subscriptions are added to a
 * CompositeDisposable that onCleared clears.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.bypass.BypassType
import com.brarilio.driverapp.core.models.domain.BarcodeItem
import com.brarilio.driverapp.core.models.domain.BarcodeItemsState
import com.brarilio.driverapp.core.models.domain.datamodel.BarcodeItems
import com.brarilio.driverapp.delivery.BarcodeScanner
import com.brarilio.driverapp.delivery.BypassManager
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class BarcodeSummaryViewModel(
    private val resourceProvider: ResourceProvider,
    private val taskManager: TaskManager,
    private val manager: BarcodeScanner,
    private val bypassManager: BypassManager,
    private val commandoModeViewModelDelegate: BypassViewModel,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Left unset when the intent carries no delivery id, which is why the update-stream callback
     * and onBackPressed check isInitialized before reading it.
     */
    private lateinit var deliveryId: String
    private lateinit var launchSource: BarcodeScannerLaunchSource

    private val viewState = MutableLiveData<BarcodeSummaryViewState>()
    private val scannerLaunchTrigger = MutableLiveData<Boolean>()
    private val scanCompleteEvent = MutableLiveData<Boolean>()
    private val exitDialogVisible = MutableLiveData<Boolean>()

    /**
     * Current scanning state; every path that replaces it then calls updateViewState so the screen
     * follows.
     */
    var barcodeSummary: BarcodeItemsState =
        BarcodeItemsState(emptyList(), BarcodeItemsState.ScanningState.NOT_STARTED)
    private val disposables = CompositeDisposable()
    /**
     * Kept outside the composite so launchScanner can dispose a pending markDeliveryDone call
     * before starting another one.
     */
    private var scanDisposable: Disposable? = null

    /**
     * Taken from each successful fetch; it only reaches the view in states other than NOT_STARTED
     * and only for a DX_AT_MX launch.
     */
    private var allowScanMore = true

    /**
     * Working list that network results are merged into; scanSessionActive turns true once the
     * scanner has returned items and decides whether unmatched items become UNSCANNED or UNKNOWN.
     */
    private var barcodeItems = emptyList<BarcodeItem>()
    private var scanSessionActive = false

    fun getBarcodeScanEvents(): LiveData<OneTimeEvent<String>> = commandoModeViewModelDelegate.getResult()

    fun getScannerLaunchSignal(): LiveData<Boolean> = scannerLaunchTrigger

    fun getViewState(): LiveData<BarcodeSummaryViewState> = viewState

    fun getExitDialogVisible(): LiveData<Boolean> = exitDialogVisible

    fun getLaunchSource(): BarcodeScannerLaunchSource = launchSource

    fun getScanCompleteEvent(): LiveData<Boolean> = scanCompleteEvent

    private fun getErrorMessage(): String = resourceProvider.getString(R.string.dropoff_barcode_errors)

    /**
     * The unscanned count is passed twice, once to choose the plural form and once as the format
     * argument.
     */
    private fun getReminderText(): String {
        val numRemainingItems = barcodeSummary.unscannedCount
        return resourceProvider.getQuantityText(
            R.plurals.dropoff_barcode_summary_reminder,
            numRemainingItems,
            numRemainingItems
        )
    }

    private fun getSubtitleText(): String {
        val numItems = barcodeSummary.nonOverageCount
        return resourceProvider.getQuantityText(
            R.plurals.dropoff_barcode_summary_subtitle, numItems, numItems
        )
    }

    /**
     * A missing id puts the screen into the error state immediately; otherwise the items are
     * fetched. Update observation starts in both cases, but the callback ignores events until an
     * id is set.
     */
    fun initFromIntent(intent: Intent) {
        val id: String? = intent.getStringExtra("delivery_id")
        launchSource =
            intent.getParcelableExtra("launch_source")
        if (id == null) {
            barcodeSummary = manager.errorState()
            updateViewState()
        } else {
            deliveryId = id
            loadDeliveryBarcodes()
        }
        observeBarcodeChanges()
    }

    private fun observeBarcodeChanges() {
        disposables.add(
            taskManager.deliveryUpdateStream()
                .subscribeOn(Schedulers.io())
                .subscribe { outcome: Outcome<String> ->
                    if (::deliveryId.isInitialized && outcome.value == deliveryId) {
                        loadDeliveryBarcodes()
                    }
                }
        )
    }

    /**
     * Before scanning has started this only posts false for the exit dialog; in any other state
     * the current items are submitted, or the error state is shown when there is no id.
     */
    fun onBackPressed() {
        if (barcodeSummary.scanningState == BarcodeItemsState.ScanningState.NOT_STARTED) {
            exitDialogVisible.postValue(false)
        } else {
            scanBarcode(if (::deliveryId.isInitialized) deliveryId else null)
        }
    }

    fun setExitDialogVisible(visible: Boolean) {
        exitDialogVisible.postValue(visible)
    }

    fun onBarcodeScanned(item: BarcodeItem) {
        // A damaged item raises the scan-complete event before the item is merged into the state.
        if (item.isDamaged) scanCompleteEvent.postValue(true)
        barcodeSummary = manager.addOrUpdateItem(item, barcodeSummary)
        updateViewState()
    }

    fun setBarcodeItemsFromScan(barcodeItems: List<BarcodeItem>?) {
        // A null list is ignored, so the state and the session flag stay as they were.
        if (barcodeItems == null) return
        scanSessionActive = true
        this.barcodeItems = barcodeItems
        barcodeSummary = manager.computeState(barcodeItems)
        updateViewState()
    }

    /**
     * Maps each scanning state to the screen fields. For example, STARTED_SCANNING with 3
     * unscanned items disables the scan button and shows the reminder for 3. Scan-more is enabled
     * only when allowScanMore is true and the launch source is DX_AT_MX, and NOT_STARTED passes
     * false, so it is always off there.
     */
    private fun updateViewState() {
        val summary = when (barcodeSummary.scanningState) {
            BarcodeItemsState.ScanningState.NOT_STARTED -> {
                BarcodeSummaryViewState(
                    showSummaryText = true,
                    summaryText = getSubtitleText(),

                    enableScanButton = true,
                    scanActionButtonText = resourceProvider.getString(R.string.dropoff_barcode_start_scanning),
                    showReminderText = false,
                    reminderText = null,
                    enableScanMoreItems = isDxAtMxLaunch(false),
                    barcodeItems = barcodeSummary.barcodeItems
                )
            }
            BarcodeItemsState.ScanningState.STARTED_SCANNING -> {
                BarcodeSummaryViewState(
                    showSummaryText = false,
                    summaryText = null,

                    enableScanButton = false,
                    scanActionButtonText = resourceProvider.getString(R.string.button_done),
                    showReminderText = true,
                    reminderText = getReminderText(),
                    enableScanMoreItems = isDxAtMxLaunch(allowScanMore),
                    barcodeItems = barcodeSummary.barcodeItems
                )
            }
            BarcodeItemsState.ScanningState.FINISHED_SCANNING -> {
                BarcodeSummaryViewState(
                    showSummaryText = false,
                    summaryText = null,

                    enableScanButton = true,
                    scanActionButtonText = resourceProvider.getString(R.string.button_done),
                    showReminderText = false,
                    reminderText = null,
                    enableScanMoreItems = isDxAtMxLaunch(allowScanMore),
                    barcodeItems = barcodeSummary.barcodeItems
                )
            }
            BarcodeItemsState.ScanningState.ERROR -> {
                BarcodeSummaryViewState(
                    showSummaryText = false,
                    summaryText = null,

                    enableScanButton = true,
                    scanActionButtonText = resourceProvider.getString(R.string.button_done),
                    showReminderText = true,
                    reminderText = getErrorMessage(),
                    enableScanMoreItems = isDxAtMxLaunch(allowScanMore),
                    barcodeItems = barcodeSummary.barcodeItems
                )
            }
        }
        // postValue can be called from any thread; if several values are posted before the main
        // thread runs, only the last one is delivered.
        viewState.postValue(summary)
    }

    private fun loadDeliveryBarcodes() {
        disposables.add(
            manager.fetchDeliveryItems(deliveryId)
                .observeOn(mainScheduler)
                .subscribe({ barcodeItemsOutcome: Outcome<BarcodeItems> ->
                    val barcodeItems: BarcodeItems? = barcodeItemsOutcome.value
                    // A failed outcome and a successful one without a value are both treated as an
                    // error.
                    if (!barcodeItemsOutcome.isSuccess || barcodeItems == null) {
                        barcodeSummary = manager.errorState()
                    } else {
                        val barcodeItemsList = barcodeItems.barcodeItems
                        allowScanMore = barcodeItems.allowScanMoreItemsAtPickup
                        // if no existing items to merge take the ones from network, else use merge with existing to show updated statuses
                        if (this.barcodeItems.isEmpty()) this.barcodeItems = barcodeItemsList else setBarcodeItems(
                            barcodeItemsList
                        )
                        // State is always computed from the working list, so statuses merged in
                        // from earlier scans are kept.
                        barcodeSummary = manager.computeState(this.barcodeItems)
                    }
                    updateViewState()
                }) {
                    // Rx error path, for when the fetch itself errors rather than returning a
                    // failed Outcome.
                    barcodeSummary = manager.errorState()
                    updateViewState()
                }
        )
    }

    /**
     * Compares by reference against the DX_AT_MX constant.
     */
    private fun isDxAtMxLaunch(allowScanMoreItems: Boolean) =
        allowScanMoreItems && launchSource === BarcodeScannerLaunchSource.DX_AT_MX

    private fun scanBarcode(deliveryId: String?) {
        if (deliveryId == null) {
            barcodeSummary = manager.errorState()
            updateViewState()
        } else {
            // zip emits only after both the submit and the bypass check have produced a value, so
            // the handler sees both outcomes together.
            disposables.add(
                Single.zip(
                    manager.submitBarcodeItems(deliveryId, barcodeSummary.barcodeItems),
                    bypassManager.fetchBypassStatus(),
                    BarcodeSummaryCombiner
                )
                    .observeOn(mainScheduler)
                    .subscribe(
                        { result: Pair<Outcome<List<BarcodeItem>>, Outcome<Boolean>> ->
                            val barcodeResult = result.first
                            val value: List<BarcodeItem>? = barcodeResult.value
                            if (!result.first.isSuccess || value == null) {
                                // Keeps the current items but marks the state as an error, so the
                                // list stays on screen.
                                barcodeSummary = manager.withErrorState(barcodeSummary)
                                AnalyticsEvents.barcodeItemsSubmitFailure(
                                    deliveryId,
                                    barcodeResult.throwable?.message ?: ""
                                )
                                // Only an explicit true bypass status posts the bypass message;
                                // false or a missing value posts false to the scanner launch
                                // trigger instead.
                                if (result.second.value == true) {
                                    commandoModeViewModelDelegate.trackBypassState(DEFAULT_SOURCE, deliveryId)
                                    commandoModeViewModelDelegate.postBypassMessage(DEFAULT_SOURCE)
                                } else {
                                    scannerLaunchTrigger.postValue(false)
                                }
                            } else {
                                // On success, the item list returned by the submit call becomes
                                // the new state.
                                barcodeSummary = manager.computeState(value)
                                launchScanner()
                                AnalyticsEvents.barcodeItemsSubmitSuccessEvent(deliveryId)
                            }
                        }
                    )
            )
        }
    }

    //if we launched from DX@CX, we need to markDeliveryDone
    private fun launchScanner() {
        if (launchSource === BarcodeScannerLaunchSource.DX_AT_CX) {
            // Disposes any earlier markDeliveryDone call so that only the latest one can post the
            // launch signal.
            scanDisposable?.dispose()
            scanDisposable = taskManager.markDeliveryDone(deliveryId)
                .observeOn(mainScheduler)
                .subscribe { scannerLaunchTrigger.postValue(true) }
        } else {
            scannerLaunchTrigger.postValue(true)
        }
    }

    /**
     * Rebuilds the list in network order, so existing items whose barcode the network no longer
     * returns are dropped. Example: existing [A scanned, B] and network [A, C] give [A still
     * scanned, C reset].
     */
    private fun setBarcodeItems(newBarcodeItems: List<BarcodeItem>) {
        val mergedItems: MutableList<BarcodeItem> = ArrayList()
        for (item in newBarcodeItems) {
            val mergedItem = mergeBarcodeItem(item, findMatchingItem(item))
            if (mergedItem != null) mergedItems.add(mergedItem)
        }
        barcodeItems = mergedItems
    }

    //merge new barcode items into existing list to update their status
    private fun mergeBarcodeItem(item: BarcodeItem?, existing: BarcodeItem?): BarcodeItem? {
        return if (item != null && existing != null) {
            if (item.barcode == existing.barcode) {
                // Copies the local damage flag and scan status onto the network item in place.
                item.isDamaged = existing.isDamaged
                item.scanStatus = existing.scanStatus
            } else {
                //network's item doesn't match our scanned one, so reset its status
                item.scanStatus =
                    if (scanSessionActive) BarcodeItem.ScanStatus.UNSCANNED else BarcodeItem.ScanStatus.UNKNOWN
            }
            item
        } else if (item != null) {
            // A network item with no local match gets UNSCANNED once a scan session is active,
            // otherwise UNKNOWN.
            item.scanStatus =
                if (scanSessionActive) BarcodeItem.ScanStatus.UNSCANNED else BarcodeItem.ScanStatus.UNKNOWN
            item
        } else {
            null
        }
    }

    //returns an item that matched this barcode value
    private fun findMatchingItem(item: BarcodeItem): BarcodeItem? {
        // Linear search that returns the first item with an equal barcode, so later duplicates are
        // never matched.
        for (existing in barcodeItems) {
            if (existing.barcode == item.barcode) {
                return existing
            }
        }
        return null
    }

    public override fun onCleared() {
        // Clears the composite and separately disposes the markDeliveryDone subscription, which
        // was never added to it.
        disposables.clear()
        scanDisposable?.dispose()
    }

    /**
     * Only pairs the two outcomes, so the subscriber can check each one separately.
     */
    private object BarcodeSummaryCombiner :
        BiFunction<Outcome<List<BarcodeItem>>, Outcome<Boolean>, Pair<Outcome<List<BarcodeItem>>, Outcome<Boolean>>> {
        override fun apply(
            barcodeItems: Outcome<List<BarcodeItem>>,
            isBypassEnabled: Outcome<Boolean>
        ): Pair<Outcome<List<BarcodeItem>>, Outcome<Boolean>> {
            return Pair(barcodeItems, isBypassEnabled)
        }
    }

    companion object {
        /**
         * Bypass type used both to track bypass state and to post the bypass message after a
         * failed submit.
         */
        private val DEFAULT_SOURCE = BypassType.BARCODE_SCAN
    }
}
