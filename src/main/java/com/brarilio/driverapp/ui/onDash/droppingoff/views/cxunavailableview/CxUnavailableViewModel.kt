/*
 * Defines the contract the view binds to: read-only LiveData for view state, one-shot Event
 * streams for success, loading, error and navigation, and an escalate action.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.cxunavailableview

import androidx.lifecycle.LiveData
import com.brarilio.android.core.Event
import com.brarilio.driverapp.ui.onDash.droppingoff.events.DropoffCheckFailedEvent

interface CxUnavailableViewModel {
    val viewState: LiveData<CxUnavailableViewState>
    val successMessage: LiveData<Event<String>>
    val loading: LiveData<Event<Boolean>>
    val error: LiveData<Event<String>>
    val navigation: LiveData<Event<DropoffCheckFailedEvent>>
    fun escalate()
}
