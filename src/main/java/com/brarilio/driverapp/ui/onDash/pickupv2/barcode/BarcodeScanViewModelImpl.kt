/*
 * Builds the barcode scan step's state from a BarcodeScanState and turns scan and edit clicks into
 * delivery-id events. setBarcodeScanState stores the delivery id, then posts a view state. Both
 * click handlers log telemetry with that id and post it on deliveryIdLiveData, which the view uses
 * to open the summary screen. deliveryId is lateinit, so setBarcodeScanState must run before any
 * click, or reading it throws.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.barcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.enums.DeliveryStateType
import com.brarilio.driverapp.core.telemetry.FulfillmentComponentTelemetry
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.common.deliverystepinstructionsactionview.DeliveryStepInstructionsActionUiModel
import com.brarilio.driverapp.util.ResourceProvider

class BarcodeScanViewModelImpl(
    private val telemetry: FulfillmentComponentTelemetry,
    private val resourceProvider: ResourceProvider,
) : BarcodeScanViewModel {

    private val _viewStateLiveData = MutableLiveData<OneTimeEvent<BarcodeScanUiModel>>()
    override val viewStateLiveData: LiveData<OneTimeEvent<BarcodeScanUiModel>>
        get() = _viewStateLiveData

    private val _deliveryIdLiveData = MutableLiveData<OneTimeEvent<String>>()
    override val deliveryIdLiveData: LiveData<OneTimeEvent<String>>
        get() = _deliveryIdLiveData
    lateinit var deliveryId: String


    /**
     * An input snapshot. deliveryStateType is used only to get the impression's state code.
     */
    data class BarcodeScanState(
        val deliveryId: String,
        val barcodeScanningRequired: Boolean,
        val isBarcodeItemsScanningComplete: Boolean,
        val deliveryStateType: DeliveryStateType
    )

    // Impression is only logged while scanning is still pending.
    private fun trackBarcodeScanState(state: BarcodeScanState) {
        if (state.barcodeScanningRequired && !state.isBarcodeItemsScanningComplete) {
            telemetry.trackViewImpression(
                "barcode_scan",
                DeliveryLabels.getStateCode(state.deliveryStateType),
                state.deliveryId
            )
        }
    }

    private fun postDeliveryId() {
        _deliveryIdLiveData.postValue(OneTimeEvent(deliveryId))
    }

    private fun updateViewState(state: BarcodeScanState) {
        // When scanning is not required, this posts a model with no instructions and the default
        // false flag, so the view hides the edit button.
        if (!state.barcodeScanningRequired) {
            _viewStateLiveData.postValue(OneTimeEvent(BarcodeScanUiModel(null)))
            return
        }
        // Example: required and not complete gives the scan-to-verify text, an impression and a
        // hidden edit button. Required and complete gives the allow-edit text, no impression and a
        // visible edit button.
        val allowEditingTextRes =
            if (state.isBarcodeItemsScanningComplete) {
                R.string.pick_up_allow_edit_after_barcode_scan_complete
            } else {
                R.string.pick_up_scan_package_to_verify_delivery
            }
        // Every required state carries the scan action, which calls onStartBarcodeScanClick and so
        // posts the stored deliveryId.
        val instructionViewState =
            DeliveryStepInstructionsActionUiModel(
                icon = R.drawable.ic_scan_barcode,
                title = resourceProvider.getString(R.string.dropoff_tasks_barcode_scan_title),
                description = resourceProvider.getString(allowEditingTextRes),
                actionText = resourceProvider.getString(R.string.dropoff_barcode_scan),
                onActionButtonClick = {
                    onStartBarcodeScanClick()
                }
            )
        trackBarcodeScanState(state)
        // postValue keeps only the latest value if several posts happen before the main thread
        // dispatches them.
        _viewStateLiveData.postValue(
            OneTimeEvent(
                BarcodeScanUiModel(
                    instructionViewState,
                    state.isBarcodeItemsScanningComplete
                )
            )
        )
    }

    fun setBarcodeScanState(state: BarcodeScanState) {
        // Stored before updateViewState so that the action lambda and later clicks read this
        // delivery's id.
        this.deliveryId = state.deliveryId
        updateViewState(state)
    }

    fun onStartBarcodeScanClick() {
        telemetry.trackBarcodeAction(deliveryId, "start")
        postDeliveryId()
    }

    override fun onEditBarcodeClick() {
        telemetry.trackBarcodeAction(deliveryId, "edit")
        postDeliveryId()
    }
}
