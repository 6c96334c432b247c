/*
 * Defines what DroppingOffActionView binds to. viewState is plain LiveData, and the view
 * re-applies it on every emission. Each other stream carries one-shot Event payloads that the view
 * turns into a loader, a toast or a child fragment. The action methods are called from button taps
 * and from host callbacks.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction

import androidx.lifecycle.LiveData
import com.brarilio.android.core.Event
import com.brarilio.driverapp.ui.onDash.common.o.CallTextEvent
import com.brarilio.driverapp.ui.onDash.droppingoff.events.DropoffCheckFailedEvent

interface DroppingOffActionContract {

    val viewState: LiveData<DroppingOffActionViewState>

    /**
     * A true payload shows the progress bar and blocks window touches, and a false payload undoes
     * both, so the two must come in pairs.
     */
    val loadingEvents: LiveData<Event<Boolean>>

    val toastMessages: LiveData<Event<String>>

    val confirmationEvents: LiveData<Event<String>>

    val dropoffCheckFailedEvents: LiveData<Event<DropoffCheckFailedEvent>>

    val contactlessStepsEvents: LiveData<Event<ContactlessStepsViewState>>

    val contactlessEvents: LiveData<Event<String>>

    val tasksEvents: LiveData<Event<String>>

    val contactCxEvents: LiveData<Event<Unit>>

    val contactDialogEvents: LiveData<Event<CallTextEvent>>

    /**
     * Called by the host: the customer is called, or the dasher received the customer's
     * instructions.
     */
    fun onCallCustomer()

    /**
     * Reached through the view's onInstructionsReceived wrapper, not through onCallCustomer.
     */
    fun onDeliveryVerificationRequested()

    fun completeDelivery()

    fun completeDeliverySteps()

    /**
     * Called from the view's arrival buttons.
     */
    fun arrivedAtCustomerTapped()

    fun arrivedAtStoreTapped()
}
