/*
 * Backs the FIFO education screen. setLocation records a view impression and publishes a formatted
 * location description. acknowledgeFifoEducation records the acknowledgement and publishes a
 * navigation event. Both outputs go out through LiveData with postValue, so callers may be on any
 * thread, and observers receive the values on the main thread.
 */
package com.brarilio.driverapp.ui.dashboardV2.education

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.telemetry.FeatureEducationTelemetry
import com.brarilio.driverapp.util.ResourceProvider

/**
 * The VM for the FIFO flow
 */
class FeatureEducationViewModel(
    private val resourceProvider: ResourceProvider,
    private val featureEducationTelemetry: FeatureEducationTelemetry
) : ViewModel() {

    private val _locationDescription = MutableLiveData<String>()
    val locationDescription: LiveData<String> get() = _locationDescription

    private val navigationEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val navigationEvents: LiveData<OneTimeEvent<Unit>> get() = navigationEvent

    /**
     * Tracks the acknowledgement and posts a navigation event
     */
    fun acknowledgeFifoEducation() {
        featureEducationTelemetry.trackAcknowledged("fifo")
        navigationEvent.postValue(OneTimeEvent(Unit))
    }

    /**
     * Sets the location on the UI
     */
    fun setLocation(location: String?) {
        // The impression is recorded on every call, so calling setLocation twice counts two
        // impressions.
        featureEducationTelemetry.trackViewImpression("fifo")

        // A null location becomes an empty string before formatting, so the resource's placeholder
        // is always filled.
        val locationDescription =
            resourceProvider.getFormattedString(
                R.string.fifo_predash_education_location_desc,
                location.orEmpty()
            )
        _locationDescription.postValue(locationDescription)
    }
}
