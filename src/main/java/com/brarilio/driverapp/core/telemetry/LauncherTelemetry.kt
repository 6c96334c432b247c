/*
 * Records two analytics events around the login screen: one when it is launched and one when it
 * returns OK. Both signals share one analytics group and are registered on construction, and each
 * report method logs with no attributes.
 */
package com.brarilio.driverapp.core.telemetry

import com.brarilio.android.telemetry.types.EventSignal
import com.brarilio.android.telemetry.types.SignalGroup
import com.brarilio.android.telemetry.types.register

/**
 * Collects telemetry from LauncherActivity
 */
class LauncherTelemetry : TelemetryGroup("LauncherTelemetry") {

    private val analyticsGroup = SignalGroup<EventSignal>(
        name = "login-analytics",
        description = "Analytic of Identity Login screen events received by LauncherActivity"
    )

    private val loginEvent = EventSignal(
        name = "m_login",
        description = "Triggered when Identity LoginActivity is launched",
        groups = setOf(analyticsGroup)
    ).register()

    private val loginSuccessEvent = EventSignal(
        name = "m_login_success_event",
        description = "Triggered when Identity LoginActivity return OK",
        groups = setOf(analyticsGroup)
    ).register()

    fun reportLogin() {
        loginEvent.logEvent()
    }

    /**
     * Nothing here pairs this with reportLogin; the caller must call each at the matching point.
     */
    fun reportLoginSuccess() {
        loginSuccessEvent.logEvent()
    }
}
