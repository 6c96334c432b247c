/*
 * Logs an impression event each time an error alert is shown, with title and message normalized so
 * that missing values are still reported as text.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

class ErrorAlertTelemetry : TelemetryGroup("ErrorAlertTelemetry") {

    private val analyticsGroup = SignalGroup<EventSignal>(
        name = "error-alerts-analytics",
        description = "Analytic data for UI error alerts"
    )

    private val impressionEvent = EventSignal(
        name = "m_alert_impression",
        description = "Fired when an error alert is displayed",
        groups = setOf(analyticsGroup),
    ).also { it.register() }

    // Blank strings are reported as "empty".
    private fun String?.labelNullOrEmpty() = when {
        // The null check must come first because it lets the compiler smart-cast to String for
        // isBlank. For example, null gives "null", "  " gives "empty", and "Oops" is kept.
        this == null -> "null"
        isBlank() -> "empty"
        else -> this
    }

    fun trackAlert(title: String?, message: String?) = impressionEvent.logEvent {
        mapOf("title" to title.labelNullOrEmpty(), "message" to message.labelNullOrEmpty())
    }

    fun trackAlertMessage(message: String?) = impressionEvent.logEvent {
        // The title is the fixed value "NA", which stays distinct from the "null" and "empty"
        // labels used by trackAlert.
        mapOf("title" to "NA", "message" to message.labelNullOrEmpty())
    }
}
