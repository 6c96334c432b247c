/*
 * Declares the state a going-to-store action screen observes and the user actions it forwards. The
 * one-shot signals are wrapped in Event, while actionState, showLoading, detailText, showProgress
 * and completedEvent are plain values.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore.views.goingtostoreaction

import androidx.lifecycle.LiveData
import com.brarilio.android.core.Event

interface GoingToStoreActionViewModel {

    val actionState: LiveData<GoingToStoreActionUiModel>

    val errorMessage: LiveData<Event<String>>

    val arrivalDialogEvent: LiveData<Event<Unit>>

    val navigateNextEvent: LiveData<Event<Unit>>

    val geofenceEvent: LiveData<Event<Unit>>

    /**
     * In the delegate below this carries the periodic in-geofence result, not request progress.
     */
    val showLoading: LiveData<Boolean>

    val detailText: LiveData<String>

    /**
     * In the delegate below this is true while an arrival confirmation or route check is in
     * flight.
     */
    val showProgress: LiveData<Boolean>

    val deliveryIdEvent: LiveData<Event<String>>

    val pickupInstructionsEvent: LiveData<Event<String>>

    val completedEvent: LiveData<Unit>

    val curbsideEvent: LiveData<Event<String>>

    fun onNavigateClicked(): Unit

    fun onArrivedAtStore(isForced: Boolean): Unit

    fun onStoreCallClicked(): Unit

    fun onArrivedAtStoreConfirmed(): Unit

    fun onSkipClicked(): Unit

    fun onDismissed(): Unit

    fun submitSupportRequest(reason: String, otherDetail: String): Unit
}
