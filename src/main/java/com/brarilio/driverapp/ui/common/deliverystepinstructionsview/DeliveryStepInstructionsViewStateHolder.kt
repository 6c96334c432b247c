/*
 * Base for classes that publish instructions state. Subclasses push new models through
 * postViewState, and observers only see the read-only LiveData declared by the provider interface.
 */
package com.brarilio.driverapp.ui.common.deliverystepinstructionsview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class DeliveryStepInstructionsViewStateHolder : DeliveryStepInstructionsViewStateProvider {
    private val _viewState: MutableLiveData<DeliveryStepInstructionsUiModel> = MutableLiveData()
    override val viewState: LiveData<DeliveryStepInstructionsUiModel> = _viewState

    protected fun postViewState(viewState: DeliveryStepInstructionsUiModel) {
        _viewState.postValue(viewState)
    }
}
