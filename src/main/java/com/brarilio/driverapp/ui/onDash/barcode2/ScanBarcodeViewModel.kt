/*
 * Drives a barcode-scan screen for one pick item, turning scanner states into one-shot UI events
 * and telemetry. start stores the delivery and source ids, looks up the item's uuid in the
 * background for telemetry, and posts the initial scanner setup. Scanner states arrive through
 * handleWorkflow; a Scanned state is resolved by getItemByBarcode, and the result goes out on
 * itemAdded, unsupportedError or scanFailure. refundItem marks the item REFUNDED and reports
 * through refundSuccess and infoMessage, or errorMessage on failure. start must run before scans
 * or refunds, since both do nothing while deliveryId is null.
 */
package com.brarilio.driverapp.ui.onDash.barcode2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.barcode.data.BarcodeInitialViewState
import com.brarilio.android.barcode.data.BarcodeScanState
import com.brarilio.android.core.Event
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.PickItemData
import com.brarilio.driverapp.core.models.enums.PickState
import com.brarilio.driverapp.core.telemetry.ShopDeliveryTelemetry
import com.brarilio.driverapp.delivery.ShopDeliveryUseCases
import com.brarilio.driverapp.selfhelp.v1.ItemSkuNotRecognizedException
import com.brarilio.driverapp.ui.onDash.pickItemDetails.DeliveryItemRef
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

