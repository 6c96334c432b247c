/*
 * Keeps the takeover screen given by the fragment and republishes it as a one-time event on every
 * onResume. Each publish is paired with a shown telemetry call, and onDismiss records a closed
 * call.
 */
package com.brarilio.driverapp.ui.dashboardV2.restrequirement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.TakeoverScreen
import com.brarilio.driverapp.core.telemetry.RestRequirementTelemetry

/**
 * Viewmodel for the [RestRequirementFragment]
 */
class RestRequirementViewModel(private val telemetry: RestRequirementTelemetry) : ViewModel() {
    /**
     * A read-only view of screen, assigned in init.
     */
    val screenLiveData: LiveData<OneTimeEvent<TakeoverScreen?>>
    private val screen = MutableLiveData<OneTimeEvent<TakeoverScreen?>>()
    private var takeoverScreen: TakeoverScreen? = null

    init {
        screenLiveData = screen
    }

    /**
     * Each missing field is sent as an empty string, so telemetry always receives four strings;
     * the timestamp is passed through toString.
     */
    private fun updateTelemetry() {
        val title = takeoverScreen?.title ?: ""
        val subtitle = takeoverScreen?.subtitle ?: ""
        val restUntilTimestamp = takeoverScreen?.restUntilTimestamp?.toString() ?: ""
        val body = takeoverScreen?.body ?: ""

        telemetry.trackTakeoverShown(title, subtitle, restUntilTimestamp, body)
    }

    fun onResume() {
        updateTelemetry()
        // postValue delivers on the main thread later. If setTakeoverScreen was never called, the
        // event holds null, which the fragment's observer skips.
        screen.postValue(OneTimeEvent(takeoverScreen))
    }

    fun onDismiss() {
        telemetry.trackTakeoverClosed()
    }

    fun setTakeoverScreen(takeoverScreen: TakeoverScreen) {
        this.takeoverScreen = takeoverScreen
    }
}
