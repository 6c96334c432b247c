/*
 * Groups the app start-up signals into two sets: an analytics group of plain events (launch
 * started, retried, cancelled, succeeded, auto-login) and a health group of error signals for the
 * launch, auth and start steps. Every signal is created and registered while the instance is
 * constructed, in declaration order, so both groups must stay declared above the signals that
 * reference them. Each step signal is logged on one of two paths: a success method calls logEvent,
 * and a record...Error method passes the Throwable to logError with extra fields.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.ErrorSignal
import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

class AppStartTelemetry : TelemetryGroup("AppStartTelemetry") {

    private val healthGroup = SignalGroup<ErrorSignal>(
        name = "app-start-health",
        description = "Health events for app start-up sequence."
    )

    private val analyticsGroup = SignalGroup<EventSignal>(
        name = "app-start-analytics",
        description = "Analytic data for app start-up sequence."
    )

    private val launchStartedEvent = EventSignal(
        name = "m_launch_started",
        description = "Fired when app launch starts.",
        groups = setOf(analyticsGroup),
    ).also { it.register() }

    private val launchRetryEvent = EventSignal(
        name = "m_launch_retry_called",
        description = "Fired when launch flow enters retry flow (eg after permissions, login, etc)",
        groups = setOf(analyticsGroup),
    ).also { it.register() }

    private val launchCancelEvent = EventSignal(
        name = "m_launch_cancel_called",
        description = "Indicates launch step was cancelled pending user action.",
        groups = setOf(analyticsGroup),
    ).also { it.register() }

    private val launchSucceededEvent = EventSignal(
        name = "m_launch_finished_successfully",
        description = "Indicates app launch sequence completed successfully.",
        groups = setOf(analyticsGroup),
    ).also { it.register() }

    private val autoLoginEvent = EventSignal(
        name = "m_auto_login",
        description = "Indicates user was auto-logged in with prior token.",
        groups = setOf(analyticsGroup),
    ).also { it.register() }

    /**
     * The three step signals are ErrorSignals in healthGroup, and each one serves both the success
     * path (logEvent) and the failure path (logError).
     */
    private val launchStepResult = ErrorSignal(
        name = "m_launch_launch_step_result",
        description = "Indicates success/failure of launch step during app initialization.",
        groups = setOf(healthGroup),
    ).also { it.register() }

    private val authStepResult = ErrorSignal(
        name = "m_launch_auth_step_result",
        description = "Health data indicating success/failure of authentication app startup step.",
        groups = setOf(healthGroup),
    ).also { it.register() }

    private val startStepResult = ErrorSignal(
        name = "m_launch_start_step_result",
        description = "Health data indicating success/failure of Start startup step.",
        groups = setOf(healthGroup),
    ).also { it.register() }

    fun recordAuthError(
        error: Throwable,
        isExpectedError: Boolean,
        autoAuthentication: Boolean
    ) {
        // is_expected_error is sent as the string "true" or "false" through toString, while
        // auto_authentication stays a Boolean, so the two fields do not share a type.
        authStepResult.logError(error) {
            mapOf(
                "auto_authentication" to autoAuthentication,
                "is_expected_error" to isExpectedError.toString()
            )
        }
    }

    /**
     * This is the success counterpart of recordAuthError: it logs the same signal with the same
     * auto_authentication field, but with no error and no is_expected_error.
     */
    fun recordAuthStep(autoAuthentication: Boolean) {
        authStepResult.logEvent {
            mapOf("auto_authentication" to autoAuthentication)
        }
    }

    fun recordLaunchStepError(error: Throwable, isExpectedError: Boolean) {
        launchStepResult.logError(error) {
            mapOf("is_expected_error" to isExpectedError.toString())
        }
    }

    /**
     * The launch and start steps log success with no fields, unlike the auth step.
     */
    fun reportLaunchStep() = launchStepResult.logEvent()

    fun recordLaunchSucceeded() = launchSucceededEvent.logEvent()

    fun recordLaunchCancelled() = launchCancelEvent.logEvent()

    fun recordLaunchStarted() = launchStartedEvent.logEvent()

    fun recordAutoLogin() = autoLoginEvent.logEvent()

    fun recordLaunchRetry() = launchRetryEvent.logEvent()

    fun recordStartStepError(error: Throwable, isExpectedError: Boolean) {
        startStepResult.logError(error) {
            mapOf("is_expected_error" to isExpectedError.toString())
        }
    }

    fun reportStartStep() = startStepResult.logEvent()
}
