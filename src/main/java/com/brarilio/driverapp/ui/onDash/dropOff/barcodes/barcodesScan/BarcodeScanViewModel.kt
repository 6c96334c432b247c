/*
 * Drives the drop-off barcode scan screen. handleIntent loads the expected items from the intent
 * into a BarcodeItemsState; after that, each scanner event goes through onWorkflowEvent and
 * onBarcodeScanned, where the BarcodeScanner classifies the code and returns an updated state.
 * Results reach the screen only through LiveData: prompts and alerts on message, the overage
 * dialog on overageAlert, the pending list on barcodeItems, and a tick on scanComplete after each
 * scan. handleIntent must run first, because state is lateinit and every path reads it. An overage
 * blocks further scanner events until resetOverageShown is called.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.barcode.data.BarcodeInitialViewState
import com.brarilio.android.barcode.data.BarcodeScanState
import com.brarilio.android.core.Event
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.BarcodeItem
import com.brarilio.driverapp.core.models.domain.BarcodeItemsState
import com.brarilio.driverapp.delivery.BarcodeScanner
import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeScannerLaunchSource
import com.brarilio.driverapp.util.ResourceProvider

class BarcodeScanViewModel(
    private val resourceProvider: ResourceProvider,
    private val manager: BarcodeScanner
) : ViewModel() {

    /**
     * Each computeState or addOrUpdateItem call replaces it rather than editing it. Reading it
     * before handleIntent or setBarcodeItems has run throws, because it is lateinit.
     */
    lateinit var state: BarcodeItemsState
    /**
     * Comes from the intent. When true, the opening prompt is skipped and notifyIfFinished never
     * posts the list.
     */
    private var overrideScanState = false

    /**
     * Set when the overage dialog is posted and cleared only by resetOverageShown. While it is
     * set, onWorkflowEvent drops every event.
     */
    private var overageShown = false

    private fun publishItems() {
        val pendingItems = getPendingItems()

        // The map changes the shared BarcodeItem objects in place. An UNKNOWN item that is still
        // pending therefore becomes UNSCANNED in state.barcodeItems as well, not only in the
        // posted copy.
        val updatedItems = pendingItems.map {
            if (it.scanStatus == BarcodeItem.ScanStatus.UNKNOWN) {
                it.scanStatus = BarcodeItem.ScanStatus.UNSCANNED
            }
            it
        }

        barcodeItems.postValue(ArrayList(updatedItems))
    }

    private fun showDuplicateAlert() {
        message.postValue(resourceProvider.getString(R.string.dropoff_barcode_duplicate_alert))
    }

    private fun showPrompt() {
        // With scannedCount 2 and nonOverageCount 5, the prompt format receives the arguments 2
        // and 5, in that order.
        val message = resourceProvider.getFormattedString(
            R.string.dropoff_barcode_prompt_string,
            state.scannedCount,
            state.nonOverageCount
        )
        this.message.postValue(message)
    }

    private fun showOverageAlert(barcode: String) {
        val message = resourceProvider.getString(R.string.dropoff_barcode_overage_alert)
        this.message.postValue(message)
        showOverageDialog(barcode)
    }

    private fun showOverageDialog(barcode: String) {

        var viewState: BarcodeScanAlertDialogViewState

        // Only the DX_AT_MX source gets the pickup title and an enabled negative button labelled
        // button_item_picked. Every other source gets a dialog with only a retry button.
        if (launchSource == BarcodeScannerLaunchSource.DX_AT_MX) {

            val title = resourceProvider.getString(R.string.pickup_barcode_overage_alert_title)
            val message = resourceProvider.getString(R.string.dropoff_barcode_overage_alert_message)
            val positiveButtonText = resourceProvider.getString(R.string.button_retry)
            val negativeButtonText = resourceProvider.getString(R.string.button_item_picked)
            viewState =
                BarcodeScanAlertDialogViewState(
                    title = title,
                    message = message,
                    positiveButtonText = positiveButtonText,
                    negativeButtonEnabled = true,
                    negativeButtonText = negativeButtonText,
                    barcodeName = barcode
                )
        } else {
            val title = resourceProvider.getString(R.string.dropoff_barcode_overage_alert_title)
            val message = resourceProvider.getString(R.string.dropoff_barcode_overage_alert_message)
            val positiveButtonText = resourceProvider.getString(R.string.button_retry)

            viewState =
                BarcodeScanAlertDialogViewState(
                    title = title,
                    message = message,
                    positiveButtonText = positiveButtonText,
                    negativeButtonEnabled = false,
                    negativeButtonText = null,
                    barcodeName = barcode
                )
        }
        // Set before posting, so scanner events that arrive from here on are dropped even before
        // the dialog is on screen.
        overageShown = true
        overageAlert.postValue(viewState)
    }

    private fun showInitialViewState() {
        val initialState = BarcodeInitialViewState(
            doShowBarcodeProgress = true,
            doShowKeyboardInput = true,
            doSupportOnlyQRFormat = true
        )
        mutableViewState.postValue(initialState)
    }

    // Keeps every item whose barcode is in no entry of scannedBarcodes (the codes the dasher retried)
    private fun getPendingItems(): ArrayList<BarcodeItem> {
        val items = state.barcodeItems
        return if (scannedBarcodes.isEmpty()) {
            ArrayList(items)
        } else {
            // With items A, B, C and scannedBarcodes {B}, the result is A and C. The match uses
            // TextUtils.equals, which also treats two nulls as equal.
            ArrayList(
                items.filter {
                    scannedBarcodes.none { scanned ->
                        TextUtils.equals(scanned, it.barcode)
                    }
                }
            )
        }
    }

    private fun showCameraPermissionError() {
        val message = resourceProvider.getString(R.string.barcode_capture_msg_access_to_camera_needed)
        mutableCameraError.postValue(Event(message))
    }

    private val barcodeItems = MutableLiveData<ArrayList<BarcodeItem>>()
    private val overageAlert = MutableLiveData<BarcodeScanAlertDialogViewState>()
    private val message = MutableLiveData<String>()
    private val scanComplete = MutableLiveData<Any>()
    private val mutableViewState = MutableLiveData<BarcodeInitialViewState>()
    val viewState: LiveData<BarcodeInitialViewState> = mutableViewState
    private val mutableCameraError = MutableLiveData<Event<String>>()
    val cameraError: LiveData<Event<String>> = mutableCameraError

    private var launchSource: BarcodeScannerLaunchSource =
        BarcodeScannerLaunchSource.DX_AT_CX

    /**
     * An insertion-ordered set, so adding the same code twice keeps one entry. Its only reader is
     * getPendingItems.
     */
    private val scannedBarcodes = linkedSetOf<String>()
    fun removeScannedBarcode(barcode: String) {
        if (scannedBarcodes.contains(barcode)) {
            scannedBarcodes.remove(barcode)
        }
    }

    fun addScannedBarcode(barcode: String) {
        scannedBarcodes.add(barcode)
    }

    fun onBarcodeScanned(barcode: String) {
        // The scanner decides the outcome from the raw code and the current state. Any result
        // other than the three handled here leaves state and messages unchanged.
        when (manager.getScanResult(barcode, state)) {
            BarcodeScanner.ScanResult.SUCCESS -> {
                val item = BarcodeItem(barcode, false, BarcodeItem.ScanStatus.SCANNED)
                // Only a success is checked for completion, so reaching FINISHED_SCANNING posts
                // the list only from this branch or from setBarcodeItems.
                state = manager.addOrUpdateItem(item, state)
                showPrompt()
                notifyIfFinished()
            }
            BarcodeScanner.ScanResult.OVERAGE -> {
                val item = BarcodeItem(barcode, false, BarcodeItem.ScanStatus.OVERAGE)
                // The overage item is added to state before the alert, so it is part of the state
                // that the next getScanResult call receives.
                state = manager.addOrUpdateItem(item, state)

                showOverageAlert(barcode)
            }
            BarcodeScanner.ScanResult.DUPLICATE -> showDuplicateAlert()
            else -> Unit
        }
        // Posted for every outcome, including duplicates and results that are not handled.
        scanComplete.postValue(true)
    }

    // Scanner events are ignored while the overage dialog is showing
    fun onWorkflowEvent(event: BarcodeScanState) {
        // Camera-permission results are dropped too, not only scans, until resetOverageShown runs.
        if (overageShown) return

        when (event) {
            is BarcodeScanState.Permission -> if (!event.granted) showCameraPermissionError()
            is BarcodeScanState.Scanned -> onBarcodeScanned(event.barcodeData.rawValue)
            else -> Unit
        }
    }

    fun handleIntent(intent: Intent) {
        // The !! turns a missing barcode_items or launch_source extra into a NullPointerException.
        // override_scan_state defaults to false.
        val barcodeItems =
            intent.getParcelableArrayListExtra<BarcodeItem>("barcode_items")!!

        launchSource = intent.getParcelableExtra("launch_source")!!
        overrideScanState = intent.getBooleanExtra("override_scan_state", false)

        showInitialViewState()

        // setBarcodeItems must initialise state before showPrompt reads its counts.
        setBarcodeItems(barcodeItems)

        if (!overrideScanState) {
            showPrompt()
        }
    }

    fun notifyIfFinished() {
        // Posts the pending items without the UNKNOWN-to-UNSCANNED change that publishItems makes.
        if (state.scanningState == BarcodeItemsState.ScanningState.FINISHED_SCANNING && !overrideScanState) {
            barcodeItems.postValue(getPendingItems())
        }
    }

    fun setBarcodeItems(barcodeItems: ArrayList<BarcodeItem>) {
        // Rebuilds state from the given list alone, dropping items added by earlier scans.
        // scannedBarcodes is kept.
        state = manager.computeState(barcodeItems)
        notifyIfFinished()
    }

    fun getBarcodeItems(): LiveData<ArrayList<BarcodeItem>> = barcodeItems
    fun getScanComplete(): LiveData<Any> = scanComplete
    fun getMessage(): LiveData<String> = message
    fun getOverageAlert(): LiveData<BarcodeScanAlertDialogViewState> = overageAlert

    fun resetOverageShown() {
        overageShown = false
    }

    fun refreshItems() {
        // The only way in from outside to publishItems, which converts UNKNOWN items to UNSCANNED
        // before posting.
        publishItems()
    }
}
