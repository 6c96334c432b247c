/*
 * Holds the barcode screen's state in a ViewModel: the scan workflow, the flash and front-camera
 * flags, an active flag and the initial view configuration. Detected barcodes, typed text and
 * reported errors each become a BarcodeScanState. That state goes through setWorkflow, which
 * publishes it on two LiveData streams at once. Each published value is wrapped in an Event.
 */
package com.brarilio.android.barcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.barcode.data.BarcodeData
import com.brarilio.android.barcode.data.BarcodeFormat
import com.brarilio.android.barcode.data.BarcodeInitialViewState
import com.brarilio.android.barcode.data.BarcodeScanState
import com.brarilio.android.barcode.data.ScanErrorCode
import com.brarilio.android.barcode.exception.ScanException
import com.brarilio.android.barcode.mapper.BarcodeMapper
import com.brarilio.android.core.Event
import com.google.mlkit.vision.barcode.Barcode

class BarcodeViewModel : ViewModel() {

    /**
     * lateinit, so calling getInitialViewState before setInitialViewState throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var initialViewState: BarcodeInitialViewState
    private var active: Boolean = false

    /**
     * This stream and workflowEvent always receive the same state, because setWorkflow sets both
     * together.
     */
    private val workflowState = MutableLiveData<Event<BarcodeScanState>>()
    private val workflowEvent = MutableLiveData<Event<BarcodeScanState>>()
    private val flashState = MutableLiveData<Event<Boolean>>()
    private val cameraState = MutableLiveData<Event<Boolean>>()

    /**
     * Starts in Idle, so LiveData hands a state to observers as soon as they subscribe.
     */
    init {
        setWorkflow(BarcodeScanState.Idle)
    }

    fun getWorkflowState(): LiveData<Event<BarcodeScanState>> {
        return workflowState
    }

    fun getWorkflowEvent(): LiveData<Event<BarcodeScanState>> {
        return workflowEvent
    }

    fun getFlashState(): LiveData<Event<Boolean>> {
        return flashState
    }

    fun setCameraState(isFrontCamera: Boolean) {
        // postValue lets this run off the main thread, but delivery comes later and rapid calls
        // may collapse to the last value; setFlashState behaves the same.
        cameraState.postValue(Event(isFrontCamera))
    }

    fun getCameraState(): LiveData<Event<Boolean>> {
        return cameraState
    }

    fun setFlashState(isOn: Boolean) {
        flashState.postValue(Event(isOn))
    }

    fun activate() {
        active = true
    }

    fun deactivate() {
        active = false
    }

    fun isActive(): Boolean {
        return active
    }

    fun setInitialViewState(initialViewState: BarcodeInitialViewState?) {
        // A null argument falls back to a default BarcodeInitialViewState, so the field is set
        // after any call.
        this.initialViewState = initialViewState ?: BarcodeInitialViewState()
    }

    fun getInitialViewState(): BarcodeInitialViewState {
        return initialViewState
    }

    fun onBarcodeDetected(barcodeResult: Barcode) {
        val barcodeData = with(BarcodeMapper) { barcodeResult.toBarcodeData() }
        setWorkflow(BarcodeScanState.Scanned(barcodeData))
    }

    fun onTextInput(input: String?) {
        // Null or empty text leaves the workflow unchanged.
        if (input.isNullOrEmpty()) {
            return
        }
        // Typed text stands in for both the raw and the display value.
        val barcodeData = BarcodeData(
            rawValue = input,
            displayValue = input,
            formatEnum = BarcodeFormat.FORMAT_TEXT_INPUT
        )
        setWorkflow(BarcodeScanState.Scanned(barcodeData))
    }

    fun reportError(code: ScanErrorCode, errorMessage: String?, cause: Throwable?) {
        setWorkflow(BarcodeScanState.Failed(ScanException(code, errorMessage, cause)))
    }

    fun setWorkflow(workflow: BarcodeScanState) {
        // Assigning value instead of postValue requires the main thread, and the init block calls
        // this too, so construction must happen there as well.
        workflowState.value = Event(workflow)
        workflowEvent.value = Event(workflow)
    }
}
