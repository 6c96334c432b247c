/*
 * Exposes an observable instructions model for views to render.
 */
package com.brarilio.driverapp.ui.common.deliverystepinstructionsview

import androidx.lifecycle.LiveData

interface DeliveryStepInstructionsViewStateProvider {
    val viewState: LiveData<DeliveryStepInstructionsUiModel>
}