class ScanBarcodeViewModel(
    private val shopDeliveryManager: ShopDeliveryUseCases,
    private val shopDeliveryTelemetry: ShopDeliveryTelemetry,
    private val mainScheduler: Scheduler,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Null until start is called; submitBarcodeScan and refundItem return without doing anything
     * while it is null, and telemetry calls fall back to orEmpty.
     */
    private var deliveryId: String? = null
    private var sourceId: Long = 0

    /**
     * Set from the latest Permission state, true when camera permission was not granted; start
     * resets it to false.
     */
    private var scanBlocked: Boolean = false

    /**
     * Holds the uuid lookup; scan and refund subscriptions are kept apart so each can be replaced
     * on its own.
     */
    private val disposables = CompositeDisposable()

    /**
     * Only the latest barcode lookup is kept, so a result from an earlier scan cannot post after a
     * newer scan.
     */
    private var scanDisposable: Disposable? = null
    private var refundDisposable: Disposable? = null

    /**
     * Filled in the background by fetchItemUuid; telemetry sent before that lookup succeeds
     * carries this initial value.
     */
    private var itemUuid: String = ""

    /**
     * Observers read these Event wrappers through getContentIfNotHandled, as the dialogs do, so a
     * value already handled is not acted on again when observation restarts.
     */
    private val barcodeStateMutable = MutableLiveData<Event<BarcodeInitialViewState>>()
    val barcodeState: LiveData<Event<BarcodeInitialViewState>> = barcodeStateMutable

    private val errorMessageLiveData = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>>
        get() = errorMessageLiveData

    private val itemAddedLiveData = MutableLiveData<Event<DeliveryItemRef>>()
    private val unsupportedErrorLiveData = MutableLiveData<Event<BarcodeUiModel>>()
    private val scanFailureLiveData = MutableLiveData<Event<BarcodeUiModel>>()
    private val refundSuccessLiveData = MutableLiveData<Event<Unit>>()

    private val infoMessageLiveData = MutableLiveData<Event<String>>()

    val refundSuccess: LiveData<Event<Unit>>
        get() = refundSuccessLiveData

    val scanFailure: LiveData<Event<BarcodeUiModel>>
        get() = scanFailureLiveData

    val itemAdded: LiveData<Event<DeliveryItemRef>>
        get() = itemAddedLiveData

    val infoMessage: LiveData<Event<String>>
        get() = infoMessageLiveData

    val unsupportedError: LiveData<Event<BarcodeUiModel>>
        get() = unsupportedErrorLiveData

    /**
     * The posted value is the negation of the permission grant, so true means scanning is
     * unavailable.
     */
    private val scanAvailabilityLiveData = MutableLiveData<Event<Boolean>>()
    val scanAvailability: LiveData<Event<Boolean>>
        get() = scanAvailabilityLiveData

    fun getIsScanEnabled(): Boolean {
        return !scanBlocked
    }

    /**
     * Every reason records item-unavailable; BARCODE_NOT_RECOGNIZED and ITEM_SKU_NOT_SUPPORTED
     * each add one specific event, and any other reason adds nothing more.
     */
    private fun logScanOutcome(reason: ScanErrorType) {
        val deliveryId = deliveryId.orEmpty()

        shopDeliveryTelemetry.trackItemUnavailable(itemUuid, deliveryId)

        when (reason) {
            ScanErrorType.BARCODE_NOT_RECOGNIZED -> shopDeliveryTelemetry.trackErrorScanningBarcode(itemUuid, deliveryId)
            ScanErrorType.ITEM_SKU_NOT_SUPPORTED -> shopDeliveryTelemetry.trackItemSkuNotSupported(itemUuid, deliveryId)
            else -> { // NO-OP
            }
        }
    }

    /**
     * On failure this only logs, so itemUuid keeps its previous value.
     */
    private fun fetchItemUuid() {
        disposables += shopDeliveryManager.getItemOutcome(sourceId)
            .observeOn(mainScheduler)
            .subscribe { itemOutcome ->
                val item = itemOutcome.value
                if (itemOutcome.isSuccess && item != null) {
                    itemUuid = item.uuid
                } else {
                    Logger.verbose(TAG, "Unable to fetch the uuid for the item. ${itemOutcome.error}")
                }
            }
    }

    private fun submitBarcodeScan(viewState: BarcodeScanState.Scanned) {
        deliveryId?.let { deliveryId ->
            scanDisposable?.dispose()
            // The raw barcode is looked up within this delivery and sourceId; results are
            // delivered on mainScheduler.
            scanDisposable = shopDeliveryManager.getItemByBarcode(deliveryId, sourceId, viewState.barcodeData.rawValue)
                .observeOn(mainScheduler)
                .subscribe { itemOutcome ->

                    val item = itemOutcome.value
                    // Success needs both isSuccess and a non-null value; a success with a null
                    // value takes the failure branch.
                    if (itemOutcome.isSuccess && item != null) {
                        shopDeliveryTelemetry.trackSubstitutionScanResult(itemUuid, deliveryId, viewState.barcodeData.rawValue, viewState.barcodeData.formatEnum.name)
                        Logger.info(TAG, "Item scanned successfully.")
                        postScannedItem(item, deliveryId)
                    } else {
                        Logger.verbose(TAG, "Item scan failed.")
                        val barcodeUiModel = BarcodeUiModel(
                            viewState.barcodeData.rawValue,
                            viewState.barcodeData.formatEnum.name
                        )

                        // Only ItemSkuNotRecognizedException goes to unsupportedError; any other
                        // error, including a null one, goes to scanFailure.
                        if (itemOutcome.error is ItemSkuNotRecognizedException) {
                            shopDeliveryTelemetry.logBarcodeScanError(
                                itemUuid,
                                deliveryId,
                                itemOutcome.error,
                                viewState.barcodeData.rawValue,
                                viewState.barcodeData.formatEnum.name
                            )
                            unsupportedErrorLiveData.postValue(Event(barcodeUiModel))
                        } else {
                            shopDeliveryTelemetry.logBarcodeScanSubstitutionError(
                                itemUuid,
                                deliveryId,
                                itemOutcome.error,
                                viewState.barcodeData.rawValue,
                                viewState.barcodeData.formatEnum.name
                            )
                            scanFailureLiveData.postValue(Event(barcodeUiModel))
                        }
                    }
                }
        }
    }

    private fun showInitialState() {
        val initialViewState = BarcodeInitialViewState(doShowFlashToggle = true, doSupportOnlyBarcodeFormat = true)
        barcodeStateMutable.postValue(Event(initialViewState))
    }

    private fun postScannedItem(item: PickItemData, deliveryId: String) {
        // The reference pairs this screen's delivery and sourceId with the id of the item the
        // lookup returned.
        itemAddedLiveData.postValue(Event(DeliveryItemRef(deliveryId, sourceId, item.id)))
    }

    private fun postGenericError() {
        val errorMessage = resourceProvider.getString(R.string.error_generic)
        errorMessageLiveData.postValue(Event(errorMessage))
    }

    /**
     * The item is always identified by sourceId; reason only selects which telemetry events
     * logScanOutcome sends.
     */
    fun refundItem(reason: ScanErrorType, barcodeValue: String, barcodeType: String) {
        val deliveryId = deliveryId
        if (deliveryId != null) {
            // Disposing the previous request means repeated taps leave a single update pending,
            // and only its result is posted.
            refundDisposable?.dispose()
            refundDisposable = shopDeliveryManager.updateItemState(sourceId, PickState.REFUNDED)
                .observeOn(mainScheduler)
                .subscribe { result ->
                    if (result.isSuccess) {
                        // Telemetry is sent only after the state update succeeds.
                        logScanOutcome(reason)
                        refundSuccessLiveData.postValue(Event(Unit))
                        // infoMessage carries the delivery id as its payload.
                        infoMessageLiveData.postValue(Event(deliveryId))
                    } else {
                        shopDeliveryTelemetry.logItemUnavailableError(itemUuid, result.error)
                        Logger.logError(result.error, "Unable to refund item.")
                        postGenericError()
                    }
                }
        }
    }

    fun handleWorkflow(workflow: BarcodeScanState) {
        when (workflow) {
            BarcodeScanState.Idle, BarcodeScanState.Paused, BarcodeScanState.Stopped, BarcodeScanState.Loading -> {
                // NO-OP
            }
            is BarcodeScanState.Permission -> {
                // Posted before scanBlocked is updated; both derive from the same granted flag.
                scanAvailabilityLiveData.postValue(Event(!workflow.granted))
                scanBlocked = !workflow.granted
            }
            is BarcodeScanState.Scanned -> {
                Logger.info(TAG, "Scan succeeded. " + workflow.barcodeData.rawValue)
                submitBarcodeScan(workflow)
            }
            is BarcodeScanState.Failed -> {
                // Failed scanner states skip the lookup and go straight to scanFailure after
                // logging the exception's cause.
                val deliveryId = deliveryId.orEmpty()
                shopDeliveryTelemetry.logBarcodeScanFailure(workflow.exception.cause, itemUuid, deliveryId)
                scanFailureLiveData.postValue(Event(BarcodeUiModel("", "")))
            }
        }
    }

    /**
     * Posts refundSuccess without any refund; BarcodeNotRecognizedDialog uses it to close itself
     * on retry.
     */
    fun notifyRefundSuccess() {
        refundSuccessLiveData.postValue(Event(Unit))
    }

    /**
     * Calling it again resets scanBlocked, starts another uuid lookup in disposables, and reposts
     * the initial state.
     */
    fun start(deliveryId: String, sourceId: Long) {
        this.deliveryId = deliveryId
        this.sourceId = sourceId
        scanBlocked = false
        fetchItemUuid()
        showInitialState()
    }

    override fun onCleared() {
        // These two are outside the composite, so they are disposed explicitly.
        refundDisposable?.dispose()
        scanDisposable?.dispose()
        disposables.dispose()
        super.onCleared()
    }

    companion object {
        private const val TAG = "ScanBarcodeViewModel"
    }
}
