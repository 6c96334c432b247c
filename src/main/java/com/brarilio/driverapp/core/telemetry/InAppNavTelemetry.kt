/*
 * Records map provider changes and guard activity for in-app navigation. The two event signals
 * share one analytics group. The provider change diagnostic is a separate simple signal outside
 * that group and is logged as an error with the exception attached. All signals are registered as
 * the object is built, so any report method can be called right after construction.
 */
package com.brarilio.driverapp.core.telemetry

import android.util.Log
import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.SimpleSignal
import com.brarilio.android.telemetry.types.register

/**
 * Telemetry group for In-App Navigation
 */
class InAppNavTelemetry : TelemetryGroup("InAppNavTelemetry") {

    private val analyticsGroup = SignalGroup<EventSignal>(
        name = "ian-analytics",
        description = "Analytic events for In-App Navigation"
    )

    private val mapServiceChangedDiagnostic =
        SimpleSignal(
                name = "m_diagnostic_map_service_changed",
                description = "Contains the stackTrace behind map provider change"
            ).register()

    private val mapProviderGuardEvent =
        EventSignal(
                name = "m_map_provider_guard_invoked",
                description = "Analytic data for how often map change guard is used",
                groups = setOf(analyticsGroup)
            ).register()

    private val forcedBackToIanEvent =
        EventSignal(
                name = "m_forced_back_to_ian",
                description = "Analytic data for when Dx are forced back to IAN",
                groups = setOf(analyticsGroup)
            ).register()

    /**
     * Logs with no attributes; the event alone marks that the user was sent back.
     */
    fun reportForcedBackToIan() {
        forcedBackToIanEvent.logEvent()
    }

    fun reportMapProviderChange(
        exception: Exception,
        fromProvider: String,
        toProvider: String,
        source: String
    ) {
        // The trace is also flattened into a text attribute, so it sits among the provider names
        // as well as travelling with the exception passed to logError.
        val stackTraceString = Log.getStackTraceString(exception)
        mapServiceChangedDiagnostic.logError(exception) {
            mapOf(
                "ian_from_provider" to fromProvider,
                "ian_to_provider" to toProvider,
                "ian_source_screen" to source,
                "ian_stack_trace" to stackTraceString
            )
        }
    }

    /**
     * reset and unintentionalSwitch are separate flags, so a call may set both, either or neither.
     */
    fun reportProviderGuardInvoked(
        toProvider: String,
        source: String,
        reset: Boolean,
        unintentionalSwitch: Boolean
    ) {
        mapProviderGuardEvent.logEvent {
            mapOf(
                "ian_to_provider" to toProvider,
                "ian_source_screen" to source,
                "ian_reset" to reset,
                "ian_unintentional_switch" to unintentionalSwitch
            )
        }
    }
}
