package com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction

import androidx.lifecycle.LiveData
import com.brarilio.driverapp.analytics.OneTimeEvent

/**
 * Encapsulates business logic and view state for the [PickupActionView].
 */
interface PickupActionViewModel {

    /**
     * Emits the current PickupActionViewState, which
     * exposes all of the information for the Pick Up UI.
     */
    val viewState: LiveData<PickupActionViewState>

    /**
     * Emits whether progress is shown and the screen is frozen
     */
    val showProgress: LiveData<Boolean>

    /**
     * Emits toast messages for errors and pending actions
     */
    val toastMessage: LiveData<String>

    /**
     * Emits a OneTimeEvent of the delivery ID when it's ready for pickup.
     */
    val pickupSuccessEvent: LiveData<OneTimeEvent<String>>

    /**
     * The user has clicked or slid the action.
     */
    fun onActionClick()
}
