/*
 * Holds the state behind the failed drop-off check dialog. initialize records the delivery id and
 * type, picks the matching description string and posts it as the view state. The two tap handlers
 * post one-time dismiss and chat events for the fragment and log analytics with the stored
 * delivery id. Because of that, they rely on initialize having received a non-null id first.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.util.ResourceProvider

class DropoffCheckFailedViewModel(
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Only initialize sets this, and only with a non-null id; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deliveryId: String
    private lateinit var type: DropoffCheckFailedType

    private val mutableViewState = MutableLiveData<DropoffCheckFailedViewState>()
    val viewState: LiveData<DropoffCheckFailedViewState>
        get() = mutableViewState

    private val mutableDismissEvent = MutableLiveData<OneTimeEvent<Any?>>()
    val dismissEvent: LiveData<OneTimeEvent<Any?>>
        get() = mutableDismissEvent


    private val mutableChatEvent = MutableLiveData<OneTimeEvent<Any?>>()
    val chatEvent: LiveData<OneTimeEvent<Any?>>
        get() = mutableChatEvent

    fun onGotIt() {
        // postValue delivers on the main thread later, so the event is queued before the analytics
        // call runs.
        mutableDismissEvent.postValue(OneTimeEvent(null))
        AnalyticsEvents.tapCxConfirmArrivalErrorGotIt(deliveryId)
    }

    fun onChatWithAgent() {
        mutableChatEvent.postValue(OneTimeEvent(null))
        AnalyticsEvents.tapCxConfirmArrivalErrorNeedHelp(deliveryId)
    }

    fun initialize(deliveryId: String?, type: DropoffCheckFailedType?) {
        // A null id stops here: nothing is posted, and deliveryId and type stay unset.
        if (deliveryId == null) {
            Logger.verbose(TAG, "deliveryId cannot be null")
            return
        }

        AnalyticsEvents.cxConfirmArrivalErrorView(deliveryId)
        this.deliveryId = deliveryId

        // A null type falls back to GOING_TO_CUSTOMER, so the customer description is shown.
        this.type = type ?: DropoffCheckFailedType.GOING_TO_CUSTOMER

        // The when is exhaustive over the enum, so adding a constant needs a new branch; for
        // example, GOING_TO_STORE yields the store description.
        val description = when (this.type) {
            DropoffCheckFailedType.GOING_TO_CUSTOMER -> {
                resourceProvider.getString(R.string.dropping_off_too_far_away_from_customer_description)
            }
            DropoffCheckFailedType.GOING_TO_STORE -> {
                resourceProvider.getString(R.string.dropping_off_too_far_away_from_store_description)
            }
        }

        mutableViewState.postValue(
            DropoffCheckFailedViewState(description)
        )
    }

    companion object {

        private const val TAG = "DropoffCheckFailedViewModel"
    }
}
