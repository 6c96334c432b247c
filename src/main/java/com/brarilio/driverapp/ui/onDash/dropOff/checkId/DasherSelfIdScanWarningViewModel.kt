/*
 * Holds the warning sheet's state as a stream of events and records analytics for the user's
 * choices. showWarning stores the delivery id and posts the default state. tryAgain,
 * showContactSupport and dismissWarning each post a state with one flag set. The first two of
 * these also log an event with the stored id, so showWarning must have run with a non-null id
 * before them.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.util.ResourceProvider

class DasherSelfIdScanWarningViewModel(private val resourceProvider: ResourceProvider) :
    ViewModel() {

    private val viewState = MutableLiveData<Event<DasherSelfIdScanWarningViewState>>()

    /**
     * Set only by showWarning; reading it before a non-null id has arrived throws.
     */
    lateinit var deliveryId: String

    fun getViewState(): LiveData<Event<DasherSelfIdScanWarningViewState>> = viewState

    fun showWarning(deliveryId: String?) {
        // Keep the previously stored id when none is passed
        if (deliveryId != null) {
            this.deliveryId = deliveryId
        }

        // postValue hands the value to the main thread later, so if several posts land before
        // dispatch only the last one is delivered.
        viewState.postValue(
            Event(
                DasherSelfIdScanWarningViewState(
                    isDefaultView = true,
                    title = resourceProvider.getString(R.string.dasher_self_id_scan_warning_title),
                    message = resourceProvider.getString(R.string.dasher_self_id_scan_warning_message),
                )
            )
        )
    }

    fun tryAgain() {
        viewState.postValue(Event(DasherSelfIdScanWarningViewState(isTryAgainView = true)))
        AnalyticsEvents.contactlessDobMatchTryAgain(deliveryId)
    }

    fun showContactSupport() {
        viewState.postValue(
            Event(
                DasherSelfIdScanWarningViewState(
                    isContactSupportView = true,
                    message = resourceProvider.getString(R.string.dasher_self_id_scan_warning_contact_support_message),
                )
            )
        )

        AnalyticsEvents.idCheckCxDobMatchSupport(deliveryId)
    }

    fun dismissWarning() {
        viewState.postValue(Event(DasherSelfIdScanWarningViewState(dismissWarning = true)))
    }
}
