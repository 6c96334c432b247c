/*
 * Contract the feedback view observes: a state stream, one-time toast and progress events, and
 * handlers for the positive and negative taps.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback

import androidx.lifecycle.LiveData
import com.brarilio.driverapp.analytics.OneTimeEvent

interface DeliveryFeedbackViewModel {
    val viewState: LiveData<DeliveryFeedbackViewState>
    val toastMessage: LiveData<OneTimeEvent<String>>
    val progressVisibility: LiveData<OneTimeEvent<Boolean>>

    fun onPositiveClicked()
    fun onNegativeClicked()
}
