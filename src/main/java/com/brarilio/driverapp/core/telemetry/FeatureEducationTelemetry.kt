/*
 * Registers two feature-education signals in their own group when the class is built, and logs
 * either one with a single type key, so events for the same feature can be matched by that value.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

class FeatureEducationTelemetry : TelemetryGroup("FeatureEducationTelemetry") {
    private val featureEducationGroup = SignalGroup<EventSignal>("feature-education-analytics", "Analytic data for tracking Feature Awareness")
    private val viewImpressionEvent = EventSignal(
        "m_feature_education_view_impression",
        "Sent when the “Fifo Awareness view” is shown",
        setOf(featureEducationGroup)
    ).also { it.register() }

    private val acknowledgedEvent = EventSignal(
        "m_feature_education_acknowledged",
        "Sent when the “Fifo Awareness view” is shown",
        setOf(featureEducationGroup)
    ).also { it.register() }

    /**
     * The type value is passed as given; both methods use the same key, type.
     */
    fun trackAcknowledged(type: String) {
        acknowledgedEvent.logEvent { mapOf("type" to type) }
    }

    fun trackViewImpression(type: String) {
        viewImpressionEvent.logEvent { mapOf("type" to type) }
    }
}
